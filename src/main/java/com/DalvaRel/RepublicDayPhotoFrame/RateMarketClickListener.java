/*
 * Opens this app's store page through a market URI built from the package name. It shows a long
 * toast instead when no installed app handles that URI.
 */
package com.DalvaRel.RepublicDayPhotoFrame;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

class RateMarketClickListener implements View.OnClickListener {
    final Act_Slash activity;

    RateMarketClickListener(Act_Slash act_slash) {
        this.activity = act_slash;
    }

    @Override
    public void onClick(View v) {
        Uri uri = Uri.parse("market://details?id=" + this.activity.getPackageName());
        Intent marketIntent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            this.activity.startActivity(marketIntent);
        } catch (ActivityNotFoundException e) {
            // Catching ActivityNotFoundException keeps a device without a handler from crashing on
            // this click.
            Toast.makeText(this.activity, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }
    }
}
