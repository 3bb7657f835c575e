/*
 * Runs when the user applies a shape in shapeDialog. After a successful capture of
 * mainRelativeLayout, it adds a drawable to drawingView, closes the dialog and clears the frame's
 * isVisible flag.
 */
package com.DalvaRel.RepublicDayPhotoFrame;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;

/**
 * Snapshots the masked layout and adds it to the drawing view as a drawable.
 */
class ApplyShapeClickListener implements View.OnClickListener {
    final Act_Photo_Frame frame;

    ApplyShapeClickListener(Act_Photo_Frame act_photo_frame) {
        this.frame = act_photo_frame;
    }

    @Override
    public void onClick(View v) {
        // The capture is kept in FrameApp.sharedBitmap. A null result skips every later step, so
        // the dialog stays open.
        FrameApp.sharedBitmap = Act_Photo_Frame.captureView(this.frame.mainRelativeLayout);
        if (FrameApp.sharedBitmap != null) {
            // A second capture of the same layout, not the stored sharedBitmap, backs the new
            // drawable.
            this.frame.drawingView.addDrawable(this.frame.getApplicationContext(), new BitmapDrawable(Act_Photo_Frame.captureView(this.frame.mainRelativeLayout)));
            this.frame.shapeDialog.dismiss();
            if (this.frame.isVisible) {
                this.frame.isVisible = false;
            }
            System.gc();
        }
    }
}
