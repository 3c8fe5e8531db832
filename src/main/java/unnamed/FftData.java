package unnamed;

/**
 * Holds the latest FFT bytes captured from the Visualizer.
 */
public class FftData {
	public byte[] bytes;

	public void setData(byte[] bytes) {
		this.bytes = bytes;
	}
}
