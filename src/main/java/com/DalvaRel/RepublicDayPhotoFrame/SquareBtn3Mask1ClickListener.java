package com.DalvaRel.RepublicDayPhotoFrame;

import android.view.View;

/**
 * Applies mask shape 1 and shows the button background square_btn_3 behind it; the mask is
 * cleared first.
 */
class SquareBtn3Mask1ClickListener implements View.OnClickListener {
    final Act_Photo_Frame frame;

    SquareBtn3Mask1ClickListener(Act_Photo_Frame act_photo_frame) {
        this.frame = act_photo_frame;
    }

    @Override
    public void onClick(View v) {
        this.frame.maskableFrame.setMask(null);
        this.frame.shapeBackgroundLayout.setBackgroundResource(R.drawable.square_btn_3);
        // This uses the same mask as MaskingShape2Mask1ClickListener. The square_btn_3 background
        // is the only difference.
        this.frame.maskableFrame.setMask(R.drawable.masking_shape_1);
    }
}
