/*
 * Shows one image, whose path arrives in the "imgPath" intent extra, with delete and share buttons
 * handled by DeleteClickListener and ShareClickListener. The path is kept in the public static
 * imagePath, so it outlives this instance. A banner ad loads only when a network is present, and
 * the bitmap is recycled when the screen is destroyed.
 */
package com.DalvaRel.RepublicDayPhotoFrame;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class Act_Share_Delete extends Activity
{

    ImageView deleteView, shareView;
    private Bitmap bitmap;
    /**
     * Not assigned in this class; Act_Share reads it as the image path when FrameApp.saveFlag is
     * 1.
     */
    public static String sharePath;
    public static String imagePath;
    private ImageView imageView;
    private AdView adView;

    @Override
    protected void onCreate(Bundle b) {
        super.onCreate(b);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.act_share_delete);

        try {
            if (FrameApp.isNetworkAvailable(getApplicationContext())) {
                adView = findViewById(R.id.bannerAds);
                adView.setVisibility(View.VISIBLE);
                AdRequest adRequest = new AdRequest.Builder().addTestDevice(
                        "B3EEABB8EE11C2BE770B684D95219ECB").tagForChildDirectedTreatment(true)
                        .build();
                adView.loadAd(adRequest);
            }
        } catch (Exception e) {
        }

        imageView = findViewById(R.id.imgViewBitmap);
        imagePath = getIntent().getStringExtra("imgPath");
        // A missing extra or an unreadable file makes decodeFile return null, and setImageBitmap
        // with null leaves the view empty.
        bitmap = BitmapFactory.decodeFile(imagePath);
        imageView.setImageBitmap(bitmap);
        imageView.invalidate();
        deleteView = findViewById(R.id.imgDelete123);
        shareView = findViewById(R.id.imgShare123);
        deleteView.setOnClickListener(new DeleteClickListener(Act_Share_Delete.this));
        shareView.setOnClickListener(new ShareClickListener(Act_Share_Delete.this));
    }

    @Override
    protected void onDestroy() {
        if (bitmap != null) {
            // Recycling frees the pixel memory at once, and clearing the field keeps anything from
            // drawing the recycled bitmap.
            bitmap.recycle();
            bitmap = null;
        }
        // adView stays null offline, since it is only looked up when a network is present.
        if (adView != null) {
            adView.destroy();
        }
        System.gc();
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
    protected void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }
}
