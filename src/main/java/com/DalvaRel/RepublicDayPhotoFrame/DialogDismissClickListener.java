/*
 * Dismisses the dialog passed in at construction when its bound view is clicked. Unlike cancel,
 * dismiss does not run the dialog's cancel listener.
 */
package com.DalvaRel.RepublicDayPhotoFrame;

import android.app.Dialog;
import android.view.View;

class DialogDismissClickListener implements View.OnClickListener {
    private final Dialog dialog;
    final Act_Slash activity;

    DialogDismissClickListener(Act_Slash act_slash, Dialog dialog) {
        this.activity = act_slash;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
