package com.DalvaRel.RepublicDayPhotoFrame;

import com.google.android.gms.ads.AdListener;

/**
 * Reloads the interstitial ad once it has been closed.
 */
class InterstitialAdListener extends AdListener {

	/**
	 * Holds the task, not a fragment, despite the field's name.
	 */
	final SaveBitmapTask mDashboardFragment;

	InterstitialAdListener(SaveBitmapTask dashboardFragment) {
		mDashboardFragment = dashboardFragment;
	}

	@Override
	public void onAdClosed() {

		mDashboardFragment.loadAd();
	}
}
