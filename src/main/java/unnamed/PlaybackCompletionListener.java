package unnamed;

import android.media.MediaPlayer;

import com.mivolia.androidrecording.visualizer.VisualizerView;

/**
 * Stops the view's Visualizer from capturing once the audio has played to its end.
 */
public class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
	private final VisualizerView view;

	public PlaybackCompletionListener(VisualizerView view) {
		this.view = view;
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		VisualizerView.getVisualizer(view).setEnabled(false);
	}
}
