/*
 * Forwards a click to showShapeDialog on the held photo frame screen; the listener keeps no other
 * state.
 */
package com.DalvaRel.RepublicDayPhotoFrame;

import android.view.View;

/**
 * Opens the help dialog.
 */
class PhotoFrameActionAClickListener implements View.OnClickListener {
    final Act_Photo_Frame frame;

    PhotoFrameActionAClickListener(Act_Photo_Frame act_photo_frame) {
        this.frame = act_photo_frame;
    }

    @Override
    public void onClick(View v) {
        this.frame.showShapeDialog();
    }
}
