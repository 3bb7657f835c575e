// Stand-in for the ad SDK: never has an ad; lets the app's code run.
package com.google.android.gms.ads;

/**
 * Receives ad events. None are ever sent, since no ad is ever had.
 */
public abstract class AdListener {

    public void onAdClosed() {
    }
}
