/*
 * Lists the images saved in a folder on external storage as a grid, in the order set by
 * SavedFileComparator, and shows banner and interstitial ads. onResume rebuilds the list through
 * loadSavedFiles each time the screen comes back, so files added or removed elsewhere show up, and
 * an empty list swaps the grid for a message view. The static decrypt turns an encoded string into
 * text and is called by the other screens to build web page addresses.
 */
package com.DalvaRel.RepublicDayPhotoFrame;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.util.Base64;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

@SuppressLint("SimpleDateFormat")
public class Act_Saved_Image extends Activity {

	private GridView gridView;
	private AdView adView;
	/**
	 * Each entry's label is the file's last-modified time in this pattern: abbreviated month, day,
	 * 12-hour time and an AM/PM marker.
	 */
	private static final SimpleDateFormat dateFormat = new SimpleDateFormat("MMM dd hh:mm aaa");
	private FileItemAdapter adapter;
	/**
	 * Raw list of FileItem entries; loadSavedFiles replaces it with a new list on each call, and
	 * the grid's adapter is built on that list.
	 */
	ArrayList items = new ArrayList();
	InterstitialAd interstitialAd;

	/**
	 * Decrypts a Base64 string with DES, using the UTF-8 bytes of ResourceImageAdapter.tag1
	 * as the key. On any checked crypto or encoding failure the input is returned unchanged, so
	 * callers always get a non-null string when given one.
	 */
	public static String decrypt(String encryptedText) {
		// Starting from the input means any caught failure falls through and returns the input
		// as-is.
		String decryptedText = encryptedText;
		try {
			// DESKeySpec uses the first 8 bytes of the key material and throws InvalidKeyException
			// when fewer than 8 are given.
			DESKeySpec keySpec = new DESKeySpec(ResourceImageAdapter.tag1.getBytes("UTF8"));
			SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
			SecretKey key = keyFactory.generateSecret(keySpec);
			byte[] encryptedBytes = Base64.decode(encryptedText, Base64.DEFAULT);
			// cipher is not thread safe
			Cipher cipher = Cipher.getInstance("DES");
			cipher.init(Cipher.DECRYPT_MODE, key);
			byte[] decryptedBytes = cipher.doFinal(encryptedBytes);
			// new String uses the platform default charset to turn the plaintext bytes back into
			// text.
			decryptedText = new String(decryptedBytes);

		} catch (InvalidKeyException e) {
			e.printStackTrace();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (InvalidKeySpecException e) {
			e.printStackTrace();
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		} catch (BadPaddingException e) {
			e.printStackTrace();
		} catch (NoSuchPaddingException e) {
			e.printStackTrace();
		} catch (IllegalBlockSizeException e) {
			e.printStackTrace();
		}
		return decryptedText;
	}

	private void loadSavedFiles() {
		items = new ArrayList();
		// Act_Share builds its file path from this same folder when it opens a freshly saved
		// image.
		File folder = new File(Environment.getExternalStorageDirectory() + "/2131099730");
		// A missing or unlistable folder leaves the list empty, which onResume shows as the empty
		// message.
		if (folder.exists()) {
			// SavedFileFilter decides which entries count; listFiles returns null on an I/O error,
			// which ends the load with an empty list.
			File[] savedFiles = folder.listFiles(new SavedFileFilter(this));
			if (savedFiles == null) {
				return;
			}
			// Items are appended in array order, so this sort fixes the grid order.
			Arrays.sort(savedFiles, new SavedFileComparator(this));
			for (int i = 0; i < savedFiles.length; i++) {
				items.add(new FileItem(dateFormat.format(new Date(savedFiles[i]
						.lastModified())), savedFiles[i].getAbsolutePath()));
			}
		}
	}

	final void showInterstitial() {
		// Show the ad if it's ready, otherwise start loading it.
		if (interstitialAd != null && interstitialAd.isLoaded()) {
			interstitialAd.show();
		} else {
			loadInterstitial();
		}
	}

	/**
	 * Requests a new interstitial only when none is loaded, so repeated calls don't replace a
	 * ready ad; interstitialAd must already exist, as onCreate sets it up first.
	 */
	final void loadInterstitial() {
		if (!interstitialAd.isLoaded()) {
			AdRequest adRequest = new AdRequest.Builder().tagForChildDirectedTreatment(true)
					.build();
			interstitialAd.loadAd(adRequest);
		}
	}

	@Override
	protected void onCreate(Bundle b) {
		super.onCreate(b);
		setContentView(R.layout.act_saved);
		// The interstitial is created and given its listener before loadInterstitial runs at the
		// end of onCreate.
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getString(R.string.int_unit_id));
		// Set the AdListener.
		interstitialAd.setAdListener(new SavedImageAdListener(this));
		// Initate banner load request
		if (FrameApp.isNetworkAvailable(getApplicationContext())) {
			adView = findViewById(R.id.bannerAds);
			AdRequest adRequest = new AdRequest.Builder().addTestDevice(
					"B3EEABB8EE11C2BE770B684D95219ECB").tagForChildDirectedTreatment(true).build();
			adView.loadAd(adRequest);
		} else {
			adView = findViewById(R.id.bannerAds);
			// Offline, the banner stays in the layout at zero height, so adView is still set for
			// the lifecycle calls.
			adView.getLayoutParams().height = 0;
		}
		loadInterstitial();
	}

	@Override
	public void onDestroy() {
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
		// Reloading here rather than in onCreate keeps the grid current after returning from
		// another screen.
		loadSavedFiles();
		gridView = findViewById(R.id.gvSaved);
		TextView messageView = findViewById(R.id.txtSaveMsg);
		if (items.size() > 0) {
			messageView.setVisibility(View.GONE);
			gridView.setVisibility(View.VISIBLE);
			// A new adapter is built each time over the freshly loaded list.
			adapter = new FileItemAdapter(this, R.layout.item_1, items);
			gridView.setAdapter(adapter);
			gridView.setOnItemClickListener(new SavedImageItemClickListener(Act_Saved_Image.this));
		} else {
			gridView.setVisibility(View.GONE);
			messageView.setVisibility(View.VISIBLE);
		}
		if (adView != null) {
			adView.resume();
		}
	}
}
