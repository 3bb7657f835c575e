// Stand-in for the ad SDK: never has an ad; lets the app's code run.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A banner ad view usable in layouts. Loading an ad shows nothing.
 */
public class AdView extends View {

    /**
     * A plain View, where the SDK's AdView is a ViewGroup.
     */
    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
    }

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
    }
}
