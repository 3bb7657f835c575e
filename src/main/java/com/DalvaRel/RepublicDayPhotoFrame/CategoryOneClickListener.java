package com.DalvaRel.RepublicDayPhotoFrame;

import android.view.View;

/**
 * Selects texture set 0. fontIndex tells FrameImageItemClickListener which array the grid
 * positions index into.
 */
class CategoryOneClickListener implements View.OnClickListener {
	final Act_Photo_Frame frame;

	CategoryOneClickListener(Act_Photo_Frame photoEditor) {
		this.frame = photoEditor;
	}
	
	public void onClick(View v) {
		frame.fontIndex = 0;
		// The adapter is replaced so the grid lists candyTextures, matching fontIndex 0.
		frame.shaderAdapter = new ResourceImageAdapter(frame.getApplicationContext(), FrameApp.candyTextures);
		frame.shadersGrid.setAdapter(frame.shaderAdapter);
	}
}
