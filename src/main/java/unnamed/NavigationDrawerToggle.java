/*
 * Drawer toggle that records the first use of the drawer after the base class has handled an open
 * or a close. It stores the flag both on the fragment and in the default shared preferences under
 * navigation_drawer_learned. Both callbacks run the same logic, so either opening or closing the
 * drawer counts as learning it.
 */
package unnamed;

import android.app.Activity;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

import com.dorranix.fragment.NavigationDrawerFragment;

public class NavigationDrawerToggle extends ActionBarDrawerToggle
{
    final NavigationDrawerFragment fragment;

    public NavigationDrawerToggle(NavigationDrawerFragment fragment, Activity activity, DrawerLayout drawerLayout,
                           int drawerImageRes, int openDrawerContentDescRes,
                                  int closeDrawerContentDescRes)
    {
        super(activity, drawerLayout, drawerImageRes, openDrawerContentDescRes, closeDrawerContentDescRes);
        this.fragment = fragment;
    }
    
    @Override
    public void onDrawerClosed(View drawerView)
    {
        super.onDrawerClosed(drawerView);
        // A detached fragment has no activity to get preferences from, so nothing is recorded in
        // that case.
        if (!this.fragment.isAdded())
        {
            return;
        }
        
        // The in-memory flag guards the write, so the preference is written once per fragment
        // instance rather than on every close.
        if (!NavigationDrawerFragment.isUserLearnedDrawer(this.fragment))
        {
            // The user has used the drawer; store this flag.
            NavigationDrawerFragment.setUserLearnedDrawer(this.fragment, true);
            SharedPreferences sp = PreferenceManager
                    .getDefaultSharedPreferences(this.fragment.getActivity());
            sp.edit().putBoolean("navigation_drawer_learned", true).apply();
        }
    }
    
    @Override
    public void onDrawerOpened(View drawerView)
    {
        super.onDrawerOpened(drawerView);
        // Same detached-fragment guard as in onDrawerClosed, for the same reason.
        if (!this.fragment.isAdded())
        {
            return;
        }
        
        if (!NavigationDrawerFragment.isUserLearnedDrawer(this.fragment))
        {
            // The user has used the drawer; store this flag.
            NavigationDrawerFragment.setUserLearnedDrawer(this.fragment, true);
            SharedPreferences sp = PreferenceManager
                    .getDefaultSharedPreferences(this.fragment.getActivity());
            sp.edit().putBoolean("navigation_drawer_learned", true).apply();
        }
    }
}
