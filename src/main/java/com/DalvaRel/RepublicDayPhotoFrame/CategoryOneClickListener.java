package com.DalvaRel.RepublicDayPhotoFrame;

import android.view.View;

/**
 * Selects texture set 0. textureSetIndex tells FrameImageItemClickListener which array the grid
 * positions index into.
 */
class CategoryOneClickListener implements View.OnClickListener {
	final Act_Photo_Frame frame;

	CategoryOneClickListener(Act_Photo_Frame photoEditor) {
		this.frame = photoEditor;
	}
	
	public void onClick(View v) {
		frame.textureSetIndex = 0;
		// The adapter is replaced so the grid lists candyTextures, matching textureSetIndex 0.
		frame.shaderAdapter = new ResourceImageAdapter(frame.getApplicationContext(), FrameApp.candyTextures);
		frame.shadersGrid.setAdapter(frame.shaderAdapter);
	}
}
