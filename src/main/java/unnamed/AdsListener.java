/*
 * Reacts to ad events for an ad-hosting activity: it reveals the activity's ad view once an ad
 * loads and records an analytics event when the user opens an ad.
 */
package unnamed;

import android.view.View;

import com.dorranix.R;
import com.google.android.gms.ads.AdListener;
import com.dorranix.activity.AdsFragmentActivity;

public class AdsListener extends AdListener {
	final AdsFragmentActivity activity;

	public AdsListener(AdsFragmentActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onAdLoaded() {
		super.onAdLoaded();
		// The ad view is made visible only here; nothing in this listener hides it again.
		AdsFragmentActivity.getAdView(activity).setVisibility(View.VISIBLE);
	}

	@Override
	public void onAdOpened() {
		super.onAdOpened();
		// The event category is this listener's simple class name.
		AppUtils
				.trackEvent(
						this.getClass().getSimpleName(),
						activity.getString(R.string.action_click_on_ad));
	}

}
