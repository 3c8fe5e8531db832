// Stand-in for the ad listener (ads can't be served here): told when the banner loaded and when an ad opened.
package com.google.android.gms.ads;

import android.util.Log;

public class AdListener {

	public void onAdLoaded() {
		Log.i("AdListener", "loaded");
	}

	public void onAdOpened() {
		Log.i("AdListener", "opened");
	}
}
