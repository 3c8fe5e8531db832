/*
 * Hands a playback-ready signal to VideoPlaybackActivity's UI thread, where
 * VideoPlaybackReadyRunnable starts the video.
 */
package unnamed;

import com.dorranix.activity.VideoPlaybackActivity;

public class VideoPlaybackCallback implements PlaybackCallback {
	final VideoPlaybackActivity activity;

	public VideoPlaybackCallback(VideoPlaybackActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onPlaybackReady() {
		activity.runOnUiThread(new VideoPlaybackReadyRunnable(this));
	}

}
