package com.DalvaRel.RepublicDayPhotoFrame;

import android.view.View;

/**
 * Passes ActionType.ACTION_TWO to the frame's sticker adapter.
 */
class StickerActionTwoClickListener implements View.OnClickListener {
    final Act_Photo_Frame frame;

    StickerActionTwoClickListener(Act_Photo_Frame vhoto_Frame) {
        this.frame = vhoto_Frame;
    }

    @Override
    public void onClick(View v) {
        frame.stickerAdapter.performAction(ActionType.ACTION_TWO);
    }
}
