/*
 * Saves an edited bitmap in the background and then moves to the share screen. The constructor
 * records the size, starts loading an interstitial ad and prepares a progress dialog. onPreExecute
 * shows the dialog and doInBackground crops and writes the file. onPostExecute dismisses the
 * dialog and reports the result; on success it also opens Act_Share and shows the ad if it has
 * loaded. InterstitialAdListener reloads the ad after it closes.
 */
package com.DalvaRel.RepublicDayPhotoFrame;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Calendar;

public class SaveBitmapTask extends AsyncTask<Void, Void, Void>{

	private Context context;
	private Bitmap bitmap;
	private boolean saveSucceeded;
	private int width;
	private int height;
	private ProgressDialog progressDialog;


	private InterstitialAd interstitialAd;
	private Bitmap cropTransparent(Bitmap sourceBitmap)
	{
		int minX = sourceBitmap.getWidth();
		int minY = sourceBitmap.getHeight();
		int maxX = 0, maxY = 0;
		for (int y = 0; y < sourceBitmap.getHeight(); y++)
		{
			for (int x = 0; x < sourceBitmap.getWidth(); x++)
			{
				// Any non-zero ARGB value counts as content, so a fully transparent pixel with
				// colour bits set still widens the box; the scan calls getPixel width times height
				// times.
				if (sourceBitmap.getPixel(x, y) != 0)
				{
					if (x < minX)
						minX = x;
					if (x > maxX)
						maxX = x;
					if (y < minY)
						minY = y;
					if (y > maxY)
						maxY = y;
				}
			}
		}
		// The box includes the last column and row, e.g. pixels at x 2..5 give width 4. No visible
		// pixel at all returns the source uncropped.
		int cropWidth = maxX - minX + 1;
		// With no content pixel, minX stays at the width and maxX at 0, e.g. 0 - 100 + 1 = -99 for
		// a width of 100.
		int cropHeight = maxY - minY + 1;

		// crop bitmap to non-transparent area, or keep it whole if there is nothing to crop:
		return cropWidth > 0 && cropHeight > 0
				? Bitmap.createBitmap(sourceBitmap, minX, minY, cropWidth, cropHeight)
				: sourceBitmap;
	}

	/**
	 * context must be an Activity, since it backs a ProgressDialog and a startActivity call made
	 * without a new-task flag.
	 */
	public SaveBitmapTask(Context context, Bitmap bitmap) {
		this.context = context;
		width = bitmap.getWidth();
		height = bitmap.getHeight();
		interstitialAd = new InterstitialAd(this.context);
		interstitialAd.setAdUnitId(this.context.getString(R.string.int_unit_id));
		interstitialAd.setAdListener(new InterstitialAdListener(this));
		loadAd();		
		this.bitmap = bitmap;
		progressDialog = new ProgressDialog(context);
		progressDialog.setCancelable(false);
		progressDialog.setMessage(context.getString(R.string.saveMsg));
	}

	protected Void saveBitmap(Void... params) {
		// width and height come from the uncropped bitmap. A zero size skips saving, so
		// saveSucceeded stays false and Saving Failed is shown.
		if(width!=0&&height!=0){
			bitmap = cropTransparent(bitmap);
			FrameApp.savedFileName=context.getString(R.string.app_name)+"_"+Calendar.getInstance().getTimeInMillis();
			saveSucceeded = BitmapSaver.saveBitmapToFile(bitmap,width,height, FrameApp.savedFileName);
		}
		return null;

	}

	protected void onSaveFinished(Void result){

		if(progressDialog!=null) progressDialog.dismiss();


		if(saveSucceeded )
		{
			FrameApp.saveFlag=0;
			Toast.makeText(context, "Saving Success", Toast.LENGTH_SHORT).show();

			Intent share = new Intent(context, Act_Share.class);
			context.startActivity(share);
			showAdOrLoad();
		}else{
			Toast.makeText(context, "Saving Failed", Toast.LENGTH_SHORT).show();
		}
		super.onPostExecute(result);
	}

	@Override
	protected Void doInBackground(Void... params) {
		saveBitmap(params);
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		onSaveFinished(result);
	}

	@Override
	protected void onPreExecute() {
		if(progressDialog!=null) progressDialog.show();

		super.onPreExecute();
	}

	private void showAdOrLoad() {
		if (interstitialAd != null && interstitialAd.isLoaded()) {
			interstitialAd.show();
		} else {
			loadAd();
		}
	}

	final void loadAd() {

		// Sends a request only while no ad is loaded; the request is tagged for child-directed
		// treatment.
		if (!interstitialAd.isLoaded()) {

			AdRequest adRequest = new AdRequest.Builder().tagForChildDirectedTreatment(true).build();

			interstitialAd.loadAd(adRequest);

		}
	}
}
