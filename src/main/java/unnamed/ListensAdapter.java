/*
 * List adapter for listens. For each item it works out the local audio file path, picks a locked
 * or open icon, and sets up the row's extra button as a preview control or a download control. The
 * choice depends on whether the item is free, purchased, downloaded or currently downloading.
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

class ListensAdapter extends ArrayAdapter {
    final ListensFragment fragment;

    public ListensAdapter(ListensFragment fragment, Context context, List<Listen> listItems) {
        super(context, R.layout.row_listen, listItems);
        this.fragment = fragment;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context
                .LAYOUT_INFLATER_SERVICE);
        // A fresh row is inflated on every call, so the button starts from the layout's state and
        // no listener from another item lingers on it.
        View rowView = inflater.inflate(R.layout.row_listen, parent, false);

        ImageView imageView = (ImageView) rowView.findViewById(R.id.listen_image_view);
        TextView nameTextView = (TextView) rowView.findViewById(R.id.listen_name_text_view);
        ImageView listenPreviewImageView = (ImageView) rowView.findViewById(R.id
                .listen_preview_image_view);

        Listen item = (Listen) getItem(position);

        // Sets the full path of the item's downloaded file
        String audioFileName = fragment.getString(R.string.prefix_audio_song_file_name) +
                item.getId() + fragment.getString(R.string.audio_file_extension);
        // The path is stored on the item, and ListensFragment plays from it once the item is
        // downloaded. An item id of 7, for example, is placed between the
        // prefix_audio_song_file_name string and the audio_file_extension string.
        item.setDownloadedFilePath(AppUtils.getFilesPath(this.getContext(), audioFileName));

        imageView.setImageDrawable(AppUtils.createLayerDrawable(this.fragment.getResources(),
                position, this.getCount(), (item.isFree() || item.isPurchased() ||
                        item.isDownloaded(this.fragment.getActivity()))
                        ? R.drawable.ic_pick : R.drawable.ic_locked_pick));

        nameTextView.setText(item.getLocalizedName());
        // There are three cases. An item that is not owned and not downloaded gets a preview
        // button. An item that is owned but neither downloaded nor downloading gets a download
        // button. Any other item, such as a finished or in-progress download, keeps the button as
        // the layout defines it.
        if (!item.isFree() && !item.isPurchased() && !item.isDownloaded(this.fragment.getActivity
                ())) {
            listenPreviewImageView.setVisibility(View.VISIBLE);
            listenPreviewImageView.setOnClickListener(new ListenPreviewClickListener(this, item));
        } else if ((item.isFree() || item.isPurchased()) && !item.isDownloaded(this.fragment
                .getActivity
                        ()) &&
                !item.isDownloading(audioFileName)) {
            listenPreviewImageView.setBackgroundResource(R.drawable.download_button);
            listenPreviewImageView.setVisibility(View.VISIBLE);
            listenPreviewImageView.setOnClickListener(new ListenDownloadClickListener(this,
                    listenPreviewImageView, item, audioFileName));
        }

        return rowView;
    }
}
