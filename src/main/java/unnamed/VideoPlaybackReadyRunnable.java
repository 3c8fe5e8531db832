package unnamed;

import com.dorranix.activity.VideoPlaybackActivity;

class VideoPlaybackReadyRunnable implements Runnable {
	final VideoPlaybackCallback owner;

	VideoPlaybackReadyRunnable(VideoPlaybackCallback owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		if (VideoPlaybackActivity.getVideoPlayer(owner.activity) != null) {
			VideoPlaybackActivity.getVideoPlayer(owner.activity).start();
		}
		if (VideoPlaybackActivity.getProgressDialog(owner.activity) != null) {
			VideoPlaybackActivity.getProgressDialog(owner.activity).dismiss();
		}
	}
}
