package com.DalvaRel.RepublicDayPhotoFrame;

import android.graphics.Color;
import android.view.View;

class ShadowResetListener implements View.OnClickListener {
	final Act_Photo_Frame activity;
	ShadowResetListener(Act_Photo_Frame owner) {
		activity = owner;
	}

	@Override
	public void onClick(View v) {
		// A transparent colour hides the shadow while keeping its offsets.
		activity.previewTextView.setShadowLayer(.01f, -3, 3, Color.TRANSPARENT);
	}
}
