/*
 * Hides the soft keyboard when the watched view loses focus, using that view's window token;
 * gaining focus does nothing.
 */
package com.DalvaRel.RepublicDayPhotoFrame;

import android.view.View;

class KeyboardHideFocusListener implements
		View.OnFocusChangeListener {
	final Act_Photo_Frame frame;

	KeyboardHideFocusListener(Act_Photo_Frame photoEditor) {
		this.frame = photoEditor;
	}
	
	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (!hasFocus)
			frame.inputMethodManager
					.hideSoftInputFromWindow(
							v.getWindowToken(), 0);
	}
}
