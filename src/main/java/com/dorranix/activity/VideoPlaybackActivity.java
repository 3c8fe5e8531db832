/*
 * Plays a titled video from a map of quality-keyed URLs passed in the launching intent, starting
 * with the medium entry. onCreate reads the map and title and resolves both keys from string
 * resources. startPlayback then shows a non-cancelable buffering dialog and hands the view,
 * current URL and callback to a new VideoPlayerController. The options menu switches quality by
 * stopping the view and restarting through that same path, while a playback error dismisses the
 * dialog, shows a toast and closes the screen.
 */
package com.dorranix.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.widget.Toast;
import android.widget.VideoView;

import com.dorranix.R;

import java.io.Serializable;
import java.util.Map;

import unnamed.AppUtils;
import unnamed.PlaybackCallback;
import unnamed.VideoPlaybackCallback;
import unnamed.VideoPlayerController;

/**
 * Plays a video stream that can be switched between medium and high quality.
 * */
public class VideoPlaybackActivity extends Activity implements MediaPlayer.OnErrorListener
{
	private ProgressDialog loadingDialog;
	private VideoView videoView;
	private Map qualityUrls;
	/**
	 * currentUrl holds the stream being played; the switch methods compare against it so that
	 * picking the current quality again does nothing.
	 */
	private String highQualityKey, mediumQualityKey, currentUrl = "";
	private PlaybackCallback playbackListener = new VideoPlaybackCallback(
			this);
	private VideoPlayerController playerController;

	public static VideoView getVideoView(VideoPlaybackActivity videoActivity)
	{
		return videoActivity.videoView;
	}

	private void startPlayback()
	{
		// Each start builds a new dialog and overwrites the field, which onBackPressed, onError
		// and onDestroy dismiss.
		loadingDialog = new ProgressDialog(this);
		loadingDialog.setMessage(getString(R.string.buffering_loading_message));
		loadingDialog.setIndeterminate(false);
		loadingDialog.setCancelable(false);
		loadingDialog.show();
		playerController = new VideoPlayerController(this, videoView,
				currentUrl, playbackListener);
	}

	public static ProgressDialog getLoadingDialog(VideoPlaybackActivity videoActivity)
	{
		return videoActivity.loadingDialog;
	}

	private void switchToMediumQuality()
	{
		// For example, choosing medium while the medium URL already plays skips everything;
		// otherwise the old stream is paused and stopped before a new controller loads the new
		// URL.
		if (!currentUrl.equals(qualityUrls.get(mediumQualityKey)))
		{
			currentUrl = (String) qualityUrls.get(mediumQualityKey);
			videoView.pause();
			videoView.stopPlayback();
			startPlayback();
		}
	}

	private void switchToHighQuality()
	{
		if (!currentUrl.equals(qualityUrls.get(highQualityKey)))
		{
			currentUrl = (String) qualityUrls.get(highQualityKey);
			videoView.pause();
			videoView.stopPlayback();
			startPlayback();
		}
	}

	@Override
	public void onBackPressed()
	{
		if (loadingDialog != null)
		{
			loadingDialog.dismiss();
		}
		super.onBackPressed();
		finish();
	}

	@Override
	protected void onCreate(Bundle bundle)
	{
		super.onCreate(bundle);
		AppUtils.setActionBarBackground(this);
		setContentView(R.layout.activity_video_view_playback);
		// The sender must store the map under the key "Serializable" and the title under "String",
		// since these simple class names are the extra keys.
		qualityUrls = (Map) getIntent().getSerializableExtra(
				Serializable.class.getSimpleName());
		String videoTitle = getIntent().getStringExtra(
				String.class.getSimpleName());
		mediumQualityKey = getString(R.string.quality_medium);
		highQualityKey = getString(R.string.quality_high);
		setTitle(videoTitle);
		videoView = (VideoView) findViewById(R.id.video_view);
		videoView.setOnErrorListener(this);
		currentUrl = (String) qualityUrls.get(mediumQualityKey);
		startPlayback();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		getMenuInflater().inflate(R.menu.menu_video_activity, menu);
		return true;
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		videoView.stopPlayback();
		playbackListener = null;
		if (loadingDialog != null)
		{
			loadingDialog.dismiss();
		}
	}

	@Override
	public boolean onError(MediaPlayer mp, int what, int extra)
	{
		if (loadingDialog != null)
		{
			loadingDialog.dismiss();
		}
		Toast.makeText(
				this,
				this.getTitle() + " - "
						+ getString(R.string.loading_video_error),
				Toast.LENGTH_LONG).show();
		videoView.stopPlayback();
		playbackListener = null;
		super.onBackPressed();
		finish();
		// Returning true tells MediaPlayer the error was handled, so its completion listener is
		// not called as well.
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		boolean handled = true;
		switch (item.getItemId())
		{
			case R.id.meduim_quality_menu_item:
				switchToMediumQuality();
				break;
			case R.id.high_quality_menu_item:
				switchToHighQuality();
				break;
			default:
				handled = super.onOptionsItemSelected(item);
				break;
		}
		return handled;
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		videoView.pause();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		// playerController is first set in onCreate, so touches always find a controller;
		// returning false leaves the event unconsumed.
		playerController.showControls();
		return false;
	}
}
