/*
 * Shows an exit screen whose close button finishes it through CloseClickListener and whose back
 * button is handled by ExitToSplashClickListener. When a network is available it also shows a web
 * view loading a page built from the decrypted ad key; otherwise the web view is removed from the
 * layout.
 */
package com.DalvaRel.RepublicDayPhotoFrame;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

public class A1Exit extends Activity {

	ImageView closeView, backView;
	public static String shineTag = "shine";
	private WebView adWebView;
	private int screenWidth;

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void onCreate(Bundle b) {
		super.onCreate(b);
		setContentView(R.layout.a_exit);
		closeView = findViewById(R.id.imgCLoseView);
		backView = findViewById(R.id.imgBackView);

		closeView.setOnClickListener(new CloseClickListener(A1Exit.this));
		backView.setOnClickListener(new ExitToSplashClickListener(A1Exit.this));

		// Any exception while finding or setting up the web view is caught here, so the two
		// buttons wired above still work.
		try {
			adWebView = findViewById(R.id.webAds);
			screenWidth = getWindowManager().getDefaultDisplay().getWidth();

			if (FrameApp.isNetworkAvailable(getApplicationContext())) {
				ViewGroup.LayoutParams webParams;
				webParams = adWebView.getLayoutParams();
				adWebView.setLayoutParams(webParams);
				// JavaScript and DOM storage are enabled, and wide viewport with overview mode
				// scales the page to fit the view's width.
				adWebView.getSettings().setJavaScriptEnabled(true);
				adWebView.getSettings().setLoadWithOverviewMode(true);
				adWebView.getSettings().setUseWideViewPort(true);
				adWebView.getSettings().setDomStorageEnabled(true);
				// The base address is the decrypted value of FrameApp.google_ad_key, with the exit
				// page path appended to it.
				adWebView.loadUrl(Act_Saved_Image.decrypt(FrameApp.google_ad_key) + "exit/"
						+ "pfpe_exit" + ".html");
				// A transparent web view lets the layout behind it show through.
				adWebView.setBackgroundColor(Color.TRANSPARENT);
				adWebView.setVisibility(View.VISIBLE);
			} else {
				adWebView.setVisibility(View.GONE);
			}
		} catch (Exception e) {
		}

	}

}
