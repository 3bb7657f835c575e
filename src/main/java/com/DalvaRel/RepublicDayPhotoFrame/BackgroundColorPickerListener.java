/*
 * Receives the background colour picker's result and paints it onto the frame's
 * textRelativeLayout.
 */
package com.DalvaRel.RepublicDayPhotoFrame;

import yuku.ambilwarna.AmbilWarnaDialog;

class BackgroundColorPickerListener implements
		AmbilWarnaDialog.OnAmbilWarnaListener {
	final BackgroundColorClickListener parent;

	BackgroundColorPickerListener(BackgroundColorClickListener backgroundColorClickListener) {
		this.parent = backgroundColorClickListener;
	}

	/**
	 * Cancelling leaves the background as it was.
	 */
	@Override
	public void onCancel(AmbilWarnaDialog dialog) {
	}

	@Override
	public void onOk(AmbilWarnaDialog dialog, int color) {
		// Only the background is set, and shadowColor is not updated, so the next picker opens at
		// the same colour.
		parent.frame.textRelativeLayout.setBackgroundColor(color);
	}
}
