/*
 * Shrinks the preview text as the typed text grows, and copies the edit field's content into
 * previewTextView on each change.
 */
package com.DalvaRel.RepublicDayPhotoFrame;

import android.text.Editable;
import android.text.TextWatcher;

class TextSizeWatcher implements TextWatcher {
	final Act_Photo_Frame frame;

	TextSizeWatcher(Act_Photo_Frame photoEditor) {
		this.frame = photoEditor;
	}
	
	@Override
	public void afterTextChanged(Editable s) {
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

		// Up to 20 chars gives size 30, 21 to 499 gives 20, 500 to 1000 gives 10, and 1001 or more
		// gives 9; 600 chars yields 10.
		if (s.toString().length() <= 20)
			frame.previewTextView
					.setTextSize(30);

		else if (s.toString().length() < 500)
			frame.previewTextView
					.setTextSize(20);
		else if (s.toString().length() >= 500 && s.toString().length() <= 1000)
			frame.previewTextView
					.setTextSize(10);
		else if (s.toString().length() >= 1001)
			frame.previewTextView
					.setTextSize(9);

		// The text is read from textEditText, not from s.
		frame.previewTextView
				.setText(frame.textEditText.getText()
						.toString());
	}
}
