package com.DalvaRel.RepublicDayPhotoFrame;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

/**
 * Opens the fixed FrameApp.moreAppsUrl link.
 */
class MarketUrlClickListener implements View.OnClickListener {
    final Act_Slash activity;

    MarketUrlClickListener(Act_Slash act_slash) {
        this.activity = act_slash;
    }

    @Override
    public void onClick(View v) {
        // FrameApp.moreAppsUrl must parse to a URI that some installed app can open.
        Uri uri = Uri.parse(FrameApp.moreAppsUrl);
        Intent marketIntent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            this.activity.startActivity(marketIntent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this.activity, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }
    }
}
