// Stand-in for the ad SDK: never has an ad; lets the app's code run.
package com.google.android.gms.ads;

import android.content.Context;

/**
 * A full-screen ad that is never loaded: {@link #isLoaded()} is always false and
 * {@link #show()} does nothing.
 */
public class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
    }

    public void loadAd(AdRequest request) {
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
