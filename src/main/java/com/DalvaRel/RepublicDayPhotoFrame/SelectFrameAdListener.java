/*
 * When the ad it is attached to closes, calls loadInterstitial on the frame selection activity it
 * holds.
 */
package com.DalvaRel.RepublicDayPhotoFrame;

import com.google.android.gms.ads.AdListener;

class SelectFrameAdListener extends AdListener {
    final Act_Select_Frame activity;

    SelectFrameAdListener(Act_Select_Frame act_select_frame) {
        this.activity = act_select_frame;
    }

    @Override
    public void onAdClosed() {
        this.activity.loadInterstitial();
    }
}
