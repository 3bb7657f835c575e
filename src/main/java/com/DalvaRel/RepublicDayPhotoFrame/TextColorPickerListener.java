/*
 * Applies the colour chosen in the free picker opened from grid position 8; cancelling leaves the
 * preview unchanged.
 */
package com.DalvaRel.RepublicDayPhotoFrame;

import yuku.ambilwarna.AmbilWarnaDialog;

class TextColorPickerListener implements
		AmbilWarnaDialog.OnAmbilWarnaListener {
	final TextColorItemClickListener parent;

	TextColorPickerListener(TextColorItemClickListener textColorClickListener) {
		this.parent = textColorClickListener;
	}
	
	@Override
	public void onCancel(AmbilWarnaDialog dialog) {
	}

	@Override
	public void onOk(AmbilWarnaDialog dialog, int color) {
		// As in TextColorItemClickListener, the texture shader is removed first so the plain
		// colour shows.
		parent.frame.previewTextView.getPaint().setShader(
				null);
		parent.frame.previewTextView
				.setTextColor(color);
	}
}
