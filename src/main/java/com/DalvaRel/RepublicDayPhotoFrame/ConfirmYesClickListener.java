package com.DalvaRel.RepublicDayPhotoFrame;

import android.app.Dialog;
import android.view.View;

/**
 * The confirm button: it removes the selected item from drawingView and then closes the dialog.
 */
class ConfirmYesClickListener implements View.OnClickListener {
	final DoubleTapDialogListener parent;
	private final Dialog dialog;

	ConfirmYesClickListener(DoubleTapDialogListener doubleTapDialogListener,
			Dialog dialog) {
		this.parent = doubleTapDialogListener;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		parent.frame.drawingView.undo();
		dialog.dismiss();
	}
}
