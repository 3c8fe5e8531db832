/*
 * Ties a banner ad view to the fragment lifecycle. Subclasses call loadAd with their inflated root
 * view, and the lifecycle overrides then pause, resume and destroy that banner.
 */
package unnamed;

import android.app.Fragment;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.dorranix.R;

public abstract class AdFragment extends Fragment {

	AdView adView;

	/**
	 * Precondition: the view holds an element with id adView. Each lifecycle override skips the
	 * banner until this has run.
	 */
	void loadAd(View view) {
		this.adView = (AdView) view.findViewById(R.id.adView);
		this.adView.setAdListener(new AdFragmentListener(this));
		AdRequest adRequest = new AdRequest.Builder().build();
		this.adView.loadAd(adRequest);
	}

	@Override
	public void onDestroy() {
		if (this.adView != null) {
			this.adView.destroy();
		}
		super.onDestroy();
	}

	@Override
	public void onPause() {
		if (this.adView != null) {
			this.adView.pause();
		}
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();

		if (this.adView != null) {
			this.adView.resume();
		}
	}

}
