/*
 * Forwards each tap on a drawer row to NavigationDrawerFragment.selectPosition with the tapped
 * position, so the selection logic stays in the fragment.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.dorranix.fragment.NavigationDrawerFragment;

public class NavigationDrawerItemClickListener implements AdapterView.OnItemClickListener
{
    final NavigationDrawerFragment fragment;

    public NavigationDrawerItemClickListener(NavigationDrawerFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id)
    {
        NavigationDrawerFragment.selectPosition(this.fragment, position);
    }
}
