/*
 * Moves from the splash screen to frame selection, but only when checkStoragePermission returns
 * true. Otherwise the click does nothing here.
 */
package com.DalvaRel.RepublicDayPhotoFrame;

import android.content.Intent;
import android.view.View;

class StartFrameClickListener implements View.OnClickListener {
    final Act_Slash activity;

    StartFrameClickListener(Act_Slash act_slash) {
        this.activity = act_slash;
    }

    @Override
    public void onClick(View v) {
        if (this.activity.checkStoragePermission()) {
            // CLEAR_TOP plus SINGLE_TOP, so an existing instance is reused.
            this.activity.startActivity(new Intent(this.activity, Act_Select_Frame.class)
                    .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
            // The splash finishes only inside the permission branch, so a false check keeps it
            // open for another try.
            this.activity.finish();
        }
    }
}
