/*
 * Sets up process-wide services once when the application starts: an analytics tracker kept in a
 * static field for other code to fetch, billing setup, the shared image loader with its display
 * defaults and caches, and the preference store. Everything runs in onCreate, so the static
 * tracker is null until the application object has been created.
 */
package com.dorranix;

import android.app.Application;
import android.graphics.Bitmap;
import android.os.Handler;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.decode.BaseImageDecoder;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.nostra13.universalimageloader.utils.StorageUtils;

import java.io.File;

import unnamed.BillingHelper;
import unnamed.PreferenceStore;

public class BaseApplication extends Application {

	/**
	 * Null until onCreate runs; getTracker returns whatever is held here, so a caller that runs
	 * earlier gets null.
	 */
	private static Tracker tracker = null;
	private static String analyticsId = "";

	public static Tracker getTracker() {

		return tracker;
	}

	@Override
	public void onCreate() {

		super.onCreate();

		// The property id is read from resources, and one tracker for that id is created on each
		// process start.
		analyticsId = getString(R.string.google_analytics_property_id);
		tracker = GoogleAnalytics.getInstance(this).newTracker(analyticsId);

		BillingHelper.startSetup(this);

		// These defaults apply to every display call that passes no options of its own. They set
		// stub, empty and error drawables, a one-second delay before loading, caching in memory
		// and on disk, and power-of-two downsampling. Results are posted through the Handler
		// created here during onCreate.
		DisplayImageOptions options = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.ic_stub)
				.showImageForEmptyUri(R.drawable.ic_empty)
				.showImageOnFail(R.drawable.ic_error).resetViewBeforeLoading(false)
				.delayBeforeLoading(1000).cacheInMemory(true).cacheOnDisk(true)
				.considerExifParams(false).imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
				.bitmapConfig(Bitmap.Config.ARGB_8888).displayer(new SimpleBitmapDisplayer())
				.handler(new Handler()).build();

		File cacheDir = StorageUtils.getCacheDirectory(this);
		// Three loader threads just below normal priority take requests first in, first out. The
		// memory cache is an LRU of 2 * 1024 * 1024 = 2,097,152 bytes. The disk cache lives in the
		// app's cache directory, with file names derived from hash codes.
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(this).memoryCacheExtraOptions(480, 800).threadPoolSize(3)
				.threadPriority(Thread.NORM_PRIORITY - 1).tasksProcessingOrder(QueueProcessingType.FIFO)
				.denyCacheImageMultipleSizesInMemory().memoryCache(new LruMemoryCache(2 * 1024 * 1024))
				.memoryCacheSize(2 * 1024 * 1024).memoryCacheSizePercentage(13).diskCache(new UnlimitedDiskCache(cacheDir))
				.diskCacheSize(50 * 1024 * 1024).diskCacheFileCount(100).diskCacheFileNameGenerator(new HashCodeFileNameGenerator())
				.imageDownloader(new BaseImageDownloader(this)).imageDecoder(new BaseImageDecoder(false))
				.defaultDisplayImageOptions(options).build();

		// The loader must be initialised before any ImageLoader display call elsewhere in the app.
		ImageLoader.getInstance().init(config);
		// The store is initialised before removeDownloadItems is called with the same context.
		PreferenceStore.init(this);
		PreferenceStore.removeDownloadItems(this);
	}
}
