/*
 * Shows the text colour grid, hides the font list and text-entry layout, then closes the soft
 * keyboard using the clicked view's window token.
 */
package com.DalvaRel.RepublicDayPhotoFrame;

import android.view.View;

class TabThreeClickListener implements View.OnClickListener {
	final Act_Photo_Frame frame;

	TabThreeClickListener(Act_Photo_Frame photoEditor) {
		this.frame = photoEditor;
	}
	
	public void onClick(View v) {
		frame.fontListView
				.setVisibility(View.GONE);
		frame.textLinearLayout
				.setVisibility(View.GONE);
		frame.textColorGrid
				.setVisibility(View.VISIBLE);
		frame.inputMethodManager
				.hideSoftInputFromWindow(v.getWindowToken(), 0);
	}
}
