/*
 * Switches the texture grid to blurTextures and sets textureSetIndex to 1, which
 * FrameImageItemClickListener uses to pick the same array for grid positions.
 */
package com.DalvaRel.RepublicDayPhotoFrame;

import android.view.View;

class CategoryTwoClickListener implements View.OnClickListener {
	final Act_Photo_Frame frame;

	CategoryTwoClickListener(Act_Photo_Frame photoEditor) {
		this.frame = photoEditor;
	}
	
	public void onClick(View v) {
		frame.textureSetIndex = 1;
		frame.shaderAdapter = new ResourceImageAdapter(frame.getApplicationContext(), FrameApp.blurTextures);
		frame.shadersGrid.setAdapter(frame.shaderAdapter);
	}
}
