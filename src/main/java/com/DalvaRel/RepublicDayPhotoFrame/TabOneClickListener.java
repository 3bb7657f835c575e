/*
 * Shows the font list, hides the text-entry layout and colour grid, then closes the soft keyboard
 * using the clicked view's window token.
 */
package com.DalvaRel.RepublicDayPhotoFrame;

import android.view.View;

class TabOneClickListener implements View.OnClickListener {
	final Act_Photo_Frame frame;

	TabOneClickListener(Act_Photo_Frame photoEditor) {
		this.frame = photoEditor;
	}
	
	public void onClick(View v) {
		frame.fontListView
				.setVisibility(View.VISIBLE);
		frame.textLinearLayout
				.setVisibility(View.GONE);
		frame.textColorGrid
				.setVisibility(View.GONE);
		frame.inputMethodManager
				.hideSoftInputFromWindow(v.getWindowToken(), 0);
	}
}
