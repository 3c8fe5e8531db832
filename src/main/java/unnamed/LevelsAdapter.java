/*
 * List adapter that draws each level with a pick icon, its name and its description for
 * LevelsFragment.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorranix.R;

import java.util.List;

class LevelsAdapter extends ArrayAdapter
{
    final LevelsFragment fragment;
    
    public LevelsAdapter(LevelsFragment fragment, Context context, List<Level> listItems)
    {
        super(context, R.layout.row_level, listItems);
        this.fragment = fragment;
    }
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        LayoutInflater inflater = (LayoutInflater) this.getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A fresh row is inflated on every call and convertView is ignored, so no state from a
        // recycled row needs resetting.
        View rowView = inflater.inflate(R.layout.row_level, parent, false);
        // The adapter is raw, so each item is cast to Level; any item that is not a Level throws
        // ClassCastException here.
        Level level = (Level) this.getItem(position);
        
        ImageView imageView = (ImageView) rowView.findViewById(R.id.level_image_view);
        // Unlike the lesson rows, a level shows the open icon when it is incomplete or free. The
        // position and the total count are passed to createLayerDrawable together with that icon.
        imageView.setImageDrawable(AppUtils.createLayerDrawable(this.fragment.getResources(),
                position, this.getCount(), (level.isIncomplete() || level.isFree()) ? R.drawable
                .ic_pick : R.drawable.ic_locked_pick));
        
        TextView nameTextView = (TextView) rowView.findViewById(R.id.level_name_text_view);
        nameTextView.setText(level.getName());
        
        TextView descriptionTextView = (TextView) rowView.findViewById(R.id
                .level_description_text_view);
        descriptionTextView.setText(level.getDescription());
        
        return rowView;
    }
}
