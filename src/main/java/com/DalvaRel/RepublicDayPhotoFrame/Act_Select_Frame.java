/*
 * Lets the user page through the frames in FrameApp.smallFrames with a ViewPager, with previous,
 * next and done buttons handled by separate click listeners. A banner ad loads when a network is
 * present; otherwise its view is collapsed to zero height. An interstitial is created and
 * requested at start, and the banner is paused, resumed and destroyed along with the activity.
 */
package com.DalvaRel.RepublicDayPhotoFrame;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class Act_Select_Frame extends Activity {

    private AdView adView;

    /**
     * Created in onCreate before the first loadInterstitial call; loadInterstitial reads it
     * without a null check, so it must exist first.
     */
    private InterstitialAd interstitialAd;
    ViewPager viewPager;

    final void showInterstitial() {
        // Show the ad if it's ready, otherwise start loading it.
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            loadInterstitial();
        }
    }

    final void loadInterstitial() {
        if (!interstitialAd.isLoaded()) {
            AdRequest adRequest = new AdRequest.Builder().tagForChildDirectedTreatment(true).build();
            interstitialAd.loadAd(adRequest);
        }
    }

    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle b) {
        super.onCreate(b);
        setContentView(R.layout.act_frame);
        if (FrameApp.isNetworkAvailable(getApplicationContext())) {
            adView = findViewById(R.id.bannerAds);
            AdRequest adRequest = new AdRequest.Builder().addTestDevice(
                    "B3EEABB8EE11C2BE770B684D95219ECB").tagForChildDirectedTreatment(true).build();
            adView.loadAd(adRequest);
        } else {
            adView = findViewById(R.id.bannerAds);
            // Collapsing to zero height keeps adView set, so onPause, onResume and onDestroy still
            // reach it.
            adView.getLayoutParams().height = 0;
        }

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.int_unit_id));
        // Set the AdListener.
        interstitialAd.setAdListener(new SelectFrameAdListener(Act_Select_Frame.this));

        loadInterstitial();
        viewPager = findViewById(R.id.viewPagers);
        // The pages come from the shared FrameApp.smallFrames list.
        ImagePagerAdapter adapter = new ImagePagerAdapter(Act_Select_Frame.this,
                FrameApp.smallFrames);
        viewPager.setAdapter(adapter);

        // Each listener is built with this activity, so it can reach the pager and the activity's
        // methods.
        findViewById(R.id.txtDones).setOnClickListener(new FrameSelectClickListener(this));
        findViewById(R.id.imgPreviews).setOnClickListener(
                new PreviousFrameClickListener(Act_Select_Frame.this));
        findViewById(R.id.imgNext).setOnClickListener(new NextFrameClickListener(Act_Select_Frame.this));

    }

    @Override
    protected void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }
}
