/*
 * Turns a click into a call on the frame activity's stickerAdapter, asking it to perform
 * ACTION_TWO.
 */
package com.DalvaRel.RepublicDayPhotoFrame;

import android.view.View;

class ActionTwoClickListener implements View.OnClickListener {
	final Act_Photo_Frame frame;

	ActionTwoClickListener(Act_Photo_Frame photoEditor) {
		this.frame = photoEditor;
	}
	
	public void onClick(View v) {
		frame.stickerAdapter.performAction(ActionType.ACTION_TWO);
	}
}
