/*
 * Handles double-tap gestures. When DrawingView's static itemCount is above zero, it shows a
 * confirm dialog. Its Yes and No buttons get ConfirmYesClickListener and ConfirmNoClickListener,
 * and each holds the dialog so it can dismiss it.
 */
package com.DalvaRel.RepublicDayPhotoFrame;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.Window;
import android.widget.TextView;

import com.lib.drawing.DrawingView;

class DoubleTapDialogListener extends
		GestureDetector.SimpleOnGestureListener {
	final Act_Photo_Frame frame;

	DoubleTapDialogListener(Act_Photo_Frame photoEditor) {
		this.frame = photoEditor;
	}
		public boolean onDoubleTap(MotionEvent e) {
			// Ask for confirmation before deleting, only when there is something to delete
			if (DrawingView.itemCount > 0) {
				final Dialog dialog = new Dialog(frame);
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE); 
				dialog.setContentView(R.layout.dialog_delete);
				// A transparent window background lets the layout's own shape show instead of the
				// default dialog frame.
				dialog.getWindow()
						.setBackgroundDrawable(
								new ColorDrawable(
										Color.TRANSPARENT));
				// Touching outside the dialog does not close it, so the user must answer with a
				// button or Back.
				dialog.setCanceledOnTouchOutside(false);

				TextView dialogButtonYes = dialog
						.findViewById(R.id.txtYes);
				TextView dialogButtonNo = dialog
						.findViewById(R.id.txtNo);

				dialogButtonYes.setOnClickListener(new ConfirmYesClickListener(this,dialog));

				dialogButtonNo.setOnClickListener(new ConfirmNoClickListener(this,dialog));
				dialog.show();
			}
			// Returning true consumes the double tap even when itemCount is zero and no dialog
			// appears.
			return true;
		}
	}
