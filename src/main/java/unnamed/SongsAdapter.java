/*
 * List adapter that draws each song with its localized name and an icon, which ImageLoader loads
 * from app_url followed by the song's icon URL.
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
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

class SongsAdapter extends ArrayAdapter {
    final SongsFragment fragment;

    public SongsAdapter(SongsFragment fragment, Context context, List<Song> listItems) {
        super(context, R.layout.row_song, listItems);
        this.fragment = fragment;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context
                .LAYOUT_INFLATER_SERVICE);
        // A fresh row is inflated on every call and convertView is ignored, so each image request
        // targets a new view.
        View rowView = inflater.inflate(R.layout.row_song, parent, false);
        Song song = (Song) getItem(position);

        ImageView imageView = (ImageView) rowView.findViewById(R.id.song_image_view);
        // getIconUrl is appended directly to the app_url string. A song whose icon URL is
        // relative, for example, is fetched from a path under that base.
        ImageLoader.getInstance().displayImage(fragment.getString(R.string.app_url) + song.getIconUrl(), imageView);

        TextView textView = (TextView) rowView.findViewById(R.id.song_name_text_view);
        textView.setText(song.getLocalizedName());

        return rowView;
    }

}
