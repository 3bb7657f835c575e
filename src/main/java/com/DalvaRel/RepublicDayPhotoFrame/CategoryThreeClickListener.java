/*
 * Switches the texture grid to the textTextures set when its button is clicked.
 */
package com.DalvaRel.RepublicDayPhotoFrame;

import android.view.View;

/**
 * Selects texture set 2, so grid positions index into textTextures.
 */
class CategoryThreeClickListener implements View.OnClickListener {
	final Act_Photo_Frame frame;

	CategoryThreeClickListener(Act_Photo_Frame photoEditor) {
		this.frame = photoEditor;
	}
	
	public void onClick(View v) {
		// Index and adapter must change together, or FrameImageItemClickListener would read grid
		// positions from an array that isn't shown.
		frame.textureSetIndex = 2;
		frame.shaderAdapter = new ResourceImageAdapter(frame.getApplicationContext(), FrameApp.textTextures);
		frame.shadersGrid.setAdapter(frame.shaderAdapter); 
		
	}
}
