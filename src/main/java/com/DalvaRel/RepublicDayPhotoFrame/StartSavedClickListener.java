/*
 * Opens the saved-image list from the splash screen when checkStoragePermission returns true, then
 * finishes the splash. A false result leaves the splash unchanged.
 */
package com.DalvaRel.RepublicDayPhotoFrame;

import android.content.Intent;
import android.view.View;

class StartSavedClickListener implements View.OnClickListener {
    final Act_Slash activity;

    StartSavedClickListener(Act_Slash act_slash) {
        this.activity = act_slash;
    }

    @Override
    public void onClick(View v) {
        if (this.activity.checkStoragePermission()) {
            // CLEAR_TOP with SINGLE_TOP reuses an existing Act_Saved_Image in the task instead of
            // creating another.
            this.activity.startActivity(new Intent(this.activity, Act_Saved_Image.class)
                    .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
            this.activity.finish();
        }
    }
}
