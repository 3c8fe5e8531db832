/*
 * Adapter for the navigation drawer. It uses the standard text row and adds an icon for each
 * position from the navigation_drawer_icons array, which it stores on the fragment when
 * constructed.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.dorranix.R;
import com.dorranix.fragment.NavigationDrawerFragment;

public class NavigationDrawerAdapter extends ArrayAdapter
{
    final NavigationDrawerFragment fragment;

    public NavigationDrawerAdapter(NavigationDrawerFragment fragment, Context context, int resource, int textViewResourceId, String[] objects)
    {
        super(context, resource, textViewResourceId, objects);
        this.fragment = fragment;
        NavigationDrawerFragment.setDrawerIconsOf(fragment, this.fragment.getResources().obtainTypedArray(R
                .array.navigation_drawer_icons));
    }
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        View rowView = super.getView(position, convertView, parent);
        ImageView imageView = (ImageView) rowView.findViewById(R.id
                .navigation_drawer_image_view);
        // Labels and icons are matched by index, so the label at position i gets the icon at index
        // i. getResourceId falls back to 0 when that entry is not a resource.
        imageView.setImageResource(NavigationDrawerFragment.getDrawerIconsOf(this.fragment).getResourceId(position, 0));
        return rowView;
    }
}
