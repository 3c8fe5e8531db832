/*
 * Base activity for screens with a banner ad. Subclasses call loadAd after setting a layout that
 * contains the adView id, and the lifecycle overrides then pause, resume and destroy that view.
 * The field stays null until loadAd runs, which is why each override checks for null.
 */
package com.dorranix.activity;

import android.support.v4.app.FragmentActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.dorranix.R;

import unnamed.AdsListener;

public abstract class AdsFragmentActivity extends FragmentActivity {

	private AdView adView;

	public static AdView getAdView(AdsFragmentActivity adsFragmentActivity) {

		return adsFragmentActivity.adView;
	}

	void loadAd() {

		adView = (AdView) findViewById(R.id.adView);
		adView.setAdListener(new AdsListener(this));

		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
	}

	@Override
	protected void onDestroy() {

		if (adView != null) {
			adView.destroy();
		}

		super.onDestroy();
	}

	@Override
	protected void onPause() {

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
