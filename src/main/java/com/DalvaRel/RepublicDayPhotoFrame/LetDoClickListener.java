package com.DalvaRel.RepublicDayPhotoFrame;

import android.app.Dialog;
import android.view.View;

/**
 * Closes the permission dialog and asks for the storage permission again.
 */
class LetDoClickListener implements View.OnClickListener {
    private final Dialog dialog;
    final Act_Slash activity;

    LetDoClickListener(Act_Slash act_slash, Dialog dialog) {
        this.activity = act_slash;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed before the permission check runs, so it is gone whether or not
        // the request appears again.
        this.dialog.dismiss();
        this.activity.checkStoragePermission();
    }
}
