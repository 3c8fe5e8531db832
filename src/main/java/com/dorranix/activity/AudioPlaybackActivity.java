/*
 * Plays one audio item named by the starting intent, either streamed or from local storage, with a
 * visualizer and a buffering dialog. onCreate reads the extras, shows the dialog, builds the
 * AudioPlayer around the visualizer and a callback, starts playback and registers this activity as
 * the media player's error listener. The static getters give the callback object access to the
 * player and the dialog. On an error or a back press the dialog is dismissed and the activity
 * finishes; onDestroy pauses and releases the player and the visualizer.
 */
package com.dorranix.activity;

import android.app.ProgressDialog;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.MotionEvent;
import android.widget.Toast;

import com.dorranix.R;
import com.mivolia.androidrecording.visualizer.VisualizerView;

import unnamed.AppUtils;
import unnamed.AudioPlaybackCallback;
import unnamed.AudioPlayer;
import unnamed.PlaybackCallback;

/**
 * This class is responsible for encapsulating and managing the playback of a
 * single audio item, shown together with a visualizer.
 * 
 * <p>
 * Two types of playback are supported: local playback and streaming playback,
 * selected by the boolean extra passed with the starting intent.
 */
public class AudioPlaybackActivity extends AdsFragmentActivity implements MediaPlayer.OnErrorListener {

	private AudioPlayer audioPlayer;
	private ProgressDialog progressDialog;

	private VisualizerView visualizer;

	private PlaybackCallback playerListener = new AudioPlaybackCallback(this);

	public static AudioPlayer getAudioPlayer(AudioPlaybackActivity activity) {

		return activity.audioPlayer;
	}

	public static ProgressDialog getProgressDialog(AudioPlaybackActivity activity) {

		return activity.progressDialog;
	}

	@Override
	public void onBackPressed() {

		if (progressDialog != null) {
			progressDialog.dismiss();
		}

		super.onBackPressed();
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		AppUtils.setActionBarBackground(this);

		setContentView(R.layout.activity_audio_playback);

		// Extras are keyed by simple class names: the audio source under this class's name, the
		// title under String and the streaming flag under Boolean. A missing Boolean key reads as
		// false, which selects local playback.
		String audio = getIntent().getExtras().getString(AudioPlaybackActivity.class.getSimpleName());
		String title = getIntent().getExtras().getString(String.class.getSimpleName());
		boolean streaming = getIntent().getExtras().getBoolean(Boolean.class.getSimpleName());

		setTitle(title);

		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage(getString(R.string.buffering_loading_message));
		progressDialog.setIndeterminate(false);
		progressDialog.setCancelable(false);
		// The dialog is not cancelable, so it closes only through code: here it is dismissed on
		// back, on error and on destroy.
		progressDialog.show();

		visualizer = (VisualizerView) findViewById(R.id.visualizerView);
		audioPlayer = new AudioPlayer(this, visualizer, playerListener);

		if (streaming) {
			audioPlayer.playStream(audio);
		} else {
			audioPlayer.playLocal(audio);
		}

		audioPlayer.getPlayer().getMediaPlayer().setOnErrorListener(this);

		loadAd();
		AppUtils.trackScreen(new StringBuilder(AudioPlaybackActivity.class.getSimpleName()).append(" - ").append(title).toString());
	}

	@Override
	protected void onDestroy() {

		audioPlayer.pause();
		audioPlayer.release();
		audioPlayer.releaseVisualizer();

		playerListener = null;

		if (progressDialog != null) {
			progressDialog.dismiss();
		}

		super.onDestroy();
	}

	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {

		if (progressDialog != null) {
			progressDialog.dismiss();
		}

		Toast.makeText(this, getTitle() + " - " + getString(R.string.loading_audio_error), Toast.LENGTH_LONG).show();

		super.onBackPressed();
		finish();
		// Returning true marks the error as handled, so MediaPlayer does not go on to call its
		// completion listener.
		return true;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {

		// Each touch event that reaches the activity toggles the visualizer.
		audioPlayer.toggleVisualizer();
		return false;
	}
}
