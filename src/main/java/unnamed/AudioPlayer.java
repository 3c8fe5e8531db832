package unnamed;

import android.app.Activity;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.View;

import com.mivolia.androidrecording.visualizer.VisualizerView;

import java.io.IOException;

/**
 * Plays one audio source, streamed or local, through a MediaPlayer and feeds the visualizer from
 * it. The callback is told once the player is prepared.
 */
public class AudioPlayer implements MediaPlayer.OnPreparedListener {
	private final VisualizerView visualizerView;
	private final PlaybackCallback callback;
	private final MediaPlayer mediaPlayer = new MediaPlayer();

	public AudioPlayer(Activity activity, VisualizerView visualizerView, PlaybackCallback callback) {
		// The volume keys of the screen control the music stream that plays here.
		activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
		this.visualizerView = visualizerView;
		this.callback = callback;
		mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
		mediaPlayer.setOnPreparedListener(this);
	}

	public void playStream(String url) {
		prepare(url);
	}

	public void playLocal(String path) {
		prepare(path);
	}

	private void prepare(String source) {
		try {
			mediaPlayer.setDataSource(source);
			mediaPlayer.prepareAsync();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onPrepared(MediaPlayer mp) {
		callback.onPlaybackReady();
	}

	/**
	 * The player that owns the MediaPlayer.
	 */
	public AudioPlayer getPlayer() {
		return this;
	}

	public MediaPlayer getMediaPlayer() {
		return mediaPlayer;
	}

	public void start() {
		mediaPlayer.start();
	}

	/**
	 * Links the visualizer to the playing MediaPlayer, so it follows the audio.
	 */
	public void refresh() {
		visualizerView.linkPlayer(mediaPlayer);
	}

	public void pause() {
		if (mediaPlayer.isPlaying()) {
			mediaPlayer.pause();
		}
	}

	public void release() {
		mediaPlayer.release();
	}

	public void releaseVisualizer() {
		visualizerView.release();
	}

	/**
	 * Shows the visualizer when hidden and hides it when shown.
	 */
	public void toggleVisualizer() {
		visualizerView.setVisibility(visualizerView.getVisibility() == View.VISIBLE ? View.INVISIBLE : View.VISIBLE);
	}
}
