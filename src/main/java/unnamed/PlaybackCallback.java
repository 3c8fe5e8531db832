package unnamed;

/**
 * Told by a player once its media is prepared and playback can start.
 */
public interface PlaybackCallback {
	void onPlaybackReady();
}
