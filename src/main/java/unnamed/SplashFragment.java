/*
 * Splash content fragment that only inflates the splash layout; the stored activity reference is
 * not used to build the view.
 */
package unnamed;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorranix.R;
import com.dorranix.activity.SplashActivity;

public class SplashFragment extends Fragment {
	/**
	 * Null when the framework rebuilds the fragment through the no-argument constructor.
	 */
	final SplashActivity activity;

	/**
	 * The framework recreates the fragment through this constructor.
	 */
	public SplashFragment() {
		this(null);
	}

	public SplashFragment(SplashActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// attachToRoot is false because the framework adds the returned view to the container
		// itself.
		View rootView = inflater.inflate(R.layout.fragment_splash, container,
				false);
		return rootView;
	}
}
