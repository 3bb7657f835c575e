// Stand-in for the ad SDK: never has an ad; lets the app's code run.
package com.google.android.gms.ads;

/**
 * An ad request. It carries nothing, since no ad is ever loaded.
 */
public class AdRequest {

    private AdRequest() {
    }

    /**
     * Builds an {@link AdRequest}; the options are accepted and ignored.
     */
    public static class Builder {

        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public Builder tagForChildDirectedTreatment(boolean childDirected) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
