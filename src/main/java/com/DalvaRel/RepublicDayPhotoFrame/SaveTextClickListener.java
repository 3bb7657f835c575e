package com.DalvaRel.RepublicDayPhotoFrame;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.Toast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

/**
 * Renders the preview text to a bitmap, adds it to drawingView as a drawable, and always closes the
 * dialog.
 */
class SaveTextClickListener implements View.OnClickListener {
	private final Dialog dialog;
	final Act_Photo_Frame frame;

	SaveTextClickListener(Act_Photo_Frame act_Frame, Dialog dialog) {
		this.frame = act_Frame;
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		try {
			// Null, empty or whitespace-only text adds nothing, but the dialog below still closes.
			if (frame.previewTextView.getText() != null
					&& frame.previewTextView.getText()
							.toString().trim().length() > 0) {
				// The drawing cache captures the preview as drawn, with its font, colour and
				// shader.
				frame.previewTextView
						.buildDrawingCache();
				Bitmap bm = frame.previewTextView
						.getDrawingCache();
				ByteArrayOutputStream bytes = new ByteArrayOutputStream();
				// PNG is lossless, so quality 70 has no effect. The round trip yields a separate
				// bitmap instead of the view's cache, which setDrawingCacheEnabled(false) below
				// releases.
				bm.compress(Bitmap.CompressFormat.PNG,
						70, bytes);
				frame.filterPreviewBitmap = BitmapFactory
						.decodeStream(new ByteArrayInputStream(
								bytes.toByteArray()));
				BitmapDrawable drawable = new BitmapDrawable(
						frame.getResources(),
						frame.filterPreviewBitmap);
				frame.drawingView.addDrawable(frame
						.getApplicationContext(), drawable);
				frame.previewTextView
						.setDrawingCacheEnabled(false);
			}
		} catch (Exception e) {
			// Any failure in the block, such as a null cache for a view too large to cache, shows
			// this toast and skips the rest of the block.
			Toast.makeText(
					frame.getApplicationContext(),
					"Do not enter more text !!!",
					Toast.LENGTH_SHORT).show();
		}
		// Runs after success, failure and empty text alike.
		dialog.cancel();
	}
}
