/*
 * Builds the main screen's pages. The constructor stores a typed array of drawables in
 * MainActivity. Each page is a MainSectionFragment that gets the drawable resource id at its
 * position, and the page count comes from a resource.
 */
package unnamed;

import android.app.Fragment;
import android.app.FragmentManager;
import android.os.Bundle;

import com.dorranix.R;
import com.dorranix.activity.MainActivity;

public class MainPagerAdapter extends TabPagerAdapter {
	final MainActivity activity;

	public MainPagerAdapter(MainActivity activity,
			FragmentManager fragmentManager) {
		super(fragmentManager);
		this.activity = activity;
		MainActivity.setIconArray(activity, activity.getResources().obtainTypedArray(
				R.array.main_drawables));
	}

	@Override
	public Fragment createFragment(int position) {
		// getResourceId returns the default 0 when the position has no resource in the array.
		int res = MainActivity.getIconArray(activity).getResourceId(position, 0);
		Fragment fragment = new MainSectionFragment(activity);
		Bundle args = new Bundle();
		args.putInt(MainSectionFragment.class.getSimpleName(), res);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public int getCount() {
		return activity.getResources().getInteger(R.integer.main_view_pager_size);
	}
}
