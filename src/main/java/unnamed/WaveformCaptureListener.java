package unnamed;

import android.media.audiofx.Visualizer;

import com.mivolia.androidrecording.visualizer.VisualizerView;

/**
 * Hands each waveform and FFT capture of the Visualizer to the view.
 */
public class WaveformCaptureListener implements Visualizer.OnDataCaptureListener {
	private final VisualizerView view;

	public WaveformCaptureListener(VisualizerView view) {
		this.view = view;
	}

	@Override
	public void onWaveFormDataCapture(Visualizer visualizer, byte[] bytes, int samplingRate) {
		view.setWaveform(bytes);
	}

	@Override
	public void onFftDataCapture(Visualizer visualizer, byte[] bytes, int samplingRate) {
		view.setFft(bytes);
	}
}
