/*
 * Shows the text-entry layout, hides the font list and colour grid, and closes the soft keyboard.
 * Like the other tab listeners, it leaves one of the three panels visible.
 */
package com.DalvaRel.RepublicDayPhotoFrame;

import android.view.View;

class TabTwoClickListener implements View.OnClickListener {
	final Act_Photo_Frame frame;

	TabTwoClickListener(Act_Photo_Frame photoEditor) {
		this.frame = photoEditor;
	}
	
	public void onClick(View v) {
		frame.fontListView
				.setVisibility(View.GONE);
		frame.textLinearLayout
				.setVisibility(View.VISIBLE);
		frame.textColorGrid
				.setVisibility(View.GONE);
		frame.inputMethodManager
				.hideSoftInputFromWindow(v.getWindowToken(), 0);
	}
}
