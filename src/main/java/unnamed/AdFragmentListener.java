/*
 * Shows the AdFragment's banner once an ad loads, and logs an analytics event named after the
 * hosting activity's class when the user opens the ad.
 */
package unnamed;

import android.view.View;

import com.dorranix.R;
import com.google.android.gms.ads.AdListener;

class AdFragmentListener extends AdListener {

	final AdFragment fragment;

	AdFragmentListener(AdFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onAdLoaded() {
		super.onAdLoaded();

		this.fragment.adView.setVisibility(View.VISIBLE);
	}

	@Override
	public void onAdOpened() {
		super.onAdOpened();

		AppUtils.trackEvent(this.fragment.getActivity().getClass().getSimpleName(), this.fragment.getString(R.string.action_click_on_ad));
	}

}
