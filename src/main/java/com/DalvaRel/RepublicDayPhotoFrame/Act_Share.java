/*
 * Shows a preview of a saved image, decodes the same image into shareBitmap, and hands the share
 * button to ShareAllClickListener. The path depends on FrameApp.saveFlag: it is either the static
 * path held by Act_Share_Delete, or a file in the save folder named from FrameApp.savedFileName
 * and FrameApp.imageExtension. When a network is present a banner ad loads and a web view shows a
 * page built from Act_Saved_Image.decrypt; otherwise the banner collapses and the web view is
 * hidden. bitmapToUri turns a bitmap into a media store content URI.
 */
package com.DalvaRel.RepublicDayPhotoFrame;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.ByteArrayOutputStream;
import java.io.File;

public class Act_Share extends Activity {

	private ImageLoader imageLoader;
	private DisplayImageOptions displayOptions;
	private ImageView shareView, shareAllView;
	private AdView adView;
	private WebView webView;

	/**
	 * Full decoded image for sharing; BitmapFactory.decodeFile gives null for a missing or
	 * unreadable file, so users of this field must allow for null.
	 */
	Bitmap shareBitmap;
	private File shareFile;

	/**
	 * Inserts the bitmap into the system image store and returns its content URI, or null when the
	 * store takes no image. The JPEG bytes written to the stream are never read; insertImage takes
	 * the bitmap itself.
	 */
	public Uri bitmapToUri(Context inContext, Bitmap inImage) {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
		// Each call adds a new entry titled "Title" to the device's image store.
		String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage,
				"Title", null);
		return path == null ? null : Uri.parse(path);
	}

	@SuppressLint({ "NewApi", "SetJavaScriptEnabled" })
	@Override
	protected void onCreate(Bundle b) {
		super.onCreate(b);
		setContentView(R.layout.act_share);
		if (FrameApp.isNetworkAvailable(getApplicationContext())) {
			adView = findViewById(R.id.bannerAds);
			AdRequest adRequest = new AdRequest.Builder().addTestDevice(
					"B3EEABB8EE11C2BE770B684D95219ECB").tagForChildDirectedTreatment(true).build();
			adView.loadAd(adRequest);
		} else {
			adView = findViewById(R.id.bannerAds);
			// A zero-height banner keeps adView set for the lifecycle methods below.
			adView.getLayoutParams().height = 0;
		}

		// Failures while setting up the web view are caught, so the preview and share button below
		// are still set up.
		try {
			webView = findViewById(R.id.webAds);
			if (FrameApp.isNetworkAvailable(getApplicationContext())) {
				webView.getSettings().setJavaScriptEnabled(true);
				webView.getSettings().setLoadWithOverviewMode(true);
				webView.getSettings().setUseWideViewPort(true);
				webView.getSettings().setDomStorageEnabled(true);
				// The decrypted key serves as the base address, with the share page path appended.
				webView.loadUrl(Act_Saved_Image.decrypt(FrameApp.google_ad_key) + "share/"
						+ "pfpe_share" + ".html");
				webView.setBackgroundColor(Color.TRANSPARENT);
				webView.setVisibility(View.VISIBLE);
			} else {
				webView.setVisibility(View.GONE);
			}
		} catch (Exception e) {
		}

		shareView = findViewById(R.id.imgViewShare);
		imageLoader = ImageLoader.getInstance();
		// While the file loads the preview shows a loader drawable; an empty URI or a failed load
		// shows the system gallery icon.
		displayOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.image_loader1)
				.showImageForEmptyUri(android.R.drawable.ic_menu_gallery).showImageOnFail(android.R.drawable.ic_menu_gallery)
				.build();
		shareAllView = findViewById(R.id.imgShareAll);
		// A saveFlag of 1 means the image comes from Act_Share_Delete.sharePath; otherwise the
		// path is built from the save folder, FrameApp.savedFileName and FrameApp.imageExtension.
		if (FrameApp.saveFlag == 1) {
			imageLoader.displayImage("file://" + Act_Share_Delete.sharePath, shareView, displayOptions);
			shareBitmap = BitmapFactory.decodeFile(Act_Share_Delete.sharePath);
		} else {
			// The preview and the shared bitmap come from the same file.
			this.shareFile = new File(Environment.getExternalStorageDirectory() + "/2131099730/"
					+ FrameApp.savedFileName + FrameApp.imageExtension);
			imageLoader.displayImage("file://" + this.shareFile, shareView, displayOptions);
			shareBitmap = BitmapFactory.decodeFile(this.shareFile.getPath());
		}

		shareAllView.setOnClickListener(new ShareAllClickListener(Act_Share.this));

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
