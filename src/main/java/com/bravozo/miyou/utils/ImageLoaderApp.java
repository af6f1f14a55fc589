/*
 * Application subclass that sets up the Universal Image Loader singleton once, when the process
 * starts, with memory and disk caching on by default for each display request.
 */
package com.bravozo.miyou.utils;

import android.app.Application;
import android.content.Context;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

public class ImageLoaderApp extends Application {

	@Override
	public void onCreate() {
		super.onCreate();
		// ImageLoader must be initialised before any use, and the application's onCreate runs
		// before the app's activities are created.
		initImageLoader(getApplicationContext());
	}

	public static void initImageLoader(Context context) {
		DisplayImageOptions options = new DisplayImageOptions.Builder()
		.cacheInMemory(true)
		.cacheOnDisk(true)
		.build();
		
		// The builder keeps the last value set for a property, so the later LIFO processing order
		// replaces FIFO. The disk cache holds at most 200 files named by MD5, and only one decoded
		// size per image is kept in memory.
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
				context)
				.defaultDisplayImageOptions(options)
				.threadPriority(3)
				.tasksProcessingOrder(QueueProcessingType.FIFO)
				.diskCacheFileCount(200)
				.denyCacheImageMultipleSizesInMemory()
				.diskCacheFileNameGenerator(new com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator())
				.tasksProcessingOrder(QueueProcessingType.LIFO).build();

		ImageLoader.getInstance().init(config);
	}

}
