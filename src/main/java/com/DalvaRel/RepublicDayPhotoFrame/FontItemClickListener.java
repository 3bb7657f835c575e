/*
 * Applies a typeface to the frame activity's previewTextView when a row of the font list is
 * clicked. Each click loads the font afresh from the app's assets with Typeface.createFromAsset,
 * and nothing is cached between clicks. The row position picks the asset file through a fixed
 * chain of 30 branches, positions 0 to 29. The list's row order must therefore match this chain.
 */
package com.DalvaRel.RepublicDayPhotoFrame;

import android.graphics.Typeface;
import android.view.View;
import android.widget.AdapterView;

class FontItemClickListener implements
		AdapterView.OnItemClickListener {
	final Act_Photo_Frame frame;

	FontItemClickListener(Act_Photo_Frame act_Frame) {
		this.frame = act_Frame;
	}
	
	/**
	 * A position above 29 matches no branch, so the current typeface stays as it was.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if (position == 0) {
			// Positions 0 to 7 interleave two runs of files. Even positions load font_1 to font_4
			// and odd positions load font_27 to font_30, so position 3 loads font_28.
			Typeface font1 = Typeface.createFromAsset(frame.getAssets(),
					"font_1.ttf");
			// Only the preview's typeface changes; its text, colour and shader stay as they were.
			frame.previewTextView
					.setTypeface(font1);
		} else if (position == 1) {
			// Position 1 starts the odd run with font_27. In every branch the file name must match
			// the asset's name exactly, including the case of the extension.
			Typeface font2 = Typeface.createFromAsset(frame.getAssets(),
					"font_27.TTF");
			frame.previewTextView
					.setTypeface(font2);
		} else if (position == 2) {
			Typeface font3 = Typeface.createFromAsset(frame.getAssets(),
					"font_2.ttf");
			frame.previewTextView
					.setTypeface(font3);
		} else if (position == 3) {
			Typeface font4 = Typeface.createFromAsset(frame.getAssets(),
					"font_28.ttf");
			frame.previewTextView
					.setTypeface(font4);
		} else if (position == 4) {
			Typeface font5 = Typeface.createFromAsset(frame.getAssets(),
					"font_3.ttf");
			frame.previewTextView
					.setTypeface(font5);
		} else if (position == 5) {
			Typeface font6 = Typeface.createFromAsset(frame.getAssets(),
					"font_29.TTF");
			frame.previewTextView
					.setTypeface(font6);
		} else if (position == 6) {
			Typeface font7 = Typeface.createFromAsset(frame.getAssets(),
					"font_4.ttf");
			frame.previewTextView
					.setTypeface(font7);
		} else if (position == 7) {
			// Position 7 closes the interleaved part with font_30.otf, the only OpenType file in
			// that run.
			Typeface font8 = Typeface.createFromAsset(frame.getAssets(),
					"font_30.otf");
			frame.previewTextView
					.setTypeface(font8);
		} else if (position == 8) {
			// From position 8 on, the file number is the position minus 3, so position 8 loads
			// font_5 and position 29 loads font_26.
			Typeface font9 = Typeface.createFromAsset(frame.getAssets(),
					"font_5.ttf");
			frame.previewTextView
					.setTypeface(font9);
		} else if (position == 9) {
			Typeface font10 = Typeface.createFromAsset(frame.getAssets(),
					"font_6.ttf");
			frame.previewTextView
					.setTypeface(font10);
		} else if (position == 10) {
			// Positions 10 to 12 load .otf files. Extensions are mixed throughout, so none can be
			// derived from the position.
			Typeface font11 = Typeface.createFromAsset(frame.getAssets(),
					"font_7.otf");
			frame.previewTextView
					.setTypeface(font11);
		} else if (position == 11) {
			Typeface font12 = Typeface.createFromAsset(frame.getAssets(),
					"font_8.otf");
			frame.previewTextView
					.setTypeface(font12);
		} else if (position == 12) {
			Typeface font13 = Typeface.createFromAsset(frame.getAssets(),
					"font_9.otf");
			frame.previewTextView
					.setTypeface(font13);
		} else if (position == 13) {
			Typeface font14 = Typeface.createFromAsset(frame.getAssets(),
					"font_10.ttf");
			frame.previewTextView
					.setTypeface(font14);
		} else if (position == 14) {
			// Positions 14 to 17 use upper-case .TTF names. Asset lookup is case-sensitive, so
			// these can't be lower-cased without renaming the files.
			Typeface font15 = Typeface.createFromAsset(frame.getAssets(),
					"font_11.TTF");
			frame.previewTextView
					.setTypeface(font15);
		} else if (position == 15) {
			Typeface font16 = Typeface.createFromAsset(frame.getAssets(),
					"font_12.TTF");
			frame.previewTextView
					.setTypeface(font16);
		} else if (position == 16) {
			Typeface font17 = Typeface.createFromAsset(frame.getAssets(),
					"font_13.TTF");
			frame.previewTextView
					.setTypeface(font17);
		} else if (position == 17) {
			Typeface font18 = Typeface.createFromAsset(frame.getAssets(),
					"font_14.TTF");
			frame.previewTextView
					.setTypeface(font18);
		} else if (position == 18) {
			Typeface font19 = Typeface.createFromAsset(frame.getAssets(),
					"font_15.ttf");
			frame.previewTextView
					.setTypeface(font19);
		} else if (position == 19) {
			Typeface font20 = Typeface.createFromAsset(frame.getAssets(),
					"font_16.ttf");
			frame.previewTextView
					.setTypeface(font20);
		} else if (position == 20) {
			Typeface font21 = Typeface.createFromAsset(frame.getAssets(),
					"font_17.ttf");
			frame.previewTextView
					.setTypeface(font21);
		} else if (position == 21) {
			Typeface font22 = Typeface.createFromAsset(frame.getAssets(),
					"font_18.ttf");
			frame.previewTextView
					.setTypeface(font22);
		} else if (position == 22) {
			Typeface font23 = Typeface.createFromAsset(frame.getAssets(),
					"font_19.ttf");
			frame.previewTextView
					.setTypeface(font23);
		} else if (position == 23) {
			Typeface font24 = Typeface.createFromAsset(frame.getAssets(),
					"font_20.ttf");
			frame.previewTextView
					.setTypeface(font24);
		} else if (position == 24) {
			Typeface font25 = Typeface.createFromAsset(frame.getAssets(),
					"font_21.ttf");
			frame.previewTextView
					.setTypeface(font25);
		} else if (position == 25) {
			// Position 25 is another upper-case name, font_22.TTF, between lower-case neighbours.
			Typeface font26 = Typeface.createFromAsset(frame.getAssets(),
					"font_22.TTF");
			frame.previewTextView
					.setTypeface(font26);
		} else if (position == 26) {
			Typeface font27 = Typeface.createFromAsset(frame.getAssets(),
					"font_23.ttf");
			frame.previewTextView
					.setTypeface(font27);
		} else if (position == 27) {
			Typeface font28 = Typeface.createFromAsset(frame.getAssets(),
					"font_24.ttf");
			frame.previewTextView
					.setTypeface(font28);
		} else if (position == 28) {
			// Position 28 loads font_25.otf, the last OpenType file in the chain.
			Typeface font29 = Typeface.createFromAsset(frame.getAssets(),
					"font_25.otf");
			frame.previewTextView
					.setTypeface(font29);
		} else if (position == 29) {
			// Position 29 is the last handled row. Adding a font to the list needs a new branch
			// after this one and a matching asset.
			Typeface font30 = Typeface.createFromAsset(frame.getAssets(),
					"font_26.TTF");
			frame.previewTextView
					.setTypeface(font30);
		}
	}
}
