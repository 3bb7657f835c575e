/*
 * Application subclass whose static fields hold process-wide state that the screens read and write
 * directly: screen size, the last saved file name, a save flag, a shared bitmap, a store search
 * URI, and tables of drawable resources for text textures, large images and small frames.
 * isNetworkAvailable is its one method, and every value lasts only while the process lives.
 */
package com.DalvaRel.RepublicDayPhotoFrame;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class FrameApp  extends Application{

	/**
	 * Encrypted base address of the web pages on the start, share and exit screens; they read it
	 * through Act_Saved_Image.decrypt.
	 */
	public static String google_ad_key="8DJPfg3vUhnO0V/dKF/CFx055Q6RcgesQGO7SjG8ZApvZjk4DjrNipdza5JwEIJC";
	public static  String appname="appnames";
	public static  String imagename="appname";
	/**
	 * Both start at 0 until code elsewhere assigns them; FileItemAdapter sizes its thumbnails from
	 * screenWidth.
	 */
	public static int screenWidth=0;

	public static int screenHeight=0;


	public static boolean isNetworkAvailable(Context context){

		ConnectivityManager connectivityManager=(ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);

		NetworkInfo networkInfo=connectivityManager.getActiveNetworkInfo();

		// When there is no active network, the call returns null and the result is false; a
		// network that is still connecting already counts as available.
		return networkInfo!=null && networkInfo.isConnectedOrConnecting();
	}

	/**
	 * SaveBitmapTask sets this to the app name, an underscore and the time in milliseconds,
	 * without the .png that BitmapSaver appends.
	 */
	public static String savedFileName;
	public static String imageExtension=".png";
	/**
	 * SaveBitmapTask resets it to 0 after a successful save.
	 */
	public static int saveFlag=0;
	public static Bitmap sharedBitmap=null;
	public static String moreAppsUrl="market://search?q=pub:Photo+Frame+Photo+Editor";



	public static int[] candyTextures={
		R.drawable.text_candy_1,
		R.drawable.text_candy_2,
		R.drawable.text_candy_3,
		R.drawable.text_candy_4,
		R.drawable.text_candy_5,
		R.drawable.text_candy_6,
		R.drawable.text_candy_7,
		R.drawable.text_candy_8,
		R.drawable.text_candy_9,
		R.drawable.text_candy_10

	};


	public static int[] blurTextures={
		R.drawable.text_blur_1,
		R.drawable.text_blur_2,
		R.drawable.text_blur_3,
		R.drawable.text_blur_4,
		R.drawable.text_blur_5,
		R.drawable.text_blur_6,
		R.drawable.text_blur_7,
		R.drawable.text_blur_8,
		R.drawable.text_blur_9,
		R.drawable.text_blur_10

	};

	

	/**
	 * The order is not numeric: index 4 holds text_texture_6 and index 8 holds text_texture_5.
	 */
	public static int[] textTextures={
		R.drawable.text_texture_1,
		R.drawable.text_texture_2,
		R.drawable.text_texture_3,
		R.drawable.text_texture_4,
		R.drawable.text_texture_6,
		R.drawable.text_texture_7,
		R.drawable.text_texture_8,
		R.drawable.text_texture_9,
		R.drawable.text_texture_5,
		R.drawable.text_texture_10

	};

	

	/**
	 * Has 15 entries, the same count as smallFrames.
	 */
	public static int [] bigImages={
		R.drawable.big_image_1,R.drawable.big_image_2,R.drawable.big_image_3,
		R.drawable.big_image_4,R.drawable.big_image_5,R.drawable.big_image_6,
		R.drawable.big_image_7,R.drawable.big_image_8,R.drawable.big_image_9,
		R.drawable.big_image_10,R.drawable.big_image_11,R.drawable.big_image_12,
		R.drawable.big_image_13,R.drawable.big_image_14,R.drawable.big_image_15
	};



	public static int [] smallFrames={
		R.drawable.small_frame_1, R.drawable.small_frame_2, R.drawable.small_frame_3,
		R.drawable.small_frame_4, R.drawable.small_frame_5, R.drawable.small_frame_6,
		R.drawable.small_frame_7, R.drawable.small_frame_8, R.drawable.small_frame_9,
		R.drawable.small_frame_10, R.drawable.small_frame_11, R.drawable.small_frame_12,
		R.drawable.small_frame_13, R.drawable.small_frame_14, R.drawable.small_frame_15
	};




	public static int selectedIndex=0;

}
