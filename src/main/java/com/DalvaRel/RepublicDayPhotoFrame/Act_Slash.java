/*
 * Runs the start screen: it stores the app name and screen size in FrameApp, starts an
 * interstitial load, and shows a web page when a network is present. Four buttons each get a click
 * listener built with this activity. checkStoragePermission asks for write access on API 23 and
 * later and reports whether it was already held; a denial reported to onRequestPermissionsResult
 * opens an explanation dialog. Back opens A1Exit when online, or asks for confirmation offline.
 */
package com.DalvaRel.RepublicDayPhotoFrame;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class Act_Slash extends Activity {

	private InterstitialAd interstitialAd;
	private WebView webView;

	final void showInterstitial() {
		// Show the ad if it's ready, otherwise start loading it.
		if (interstitialAd != null
				&& interstitialAd.isLoaded()) {
			interstitialAd.show();
		} else {
			loadInterstitial();
		}
	}

	final void loadInterstitial() {
		if (!interstitialAd.isLoaded()) {
			AdRequest adRequest = new AdRequest.Builder()
					.tagForChildDirectedTreatment(true).build();
			interstitialAd.loadAd(adRequest);
		}
	}

	@SuppressLint("NewApi")
	public boolean checkStoragePermission() {
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
			int permissionCheck = checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
			if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
				ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},1);
				return false;
			}else{
				return true;
			}
		}else{
			return true;
		}
	}

	@SuppressLint("NewApi")
	@Override
	public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
		super.onRequestPermissionsResult(requestCode,permissions,grantResults);
		// Only a denial is handled: it opens the permission dialog explaining the request. A
		// cancelled request, with no results, counts as a denial.
		if(grantResults.length > 0 && grantResults[0]==PackageManager.PERMISSION_GRANTED){
		}else{
			showPermissionDialog();
		}
	}

	@SuppressLint("InlinedApi")
	@Override
	public void onBackPressed() {
		try {
			if (FrameApp.isNetworkAvailable(getApplicationContext())) {
				Intent i = new Intent(Act_Slash.this, A1Exit.class);
				i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
				i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(i);
				// finish removes the start screen, so it is not left behind A1Exit.
				finish();
			} else {
				AlertDialog.Builder alertDialog = new AlertDialog.Builder(
						this);
				alertDialog.setMessage("Are you sure want to Exit ?");
				// Being cancelable, the dialog closes on back or an outside tap without calling
				// either button listener.
				alertDialog.setCancelable(true);

				alertDialog.setPositiveButton("Yes",
						new ExitAppClickListener(Act_Slash.this));

				alertDialog.setNegativeButton("No",
						new CancelDialogClickListener(Act_Slash.this));
				alertDialog.create().show();
			}
		} catch (Exception e) {
		}

	}

	@SuppressLint({ "NewApi", "SetJavaScriptEnabled" })
	@Override
	protected void onCreate(Bundle b) {
		super.onCreate(b);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.act_slash2);

		// The app name comes from the app_name string resource and is kept in a shared FrameApp
		// field.
		FrameApp.appname = getResources().getString(R.string.app_name);

		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getString(R.string.int_unit_id));
		// Set the AdListener.
		interstitialAd.setAdListener(new SplashAdListener(this));
		loadInterstitial();

		// Display.getSize gives the usable size in pixels, leaving out system decorations such as
		// the navigation bar; it goes into the shared FrameApp fields.
		Display display = getWindowManager().getDefaultDisplay();
		Point size = new Point();
		display.getSize(size);
		FrameApp.screenWidth = size.x;
		FrameApp.screenHeight = size.y;
		try {
			webView = findViewById(R.id.webAds);
			if (FrameApp.isNetworkAvailable(getApplicationContext())) {
				webView.getSettings().setJavaScriptEnabled(true);
				webView.getSettings().setLoadWithOverviewMode(true);
				webView.getSettings().setUseWideViewPort(true);
				webView.getSettings().setDomStorageEnabled(true);
				// The start page address is the decrypted key plus the start page path.
				webView.loadUrl(Act_Saved_Image.decrypt(FrameApp.google_ad_key)
						+ "start/" + "pfpe_start" + ".html");
				// A transparent web view lets the start layout show through.
				webView.setBackgroundColor(Color.TRANSPARENT);
				webView.setVisibility(View.VISIBLE);
			} else {
				webView.setVisibility(View.GONE);
			}
		} catch (Exception e) {
		}
		
		findViewById(R.id.imgStart).setOnClickListener(
				new StartFrameClickListener(Act_Slash.this));
		findViewById(R.id.imgCreation).setOnClickListener(
				new StartSavedClickListener(Act_Slash.this));
		findViewById(R.id.imgRate).setOnClickListener(
				new RateMarketClickListener(Act_Slash.this));
		findViewById(R.id.imgMore).setOnClickListener(
				new MarketUrlClickListener(Act_Slash.this));

	}

	private void showPermissionDialog() {
		// A fullscreen no-title theme with a transparent window background means only the
		// dialog_permition layout's own drawing shows.
		final Dialog dialog = new Dialog(Act_Slash.this,
				android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.dialog_permition);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		// Outside touches don't dismiss it, so the user normally leaves through one of the two
		// buttons.
		dialog.setCanceledOnTouchOutside(false);

		Button btnlater, btnlet;
		btnlater = dialog.findViewById(R.id.buttonLater);
		btnlet = dialog.findViewById(R.id.buttonLetDo);

		btnlater.setOnClickListener(new DialogDismissClickListener(Act_Slash.this,dialog));
		btnlet.setOnClickListener(new LetDoClickListener(Act_Slash.this,dialog));
		dialog.show();
	}
}
