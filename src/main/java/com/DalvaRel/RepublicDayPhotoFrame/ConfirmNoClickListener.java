/*
 * Cancel button of the delete confirmation dialog built by DoubleTapDialogListener.
 */
package com.DalvaRel.RepublicDayPhotoFrame;

import android.app.Dialog;
import android.view.View;

class ConfirmNoClickListener implements View.OnClickListener {
	final DoubleTapDialogListener parent;
	private final Dialog dialog;

	ConfirmNoClickListener(DoubleTapDialogListener doubleTapDialogListener,
			Dialog dialog) {
		this.parent = doubleTapDialogListener;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// Only closes the dialog and leaves drawingView untouched, so nothing is removed.
		dialog.dismiss();
	}
}
