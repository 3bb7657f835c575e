/*
 * Configures the shared Universal Image Loader singleton once, when the application process
 * starts, so that screens such as Act_Share can call ImageLoader.getInstance() and display images.
 */
package com.DalvaRel.RepublicDayPhotoFrame;

import android.app.Application;
import android.content.Context;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

public class View_UniLoaders extends Application {

	public static void initImageLoader(Context context) {

		// The disk cache is capped at 52428800 bytes (50 MiB) with MD5-hashed file names, the
		// newest queued tasks run first (LIFO), and only one size of each image is kept in memory.
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context).threadPriority(3)
				.denyCacheImageMultipleSizesInMemory().diskCacheFileNameGenerator(new Md5FileNameGenerator()).diskCacheSize(52428800)
				.tasksProcessingOrder(QueueProcessingType.LIFO).writeDebugLogs().build();

		ImageLoader.getInstance().init(config);
	}

	@Override
	public void onCreate() {
		super.onCreate();
		initImageLoader(getApplicationContext());
	}

}
