/*
 * Starts downloading one backing track when its row's download button is tapped. It logs an
 * analytics event, then runs an AudioDownloadTask in NOTIFICATION mode that fetches the track's
 * audio URL and saves it under the given file name. The button goes to a
 * BackingTrackDownloadCallback, which restores it on failure.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import com.dorranix.R;
import com.dorranix.activity.BackingTracksActivity;

class BackingTrackDownloadClickListener implements View.OnClickListener {

	final BackingTracksAdapter adapter;
	private final ImageView view;
	private final BackingTrack track;
	private final String fileName;

	BackingTrackDownloadClickListener(BackingTracksAdapter adapter, ImageView view, BackingTrack track, String fileName) {
		this.adapter = adapter;
		this.view = view;
		this.track = track;
		this.fileName = fileName;
	}

	@Override
	public void onClick(View v) {
		// Hidden at once so a second tap cannot start a duplicate download; BackingTrackDownloadCallback
		// shows it again on error.
		this.view.setVisibility(View.GONE);
		AppUtils.trackEvent(
				BackingTracksActivity.class.getSimpleName(),
				this.adapter.fragment.getString(R.string.action_download) + " " + this.adapter.fragment.getString(R.string.prefix_backing_tracks_file_name) + track.getName());
		// fileName is the name BackingTracksAdapter built for this row. The adapter passes the
		// same name to isDownloading, which keeps the button hidden on redraws while this task
		// runs.
		AudioDownloadTask task = new AudioDownloadTask(this.adapter.fragment.getActivity(), this.fileName, this.track.getName(), false, DownloadMode.NOTIFICATION);
		task.setListener(new BackingTrackDownloadCallback(this, this.view));
		task.execute(this.track.getAudioFileUrl());
	}

}
