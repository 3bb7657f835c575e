/*
 * One of two sticker action listeners; it reads frame.stickerAdapter at click time, so that
 * adapter must be set before the first click.
 */
package com.DalvaRel.RepublicDayPhotoFrame;

import android.view.View;

/**
 * Passes ActionType.ACTION_ONE to the frame's sticker adapter.
 */
class StickerActionOneClickListener implements View.OnClickListener {
    final Act_Photo_Frame frame;

    StickerActionOneClickListener(Act_Photo_Frame act_photo_frame) {
        this.frame = act_photo_frame;
    }

    @Override
    public void onClick(View v) {
        frame.stickerAdapter.performAction(ActionType.ACTION_ONE);
    }
}
