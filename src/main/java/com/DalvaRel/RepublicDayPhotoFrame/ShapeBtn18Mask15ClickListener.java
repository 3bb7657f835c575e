package com.DalvaRel.RepublicDayPhotoFrame;

import android.view.View;

/**
 * Applies mask shape 15 and shows the button background shape_btn_18 behind it; the mask is
 * cleared first.
 */
class ShapeBtn18Mask15ClickListener implements View.OnClickListener {
    final Act_Photo_Frame frame;

    ShapeBtn18Mask15ClickListener(Act_Photo_Frame act_photo_frame) {
        this.frame = act_photo_frame;
    }

    @Override
    public void onClick(View v) {
        this.frame.maskableFrame.setMask(null);
        this.frame.shapeBackgroundLayout.setBackgroundResource(R.drawable.shape_btn_18);
        // The mask is masking_shape_15 and the background is shape_btn_18. The button number is
        // the mask number plus three.
        this.frame.maskableFrame.setMask(R.drawable.masking_shape_15);
    }
}
