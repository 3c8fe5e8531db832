/*
 * Runs on the UI thread once audio is ready: it starts the activity's player, refreshes it, then
 * dismisses the loading dialog.
 */
package unnamed;

import com.dorranix.activity.AudioPlaybackActivity;

class AudioPlaybackUiRunnable implements Runnable {
	final AudioPlaybackCallback owner;

	AudioPlaybackUiRunnable(AudioPlaybackCallback owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		AudioPlaybackActivity.getAudioPlayer(owner.activity).start();
		AudioPlaybackActivity.getAudioPlayer(owner.activity).refresh();
		// The dialog may be absent, so it is checked before dismissing.
		if (AudioPlaybackActivity.getProgressDialog(owner.activity) != null) {
			AudioPlaybackActivity.getProgressDialog(owner.activity).dismiss();
		}
	}
}
