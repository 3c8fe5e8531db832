/*
 * List adapter for backing tracks that builds a new row on each getView call. For each track it
 * derives the local file name and stores the resulting path on the track. It then picks a locked
 * or unlocked icon and gives the row's side button a preview action, a download action or neither.
 * The choice depends on whether the track is complete or free, is already on disk, or is
 * downloading. The owning fragment is kept so the row listeners can reach its strings and
 * activity.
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

class BackingTracksAdapter extends ArrayAdapter {

	final BackingTracksFragment fragment;

	public BackingTracksAdapter(BackingTracksFragment fragment, Context context, List backingTracks) {
		super(context, R.layout.row_backingtrack, backingTracks);
		this.fragment = fragment;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// convertView is ignored, so each call inflates a fresh row and no listener from an
		// earlier row carries over.
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View rowView = inflater.inflate(R.layout.row_backingtrack, parent, false);

		BackingTrack track = (BackingTrack) getItem(position);

		// Example: with prefix resource P, id 7 and extension resource E, the name is P + "7" + E.
		// The path is stored on every render; the fragment's item click plays from it once the
		// file exists.
		String fileName = this.fragment.getString(R.string.prefix_backing_tracks_file_name) + track.getId() + this.fragment.getString(R.string.audio_file_extension);
		track.setDownloadedFilePath(AppUtils.getFilesPath(getContext(), fileName));

		final ImageView backingTrackImageView = (ImageView) rowView.findViewById(R.id.backingtrack_image_view);
		// The lock icon appears only when the track is complete, not free and not on disk. A
		// purchased, downloaded track therefore shows unlocked.
		backingTrackImageView.setImageDrawable(AppUtils.createLayerDrawable(
				this.fragment.getResources(), position, getCount(),
				!track.isIncomplete()
						&& !track.isFree()
						&& !track.isDownloaded(this.fragment.getActivity()) ? R.drawable.ic_locked_pick : R.drawable.ic_pick));

		TextView name = (TextView) rowView.findViewById(R.id.backingtrack_name_text_view);
		name.setText(track.getName());

		ImageView previewImageView = (ImageView) rowView.findViewById(R.id.backingtrack_preview_image_view);

		// Locked tracks get a preview button; free or incomplete tracks not yet downloaded and
		// not downloading get a download button. Otherwise the button stays as the layout defines it.
		if (!track.isIncomplete() && !track.isFree() && !track.isDownloaded(this.fragment.getActivity())) {
			previewImageView.setVisibility(View.VISIBLE);
			previewImageView.setOnClickListener(new PreviewClickListener(this, track));
		} else if ((track.isIncomplete() || track.isFree()) && !track.isDownloaded(this.fragment.getActivity()) && !track.isDownloading(fileName)) {
			previewImageView.setBackgroundResource(R.drawable.download_button);
			previewImageView.setVisibility(View.VISIBLE);
			previewImageView.setOnClickListener(new BackingTrackDownloadClickListener(this, previewImageView, track, fileName));
		}

		return rowView;
	}

}
