package unnamed;

import android.graphics.Canvas;
import android.graphics.Rect;

/**
 * Draws captured audio data into the visualizer's canvas, within the given rectangle.
 */
public interface VisualizerRenderer {
	void render(Canvas canvas, WaveformData data, Rect rect);

	void render(Canvas canvas, FftData data, Rect rect);
}
