/*
 * Switches the frame to the circle shape: the old mask is cleared first, then the background
 * drawable and the new mask drawable are set.
 */
package com.DalvaRel.RepublicDayPhotoFrame;

import android.view.View;

class MaskCircleClickListener implements View.OnClickListener {
    final Act_Photo_Frame frame;

    MaskCircleClickListener(Act_Photo_Frame frame) {
        this.frame = frame;
    }

    @Override
    public void onClick(View v) {
        frame.maskableFrame.setMask(null);
        frame.shapeBackgroundLayout.setBackgroundResource(R.drawable.a_masking_circle1);
        frame.maskableFrame.setMask(R.drawable.a_masking_circle2);
    }
}
