/*
 * Selects mask shape 44 on click. The shape background becomes shape_btn_47 and maskableFrame gets
 * masking_shape_44.
 */
package com.DalvaRel.RepublicDayPhotoFrame;

import android.view.View;

class MaskShape44ClickListener implements View.OnClickListener {
    final Act_Photo_Frame frame;

    MaskShape44ClickListener(Act_Photo_Frame act_photo_frame) {
        this.frame = act_photo_frame;
    }

    @Override
    public void onClick(View v) {
        // The old mask is cleared first, then the new one is set after the background change.
        this.frame.maskableFrame.setMask(null);
        this.frame.shapeBackgroundLayout.setBackgroundResource(R.drawable.shape_btn_47);
        this.frame.maskableFrame.setMask(R.drawable.masking_shape_44);
    }
}
