/*
 * When the ad it is attached to closes, calls loadInterstitial on the held Act_Slash activity.
 */
package com.DalvaRel.RepublicDayPhotoFrame;

import com.google.android.gms.ads.AdListener;

class SplashAdListener extends AdListener {
    final Act_Slash activity;

    SplashAdListener(Act_Slash act_slash) {
        this.activity = act_slash;
    }

    @Override
    public void onAdClosed() {
        this.activity.loadInterstitial();
    }
}
