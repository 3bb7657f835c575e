package com.DalvaRel.RepublicDayPhotoFrame;

import com.google.android.gms.ads.AdListener;

/**
 * Reloads the interstitial ad once it has been closed.
 */
class InterstitialAdListener extends AdListener {

	final SaveBitmapTask task;

	InterstitialAdListener(SaveBitmapTask task) {
		this.task = task;
	}

	@Override
	public void onAdClosed() {

		task.loadAd();
	}
}
