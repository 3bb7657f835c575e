/*
 * Cancels the dialog whose button was pressed, which also runs any cancel listener set on that
 * dialog. The button id is not consulted.
 */
package com.DalvaRel.RepublicDayPhotoFrame;

import android.content.DialogInterface;

class CancelDialogClickListener implements DialogInterface.OnClickListener {
    final Act_Slash activity;

    CancelDialogClickListener(Act_Slash act_slash) {
        this.activity = act_slash;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        dialog.cancel();
    }
}
