/*
 * When the ad it is attached to closes, calls loadInterstitial on the saved-image activity it
 * holds.
 */
package com.DalvaRel.RepublicDayPhotoFrame;

import com.google.android.gms.ads.AdListener;

class SavedImageAdListener extends AdListener {
    final Act_Saved_Image activity;

    SavedImageAdListener(Act_Saved_Image act_saved_image) {
        this.activity = act_saved_image;
    }

    @Override
    public void onAdClosed() {
        this.activity.loadInterstitial();
    }
}
