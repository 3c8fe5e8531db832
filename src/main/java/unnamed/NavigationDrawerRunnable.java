/*
 * Runnable that calls syncState on the fragment's drawer toggle, so the sync can be deferred until
 * the runnable is run.
 */
package unnamed;

import com.dorranix.fragment.NavigationDrawerFragment;

public class NavigationDrawerRunnable implements Runnable
{
    final NavigationDrawerFragment fragment;

    public NavigationDrawerRunnable(NavigationDrawerFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void run()
    {
        NavigationDrawerFragment.getDrawerToggle(this.fragment).syncState();
    }
}
