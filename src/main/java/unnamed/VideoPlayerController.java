package unnamed;

import android.app.Activity;
import android.media.MediaPlayer;
import android.net.Uri;
import android.widget.MediaController;
import android.widget.VideoView;

/**
 * Gives a VideoView its media controls and stream, and tells the callback once the video is
 * prepared; the callback then starts playback.
 */
public class VideoPlayerController implements MediaPlayer.OnPreparedListener {
	private final MediaController mediaController;
	private final PlaybackCallback callback;

	public VideoPlayerController(Activity activity, VideoView videoView, String url, PlaybackCallback callback) {
		this.callback = callback;
		mediaController = new MediaController(activity);
		mediaController.setAnchorView(videoView);
		videoView.setMediaController(mediaController);
		videoView.setOnPreparedListener(this);
		videoView.setVideoURI(Uri.parse(url));
	}

	@Override
	public void onPrepared(MediaPlayer mp) {
		callback.onPlaybackReady();
	}

	public void showControls() {
		mediaController.show();
	}
}
