package com.DalvaRel.RepublicDayPhotoFrame;

import android.view.View;

/**
 * Saves the editing area, the frame image with the drawing view's items, as a picture.
 */
class LayoutTaskClickListener implements View.OnClickListener {
    final Act_Photo_Frame frame;

    LayoutTaskClickListener(Act_Photo_Frame act_photo_frame) {
        this.frame = act_photo_frame;
    }

    @Override
    public void onClick(View v) {
        // The drawing view sits in relativeFrame, whose parent holds the frame image as well.
        View editArea = (View) this.frame.drawingView.getParent().getParent();
        // The area is captured before the task is built, so the saved picture matches the screen
        // at this click.
        new SaveBitmapTask(this.frame, Act_Photo_Frame.captureView(editArea)).execute();
    }
}
