/*
 * Closes the dialog given at construction when the bound view is clicked. The dialog reference is
 * fixed once the listener is built.
 */
package com.DalvaRel.RepublicDayPhotoFrame;

import android.app.Dialog;
import android.view.View;

class CancelClickListener implements View.OnClickListener {
    private final Dialog dialog;
    final Act_Photo_Frame frame;

    CancelClickListener(Act_Photo_Frame act_photo_frame, Dialog dialog) {
        this.frame = act_photo_frame;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
