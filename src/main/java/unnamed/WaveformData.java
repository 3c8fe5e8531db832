package unnamed;

/**
 * Holds the latest waveform bytes captured from the Visualizer.
 */
public class WaveformData {
	public byte[] bytes;

	public void setData(byte[] bytes) {
		this.bytes = bytes;
	}
}
