/*
 * Closes the frame's shapeDialog without applying anything, unlike ApplyShapeClickListener, which
 * captures the layout before dismissing the same dialog.
 */
package com.DalvaRel.RepublicDayPhotoFrame;

import android.view.View;

class ShapeDialogCancelClickListener implements View.OnClickListener {
    final Act_Photo_Frame frame;

    ShapeDialogCancelClickListener(Act_Photo_Frame act_photo_frame) {
        this.frame = act_photo_frame;
    }

    @Override
    public void onClick(View v) {
        this.frame.shapeDialog.dismiss();
    }
}
