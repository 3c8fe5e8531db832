package unnamed;

/**
 * One step of the block cipher: reads the input block and the shared state, writes the output.
 */
interface BlockTransform {
	void transform(byte[] input, byte[] output);
}
