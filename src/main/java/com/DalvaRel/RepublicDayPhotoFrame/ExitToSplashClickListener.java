/*
 * Handles a click on the A1Exit screen by starting Act_Slash and then finishing A1Exit.
 */
package com.DalvaRel.RepublicDayPhotoFrame;

import android.content.Intent;
import android.view.View;

/**
 * Leaves the exit screen for the start screen.
 */
class ExitToSplashClickListener implements View.OnClickListener {
    final A1Exit activity;

    ExitToSplashClickListener(A1Exit activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, Act_Slash.class));
        // Finishing after the start takes A1Exit off the back stack, so Back does not return to
        // it.
        activity.finish();
    }
}
