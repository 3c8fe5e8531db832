package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

/**
 * Draws the waveform as a line across the rectangle and the FFT as bars rising from its bottom.
 */
public class LineRenderer implements VisualizerRenderer {
	private final Paint waveformPaint = new Paint();
	private final Paint fftPaint = new Paint();

	public LineRenderer() {
		waveformPaint.setColor(Color.rgb(0, 200, 255));
		waveformPaint.setStrokeWidth(2f);
		fftPaint.setColor(Color.rgb(255, 140, 0));
		fftPaint.setStrokeWidth(4f);
	}

	@Override
	public void render(Canvas canvas, WaveformData data, Rect rect) {
		// The samples are unsigned 8-bit values centred on 128.
		byte[] bytes = data.bytes;
		float[] points = new float[(bytes.length - 1) * 4];
		for (int i = 0; i < bytes.length - 1; i++) {
			for (int j = 0; j < 2; j++) {
				points[i * 4 + j * 2] = rect.left + rect.width() * (i + j) / (float) (bytes.length - 1);
				points[i * 4 + j * 2 + 1] = rect.exactCenterY() + (byte) (bytes[i + j] + 128) * rect.height() / 256f;
			}
		}
		canvas.drawLines(points, waveformPaint);
	}

	@Override
	public void render(Canvas canvas, FftData data, Rect rect) {
		// After the real parts of the lowest and highest frequencies, each frequency k has its real
		// and imaginary parts at 2k and 2k + 1.
		byte[] bytes = data.bytes;
		int frequencies = bytes.length / 2 - 1;
		for (int k = 1; k <= frequencies; k++) {
			float magnitude = (float) Math.hypot(bytes[2 * k], bytes[2 * k + 1]);
			float x = rect.left + rect.width() * k / (float) (frequencies + 1);
			canvas.drawLine(x, rect.bottom, x, rect.bottom - magnitude * rect.height() / 128f, fftPaint);
		}
	}
}
