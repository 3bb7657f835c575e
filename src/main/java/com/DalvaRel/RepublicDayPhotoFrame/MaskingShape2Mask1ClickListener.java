package com.DalvaRel.RepublicDayPhotoFrame;

import android.view.View;

/**
 * Applies mask shape 1 and shows the button background masking_shape_2 behind it; the mask is
 * cleared first.
 */
class MaskingShape2Mask1ClickListener implements View.OnClickListener {
    final Act_Photo_Frame frame;

    MaskingShape2Mask1ClickListener(Act_Photo_Frame act_photo_frame) {
        this.frame = act_photo_frame;
    }

    @Override
    public void onClick(View v) {
        this.frame.maskableFrame.setMask(null);
        this.frame.shapeBackgroundLayout.setBackgroundResource(R.drawable.masking_shape_2);
        // Mask 1 is shared with SquareBtn3Mask1ClickListener. The only difference is the
        // background, masking_shape_2 here.
        this.frame.maskableFrame.setMask(R.drawable.masking_shape_1);
    }
}
