/*
 * Streams a locked backing track's preview when its row button is tapped. It logs an analytics
 * event, then opens AudioPlaybackActivity with the app_url prefix plus the track's preview path,
 * the track name, and true for the Boolean extra, as for other streamed audio.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.dorranix.R;
import com.dorranix.activity.AudioPlaybackActivity;
import com.dorranix.activity.BackingTracksActivity;

class PreviewClickListener implements View.OnClickListener {

	final BackingTracksAdapter adapter;
	private final BackingTrack track;

	PreviewClickListener(BackingTracksAdapter adapter, BackingTrack track) {
		this.adapter = adapter;
		this.track = track;
	}

	@Override
	public void onClick(View v) {
		AppUtils.trackEvent(
				BackingTracksActivity.class.getSimpleName(),
				this.adapter.fragment.getString(R.string.action_preview_click) + " " + this.adapter.fragment.getString(R.string.prefix_preview_file_name) + track.getName());
		Intent intent = new Intent(this.adapter.fragment.getActivity(), AudioPlaybackActivity.class);
		intent.putExtra(AudioPlaybackActivity.class.getSimpleName(), this.adapter.fragment.getString(R.string.app_url) + track.getPreviewUrl());
		intent.putExtra(String.class.getSimpleName(), track.getName());
		intent.putExtra(Boolean.class.getSimpleName(), true);
		this.adapter.fragment.getActivity().startActivity(intent);
	}

}
