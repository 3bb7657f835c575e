/*
 * Fills previewTextView's text with a texture. The clicked position selects a drawable from the
 * array matching textureSetIndex. The decoded bitmap is kept in filterPreviewBitmap and tiled,
 * mirrored, through a BitmapShader on the preview's paint.
 */
package com.DalvaRel.RepublicDayPhotoFrame;

import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Shader;
import android.view.View;
import android.widget.AdapterView;

class FrameImageItemClickListener implements
AdapterView.OnItemClickListener {
	final Act_Photo_Frame frame;
	
	FrameImageItemClickListener(Act_Photo_Frame photoEditor) {
		this.frame = photoEditor;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
		 // textureSetIndex must match the adapter currently shown, otherwise position may index the
		 // wrong array or overrun it.
		 if (frame.textureSetIndex == 0) {
			frame.filterPreviewBitmap = BitmapFactory
					.decodeResource(
							frame.getResources(),
							FrameApp.candyTextures[position]);
		}
		else if (frame.textureSetIndex == 1) {
			frame.filterPreviewBitmap = BitmapFactory
					.decodeResource(
							frame.getResources(),
							FrameApp.blurTextures[position]);
		}
		else if (frame.textureSetIndex == 2){
			frame.filterPreviewBitmap = BitmapFactory
					.decodeResource(
							frame.getResources(),
							FrameApp.textTextures[position]);
		}
		
		// With an index other than 0, 1 or 2, no branch runs and the shader uses whatever
		// filterPreviewBitmap already holds.
		BitmapShader shader = new BitmapShader(
				frame.filterPreviewBitmap,
				Shader.TileMode.MIRROR,
				Shader.TileMode.MIRROR);

		frame.textEditText.clearFocus();
		// This shader overrides the plain text colour until a colour pick sets it back to null.
		frame.previewTextView.getPaint()
				.setShader(shader);
		// Changing the paint doesn't redraw the view by itself, hence invalidate.
		frame.previewTextView.invalidate();
	}
}
