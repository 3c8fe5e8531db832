/*
 * Runs on the UI thread when video is ready: it starts the activity's video view and dismisses its
 * loading dialog, skipping either one that is null.
 */
package unnamed;

import com.dorranix.activity.VideoPlaybackActivity;

class VideoPlaybackReadyRunnable implements Runnable {
	final VideoPlaybackCallback owner;

	VideoPlaybackReadyRunnable(VideoPlaybackCallback owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		if (VideoPlaybackActivity.getVideoView(owner.activity) != null) {
			VideoPlaybackActivity.getVideoView(owner.activity).start();
		}
		if (VideoPlaybackActivity.getLoadingDialog(owner.activity) != null) {
			VideoPlaybackActivity.getLoadingDialog(owner.activity).dismiss();
		}
	}
}
