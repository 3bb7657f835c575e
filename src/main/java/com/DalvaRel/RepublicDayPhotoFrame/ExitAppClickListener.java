/*
 * Closes the splash activity when the exit dialog's button is pressed.
 */
package com.DalvaRel.RepublicDayPhotoFrame;

import android.annotation.SuppressLint;
import android.content.DialogInterface;

class ExitAppClickListener implements DialogInterface.OnClickListener {
    final Act_Slash activity;

    ExitAppClickListener(Act_Slash act_slash) {
        this.activity = act_slash;
    }

    @Override
    @SuppressLint({"InlinedApi"})
    public void onClick(DialogInterface dialog, int id) {
        // An exception thrown by finish is caught and dropped here, so the click does not crash
        // the app.
        try {
            this.activity.finish();
        } catch (Exception e) {
        }
    }
}
