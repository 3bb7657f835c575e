package com.DalvaRel.RepublicDayPhotoFrame;

import android.view.View;

/**
 * Applies mask shape 32 and shows the button background shape_btn_35 behind it; the mask is
 * cleared first.
 */
class ShapeBtn35Mask32ClickListener implements View.OnClickListener {
    final Act_Photo_Frame frame;

    ShapeBtn35Mask32ClickListener(Act_Photo_Frame act_photo_frame) {
        this.frame = act_photo_frame;
    }

    @Override
    public void onClick(View v) {
        this.frame.maskableFrame.setMask(null);
        this.frame.shapeBackgroundLayout.setBackgroundResource(R.drawable.shape_btn_35);
        // The mask is masking_shape_32 and the background is shape_btn_35, following the offset of
        // three.
        this.frame.maskableFrame.setMask(R.drawable.masking_shape_32);
    }
}
