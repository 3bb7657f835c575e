/*
 * Starts the share screen for the image being viewed, passing it through statics: sharePath takes
 * imagePath and FrameApp.saveFlag becomes 1 before Act_Share opens.
 */
package com.DalvaRel.RepublicDayPhotoFrame;

import android.content.Intent;
import android.view.View;

class ShareClickListener implements View.OnClickListener {
    final Act_Share_Delete activity;

    ShareClickListener(Act_Share_Delete act_share_delete) {
        this.activity = act_share_delete;
    }

    @Override
    public void onClick(View v) {
        Act_Share_Delete.sharePath = Act_Share_Delete.imagePath;
        FrameApp.saveFlag = 1;
        // This activity is not finished, so it stays beneath the share screen.
        this.activity.startActivity(new Intent(this.activity, Act_Share.class));
    }
}
