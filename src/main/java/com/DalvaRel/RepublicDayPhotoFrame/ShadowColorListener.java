/*
 * Colour-picker callback that sets the chosen colour as the shadow of the preview text reached
 * through owner.frame, offset 3 px left and 3 px down; cancelling changes nothing.
 */
package com.DalvaRel.RepublicDayPhotoFrame;

import yuku.ambilwarna.AmbilWarnaDialog;

class ShadowColorListener implements AmbilWarnaDialog.OnAmbilWarnaListener {
	final ShadowColorPickerClickListener owner;
	ShadowColorListener(ShadowColorPickerClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onCancel(AmbilWarnaDialog dialog) {
	}

	@Override
	public void onOk(AmbilWarnaDialog dialog, int color) {
		owner.frame.previewTextView.setShadowLayer(.01f, -3, 3, color);
	}
}
