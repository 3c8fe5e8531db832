/*
 * Hands a playback-ready signal to the UI thread of AudioPlaybackActivity, where
 * AudioPlaybackUiRunnable starts the player.
 */
package unnamed;

import com.dorranix.activity.AudioPlaybackActivity;

public class AudioPlaybackCallback implements PlaybackCallback {
	final AudioPlaybackActivity activity;

	public AudioPlaybackCallback(AudioPlaybackActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onPlaybackReady() {
		activity.runOnUiThread(new AudioPlaybackUiRunnable(this));
	}

}
