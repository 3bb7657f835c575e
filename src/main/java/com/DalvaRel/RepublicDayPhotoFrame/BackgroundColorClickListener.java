/*
 * Opens an AmbilWarna colour picker over the frame activity, starting from its shadowColor.
 * BackgroundColorPickerListener applies the chosen colour.
 */
package com.DalvaRel.RepublicDayPhotoFrame;

import android.view.View;

import yuku.ambilwarna.AmbilWarnaDialog;

class BackgroundColorClickListener implements View.OnClickListener {
	final Act_Photo_Frame frame;

	BackgroundColorClickListener(Act_Photo_Frame photoEditor) {
		this.frame = photoEditor;
	}

	@Override
	public void onClick(View v) {

		final AmbilWarnaDialog dialog = new AmbilWarnaDialog(frame,
				frame.shadowColor, true, new BackgroundColorPickerListener(this));
		dialog.show();
	}
}
