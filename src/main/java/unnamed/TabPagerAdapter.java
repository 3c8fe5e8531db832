package unnamed;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager adapter whose pages are framework fragments. A page's fragment is made once by
 * createFragment and kept in the fragment manager under a tag of its pager and position, so it is
 * found again when the page comes back.
 */
public abstract class TabPagerAdapter extends PagerAdapter {
	private final FragmentManager fragmentManager;
	private final List<Fragment> addedFragments = new ArrayList<Fragment>();
	private FragmentTransaction transaction;

	public TabPagerAdapter(FragmentManager fragmentManager) {
		this.fragmentManager = fragmentManager;
	}

	/**
	 * Gives the fragment shown at the position.
	 */
	public abstract Fragment createFragment(int position);

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		if (transaction == null) {
			transaction = fragmentManager.beginTransaction();
		}
		String tag = "android:switcher:" + container.getId() + ":" + position;
		Fragment fragment = fragmentManager.findFragmentByTag(tag);
		if (fragment != null) {
			transaction.attach(fragment);
		} else {
			fragment = createFragment(position);
			transaction.add(container.getId(), fragment, tag);
			addedFragments.add(fragment);
		}
		return fragment;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		if (transaction == null) {
			transaction = fragmentManager.beginTransaction();
		}
		transaction.detach((Fragment) object);
	}

	@Override
	public void finishUpdate(ViewGroup container) {
		if (transaction != null) {
			transaction.commitAllowingStateLoss();
			transaction = null;
			fragmentManager.executePendingTransactions();
		}
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return ((Fragment) object).getView() == view;
	}

	/**
	 * Removes the fragments this adapter has added, so that a new adapter on the same pager builds
	 * fresh pages.
	 */
	public void clearFragments() {
		FragmentTransaction removal = fragmentManager.beginTransaction();
		for (Fragment fragment : addedFragments) {
			removal.remove(fragment);
		}
		removal.commitAllowingStateLoss();
		fragmentManager.executePendingTransactions();
		addedFragments.clear();
	}
}
