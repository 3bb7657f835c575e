/*
 * Sets the preview text colour from the colour grid; position 8 opens a free colour picker
 * instead.
 */
package com.DalvaRel.RepublicDayPhotoFrame;

import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;

import yuku.ambilwarna.AmbilWarnaDialog;

class TextColorItemClickListener implements
AdapterView.OnItemClickListener {
	final Act_Photo_Frame frame;

	TextColorItemClickListener(Act_Photo_Frame photoEditor) {
		this.frame = photoEditor;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view,
                            int position, long id) {
		// The picker starts at green, and TextColorPickerListener applies its result.
		if (position == 8) {
			final AmbilWarnaDialog dialog = new AmbilWarnaDialog(
					frame, Color.GREEN, true, new TextColorPickerListener(this));
			dialog.show();
		} else {
			// The shader is cleared first because a leftover texture shader would hide the new
			// colour. Other positions index textColors directly.
			frame.previewTextView.getPaint()
					.setShader(null);
			frame.previewTextView
					.setTextColor(frame.textColors[position]);
		}
	}
}
