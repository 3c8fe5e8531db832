package com.dorranix.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.DrawerLayout;
import android.util.SparseIntArray;

import com.dorranix.R;
import com.dorranix.fragment.NavigationDrawerFragment;

import unnamed.AppUtils;
import unnamed.PositionListener;

/**
 * This class is the base class for all the activities that are required to
 * have a navigation drawer implemented with them. It also implements the
 * {@link PositionListener} interface so the activities that inherit from this
 * base class automatically have an implementation that handles the selection
 * of items from the drawer.
 */
public abstract class BaseActivity extends FragmentActivity implements PositionListener {

	private NavigationDrawerFragment navigationDrawer;
	private int selectedPosition;

	/**
	 * Maps drawer positions 0 to 3 to section drawables. MainActivity maps the same drawables to
	 * activity classes, so both tables must stay in step.
	 */
	public static final SparseIntArray drawableIds = new SparseIntArray();

	static {
		drawableIds.append(0, R.drawable.levels);
		drawableIds.append(1, R.drawable.songs);
		drawableIds.append(2, R.drawable.backingtracks);
		drawableIds.append(3, R.drawable.listens);
	}

	@Override
	public void onPositionSelected(int position) {

		// Re-selecting the current section does nothing. Any other position launches that section
		// through MainActivity.
		if (selectedPosition != position) {
			// A position outside 0 to 3 yields 0 from get, which matches no activity, so nothing
			// is launched.
			MainActivity.launchSection(this, drawableIds.get(position), NavigationDrawerFragment.class.getSimpleName());
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		AppUtils.setActionBarBackground(this);

		setContentView(R.layout.activity_navigation_drawer);

		// Defaults to the levels position when no page extra is passed. The static drawer field is
		// set before setUp so the drawer can show it.
		selectedPosition = getIntent().getIntExtra(Integer.class.getSimpleName(), getResources().getInteger(R.integer.levels_position));
		NavigationDrawerFragment.selectedPosition = selectedPosition;

		navigationDrawer = (NavigationDrawerFragment) getFragmentManager().findFragmentById(R.id.navigation_drawer);
		navigationDrawer.setUp(R.id.navigation_drawer, (DrawerLayout) findViewById(R.id.drawer_layout));

		// The selected position equals the current one, so this call launches nothing.
		onPositionSelected(selectedPosition);
	}
}
