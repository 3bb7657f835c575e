package com.DalvaRel.RepublicDayPhotoFrame;

import android.view.View;

/**
 * Applies mask shape 24 and shows the button background shape_btn_27 behind it; the mask is
 * cleared first.
 */
class ShapeBtn27Mask24ClickListener implements View.OnClickListener {
    final Act_Photo_Frame frame;

    ShapeBtn27Mask24ClickListener(Act_Photo_Frame act_photo_frame) {
        this.frame = act_photo_frame;
    }

    @Override
    public void onClick(View v) {
        this.frame.maskableFrame.setMask(null);
        this.frame.shapeBackgroundLayout.setBackgroundResource(R.drawable.shape_btn_27);
        // shape_btn_27 pairs with masking_shape_24. Keep both drawables together when renaming or
        // reordering shapes.
        this.frame.maskableFrame.setMask(R.drawable.masking_shape_24);
    }
}
