package com.dorranix.fragment;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Fragment;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.dorranix.R;

import unnamed.NavigationDrawerAdapter;
import unnamed.NavigationDrawerItemClickListener;
import unnamed.NavigationDrawerRunnable;
import unnamed.NavigationDrawerToggle;
import unnamed.PositionListener;

/**
 * Fragment used for managing interactions for and presentation of a navigation
 * drawer.
 */
public class NavigationDrawerFragment extends Fragment
{
	/**
	 * Shared preference key tracking whether the user has already learned
	 * about the drawer.
	 */
	private static final String PREF_USER_LEARNED_DRAWER = "navigation_drawer_learned";

	/**
	 * The drawer toggle listens for open/close and reacts accordingly.
	 */
	private ActionBarDrawerToggle drawerToggle;

	private DrawerLayout drawerLayout;

	/**
	 * The drawer view, looked up by id in the activity's layout.
	 */
	private View fragmentContainerView;

	private ListView drawerListView;

	/**
	 * If set to <code>true</code>, the user already knows the drawer, so it is
	 * not opened automatically on setup.
	 */
	private boolean userLearnedDrawer;

	/**
	 * Whether the fragment was restored from a saved instance state.
	 */
	private boolean fromSavedInstanceState;

	/**
	 * Contains icons for each drawer items.
	 */
	private TypedArray drawerIcons;

	/**
	 * A callback interface that all activities containing this fragment must
	 * implement. This mechanism allows activities to be notified of item
	 * selections.
	 */
	private PositionListener callbacks;

	/**
	 * Static, so the position is shared by every instance and outlives a recreated fragment in the
	 * same process. It is also saved to and restored from the bundle.
	 */
	public static int selectedPosition = 0;

	private ActionBar getActionBar()
	{
		return getActivity().getActionBar();
	}

	public static TypedArray getDrawerIconsOf(NavigationDrawerFragment drawerFragment)
	{
		return drawerFragment.drawerIcons;
	}

	/**
	 * Marks the item as selected, closes the drawer and notifies the
	 * callbacks.
	 */
	private void selectItem(int position)
	{
		// Stored first so onSaveInstanceState and later view setup see it even when the list or
		// layout does not exist yet.
		selectedPosition = position;
		// selectItem may run before onCreateView or setUp, or after onDetach, so each collaborator
		// is checked separately.
		if (drawerListView != null)
		{
			drawerListView.setItemChecked(position, true);
		}
		if (drawerLayout != null)
		{
			drawerLayout.closeDrawer(fragmentContainerView);
		}
		if (callbacks != null)
		{
			callbacks.onPositionSelected(position);
		}
	}

	/**
	 * Static wrappers let other classes act on this fragment's private state given an instance.
	 */
	public static void selectPosition(NavigationDrawerFragment drawerFragment,
			int position)
	{
		drawerFragment.selectItem(position);
	}

	public static void setDrawerIconsOf(NavigationDrawerFragment drawerFragment,
			TypedArray newDrawerIcons)
	{
		drawerFragment.drawerIcons = newDrawerIcons;
	}

	public static void setUserLearnedDrawer(NavigationDrawerFragment drawerFragment,
			boolean userLearnedDrawer)
	{
		drawerFragment.userLearnedDrawer = userLearnedDrawer;
	}

	public static boolean isUserLearnedDrawer(NavigationDrawerFragment drawerFragment)
	{
		return drawerFragment.userLearnedDrawer;
	}

	public static ActionBarDrawerToggle getDrawerToggle(
			NavigationDrawerFragment drawerFragment)
	{
		return drawerFragment.drawerToggle;
	}

	/**
	 * Users of this fragment must call this method to set up the navigation
	 * drawer interactions.
	 *
	 * @param fragmentId
	 * The android:id of this fragment in its activity's layout.
	 * @param drawerLayout
	 * The DrawerLayout containing this fragment's UI.
	 */
	public void setUp(int fragmentId, DrawerLayout drawerLayout)
	{
		// The drawer view is looked up in the activity's layout, not in this fragment's own view.
		fragmentContainerView = getActivity().findViewById(fragmentId);
		this.drawerLayout = drawerLayout;
		// set a custom shadow that overlays the main content when the drawer
		// opens
		this.drawerLayout.setDrawerShadow(R.drawable.drawer_shadow,
				GravityCompat.START);
		// enable the app icon as the drawer toggle
		ActionBar actionBar = getActionBar();
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setHomeButtonEnabled(true);
		// ActionBarDrawerToggle ties together the the proper interactions
		// between the navigation drawer and the action bar app icon.
		drawerToggle = new NavigationDrawerToggle(this, getActivity(),
				this.drawerLayout, R.drawable.ic_drawer,
				R.string.navigation_drawer_open,
				R.string.navigation_drawer_close);
		// If the user hasn't 'learned' about the drawer, open it to introduce
		// them to the drawer.
		if (!userLearnedDrawer && !fromSavedInstanceState)
		{
			this.drawerLayout.openDrawer(fragmentContainerView);
		}
		// Defer code dependent on restoration of previous instance state.
		this.drawerLayout.post(new NavigationDrawerRunnable(this));
		// The toggle receives the layout's open and close events.
		this.drawerLayout.setDrawerListener(drawerToggle);
		// Precondition: onCreateView has already run. drawerListView is used here without a null
		// check.
		drawerListView.setItemChecked(selectedPosition, true);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);
		setHasOptionsMenu(true);
	}

	@Override
	public void onAttach(Activity activity)
	{
		super.onAttach(activity);
		try
		{
			// Fails at attach time if the host activity does not implement PositionListener,
			// rather than later on the first selection.
			callbacks = (PositionListener) activity;
		}
		catch (ClassCastException e)
		{
			throw new ClassCastException(
					"Activity must implement NavigationDrawerCallbacks.");
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig)
	{
		super.onConfigurationChanged(newConfig);
		drawerToggle.onConfigurationChanged(newConfig);
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Read in the flag indicating whether or not the user has demonstrated
		// awareness of the drawer. See PREF_USER_LEARNED_DRAWER for details.
		SharedPreferences sp = PreferenceManager
				.getDefaultSharedPreferences(getActivity());
		// Defaults to false, so without a stored value the drawer is opened on setUp.
		userLearnedDrawer = sp.getBoolean(PREF_USER_LEARNED_DRAWER, false);
		if (savedInstanceState != null)
		{
			// The key must match the one written in onSaveInstanceState.
			selectedPosition = savedInstanceState
					.getInt("selected_navigation_drawer_position");
			fromSavedInstanceState = true;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState)
	{
		// attachToRoot is false because the fragment framework adds the returned view to the
		// container itself.
		drawerListView = (ListView) inflater.inflate(R.layout.fragment_navigation_drawer, container, false);
		drawerListView.setOnItemClickListener(new NavigationDrawerItemClickListener(this));
		ActionBar actionBar = getActionBar();
		// The action bar's themed context gives the rows styling that matches the action bar.
		drawerListView.setAdapter(new NavigationDrawerAdapter(this, actionBar.
				getThemedContext(), R.layout.row_navigation_drawer,
				R.id.navigation_drawer_text_view,
				getResources().
				getStringArray(R.array.main_navigation_drawer_titles)));
		// Restores the checked row from the static position whenever the view is recreated.
		drawerListView.setItemChecked(selectedPosition, true);
		return drawerListView;
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
		// The icons are recycled by whichever of onDetach and onDestroy runs first. Nulling the
		// field keeps the other from recycling the same TypedArray twice, which throws.
		if (drawerIcons != null)
		{
			drawerIcons.recycle();
			drawerIcons = null;
		}
	}

	@Override
	public void onDetach()
	{
		super.onDetach();
		callbacks = null;
		if (drawerIcons != null)
		{
			drawerIcons.recycle();
			drawerIcons = null;
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		// The toggle gets the first chance at the item so the home button opens and closes the
		// drawer.
		if (drawerToggle.onOptionsItemSelected(item))
		{
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onSaveInstanceState(Bundle outState)
	{
		super.onSaveInstanceState(outState);
		outState.putInt("selected_navigation_drawer_position",
				selectedPosition);
	}
}
