/*
 * Runs the app's audio screens on the Robolectric host. Each test first reaches a list with
 * section, openFree or openExercises, which set the shared screen and list fields that row and
 * click read afterwards. click returns the Intent the row started, and assertPlayback checks its
 * target, source, title and streaming flag. play registers fake media info for that source before
 * it builds AudioPlaybackActivity. Downloads are followed with finishDownload, which waits for the
 * background executor and then steps the main looper while it collects each notification version.
 */
package com.dorranix;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.media.audiofx.Visualizer;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.android.vending.billing.PlayBuyActivity;
import com.dorranix.activity.AudioPlaybackActivity;
import com.dorranix.activity.BackingTracksActivity;
import com.dorranix.activity.LessonsAndExercisesActivity;
import com.dorranix.activity.LevelsActivity;
import com.dorranix.activity.ListensActivity;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.mivolia.androidrecording.visualizer.VisualizerView;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVisualizer;
import org.robolectric.shadows.util.DataSource;

import unnamed.BackingTrack;
import unnamed.Listen;

public class AudioTest extends AppTest {
	/**
	 * These four arrays share one index for the item kind: 0 is level 1's free exercise, 1 a
	 * backing track, 2 a listen. AUDIO[i] is a path both under the server URL and under
	 * stubs/content. FILES[i] is the file name the item is expected to have in app storage, and
	 * BUTTONS[i] is the row's download or preview button.
	 */
	private static final String[] TITLES = { "Open Strings", "Maqsum Rhythm", "Free Listen" };
	private static final String[] AUDIO = { "audio/exercise.mp3", "audio/track.mp3", "audio/track.mp3" };
	private static final String[] FILES = { "ex_101.mp3", "bt_2.mp3", "listen_7.mp3" };
	private static final int[] BUTTONS = { R.id.lesson_and_exercise_download_image_view, R.id.backingtrack_preview_image_view,
			R.id.listen_preview_image_view };

	/**
	 * The current activity and its ListView. row, click and assertLocked read them, so one of the
	 * opening helpers must set both before those are called.
	 */
	private Activity screen;
	private ListView list;

	@Test
	public void freeItemsStreamAndPlayOncePrepared() throws Exception {
		// Each pass opens the item's list from scratch, so the three kinds do not share a screen.
		for (int i = 0; i < 3; i++) {
			Intent intent = click(openFree(i));
			assertPlayback(intent, app.getString(R.string.app_url) + AUDIO[i], TITLES[i], true);
			// MediaInfo(3000, 500) sets a 3000 ms duration and a 500 ms preparation delay. Right
			// after setup the player is therefore still preparing: the loading dialog shows and
			// nothing plays.
			AudioPlaybackActivity player = play(intent, new MediaInfo(3000, 500));
			MediaPlayer media = AudioPlaybackActivity.getAudioPlayer(player).getMediaPlayer();
			assertEquals(TITLES[i], player.getTitle().toString());
			assertTrue(ShadowDialog.getLatestDialog().isShowing());
			assertFalse(media.isPlaying());
			// Advancing the looper by exactly the preparation delay completes preparation. The
			// test then expects playback, no dialog and an enabled visualizer.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
			assertTrue(media.isPlaying());
			assertFalse(ShadowDialog.getLatestDialog().isShowing());
			assertTrue(VisualizerView.getVisualizer((VisualizerView) player.findViewById(R.id.visualizerView)).getEnabled());
		}
	}

	@Test
	public void downloadedItemsPlayTheirFileFromAppStorage() throws Exception {
		for (int i = 0; i < 3; i++) {
			File file = new File(app.getFilesDir(), FILES[i]);
			// Putting the audio where a download would save it, before the list opens, makes the
			// row count as downloaded. The button is hidden and a click plays the local absolute
			// path with streaming false.
			Files.copy(Paths.get("stubs/content", AUDIO[i]), file.toPath());
			int position = openFree(i);
			assertEquals(View.GONE, row(position).findViewById(BUTTONS[i]).getVisibility());
			Intent intent = click(position);
			assertPlayback(intent, file.getAbsolutePath(), TITLES[i], false);
			// A preparation delay of 0 prepares at once, so the player is expected to be playing
			// as soon as setup returns.
			assertTrue(AudioPlaybackActivity.getAudioPlayer(play(intent, new MediaInfo(3000, 0))).getMediaPlayer().isPlaying());
		}
	}

	@Test
	public void lockedItemsOnlyPreviewAndIncompleteLevelsPlayEveryExercise() throws Exception {
		// In the sample content, backing track row 2 and listen row 1 are locked. Their preview
		// button streams the .preview.mp3 file, while a click on the row opens the buy flow.
		screen = section(2, BackingTracksActivity.class);
		list = pullList(R.id.backingtracks_list_view);
		assertLocked(2, R.id.backingtrack_preview_image_view, "Saidi Rhythm");
		screen = section(3, ListensActivity.class);
		list = pullList(R.id.listens_list_view);
		assertLocked(1, R.id.listen_preview_image_view, "Evening Longa");

		// In level 2, exercise row 1 has no download button and a click on it goes to
		// PlayBuyActivity. In level 1, exercise row 0 streams its full audio.
		openExercises(2);
		assertEquals(View.GONE, row(1).findViewById(R.id.lesson_and_exercise_download_image_view).getVisibility());
		assertEquals(PlayBuyActivity.class.getName(), click(1).getComponent().getClassName());
		openExercises(1);
		assertPlayback(click(0), app.getString(R.string.app_url) + "audio/exercise.mp3", "Scale of Rast", true);
	}

	@Test
	public void downloadButtonSavesAudioWithProgressNotificationThatOpensPlayback() throws Exception {
		NotificationManager manager = app.getSystemService(NotificationManager.class);
		List<Notification> finished = new ArrayList<>();
		for (int i = 0; i < 3; i++) {
			// Clearing the earlier iterations' notifications keeps the list that finishDownload
			// returns to this download only.
			manager.cancelAll();
			int position = openFree(i);
			View button = row(position).findViewById(BUTTONS[i]);
			assertEquals(View.VISIBLE, button.getVisibility());
			assertEquals(R.drawable.download_button, shadowOf(button.getBackground()).getCreatedFromResId());
			button.performClick();
			assertEquals(View.GONE, button.getVisibility());
			assertEquals(TITLES[i] + " " + app.getString(R.string.downloading_progress_message), ShadowToast.getTextOfLatestToast());
			// The posted list is in posting order. Its first entry is the running download, and
			// its last two are the finished progress and the completion.
			List<Notification> posted = finishDownload(manager);
			Notification running = posted.get(0);
			assertEquals(TITLES[i] + " " + app.getString(R.string.download), running.extras.getString(Notification.EXTRA_TITLE));
			// The running notification must not carry FLAG_AUTO_CANCEL.
			assertEquals(0, running.flags & Notification.FLAG_AUTO_CANCEL);
			File file = new File(app.getFilesDir(), FILES[i]);
			assertArrayEquals(Files.readAllBytes(Paths.get("stubs/content", AUDIO[i])), Files.readAllBytes(file.toPath()));
			// The progress bar is full at the end: progress 100 of a maximum of 100.
			Notification progress = posted.get(posted.size() - 2);
			assertEquals(100, progress.extras.getInt(Notification.EXTRA_PROGRESS_MAX));
			assertEquals(100, progress.extras.getInt(Notification.EXTRA_PROGRESS));
			Notification done = posted.get(posted.size() - 1);
			assertEquals(app.getString(R.string.download_complete), done.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
			// The completion notification auto-cancels, and a progress maximum of 0 means it shows
			// no bar.
			assertEquals(Notification.FLAG_AUTO_CANCEL, done.flags & Notification.FLAG_AUTO_CANCEL);
			assertEquals(0, done.extras.getInt(Notification.EXTRA_PROGRESS_MAX));
			// The completion's content intent is expected to open the downloaded local file, not
			// the stream.
			assertPlayback(shadowOf(done.contentIntent).getSavedIntent(), file.getAbsolutePath(), TITLES[i], false);
			assertEquals(View.GONE, row(position).findViewById(BUTTONS[i]).getVisibility());
			assertPlayback(click(position), file.getAbsolutePath(), TITLES[i], false);
			finished.add(done);
		}
		// Each notification still opens its own file after the later downloads.
		for (int i = 0; i < 3; i++) {
			// This check runs after all three downloads, so it fails if a later download's
			// PendingIntent had replaced an earlier one's extras.
			assertPlayback(shadowOf(finished.get(i).contentIntent).getSavedIntent(), new File(app.getFilesDir(), FILES[i]).getAbsolutePath(),
					TITLES[i], false);
		}
	}

	@Test
	public void failedDownloadShowsErrorAndBringsTheButtonBack() throws Exception {
		// The track points at a path the server does not have. It reaches the activity in the
		// Intent extra keyed by the activity's simple name, and row 1 is its only data row.
		BackingTrack track = new BackingTrack();
		track.setId(9);
		track.setName("Lost Track");
		track.setAudioFileUrl("audio/missing.mp3");
		screen = Robolectric.buildActivity(BackingTracksActivity.class, new Intent(app, BackingTracksActivity.class)
				.putExtra(BackingTracksActivity.class.getSimpleName(), new ArrayList<>(Collections.singletonList(track)))).setup().get();
		list = pullList(R.id.backingtracks_list_view);
		NotificationManager manager = app.getSystemService(NotificationManager.class);
		row(1).findViewById(R.id.backingtrack_preview_image_view).performClick();
		List<Notification> posted = finishDownload(manager);
		Notification failed = posted.get(posted.size() - 1);
		// The server did receive the request, so the failure comes from the server's answer and
		// not from a skipped download.
		assertTrue(server.requests().contains("/audio/missing.mp3"));
		assertEquals("Lost Track-" + app.getString(R.string.download_error_message), ShadowToast.getTextOfLatestToast());
		assertEquals(app.getString(R.string.connection_error), failed.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
		assertEquals(View.VISIBLE, row(1).findViewById(R.id.backingtrack_preview_image_view).getVisibility());
		// No file is left behind in app storage when the download fails.
		assertFalse(new File(app.getFilesDir(), "bt_9.mp3").exists());
	}

	@Test
	public void playerErrorShowsToastAndCloses() throws Exception {
		// A negative preparation delay keeps the player preparing, so the loading dialog is still
		// up when the error listener fires.
		AudioPlaybackActivity player = play(click(openFree(1)), new MediaInfo(3000, -1));
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		shadowOf(AudioPlaybackActivity.getAudioPlayer(player).getMediaPlayer()).invokeErrorListener(MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO);
		assertEquals("Maqsum Rhythm - " + app.getString(R.string.loading_audio_error), ShadowToast.getTextOfLatestToast());
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertTrue(player.isFinishing());
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void visualizerFollowsTheAudioAndATouchTogglesIt() throws Exception {
		// The 1000 ms duration is what the final idleFor runs past.
		AudioPlaybackActivity player = play(click(openFree(1)), new MediaInfo(1000, 0));
		VisualizerView view = (VisualizerView) player.findViewById(R.id.visualizerView);
		Visualizer visualizer = VisualizerView.getVisualizer(view);
		assertTrue(visualizer.getEnabled());
		// 1024 is the top of the capture size range that HostVisualizer reports.
		assertEquals(1024, visualizer.getCaptureSize());
		// A capture draws the waveform (blue) and the FFT (orange).
		shadowOf(visualizer).setSource(new ShadowVisualizer.VisualizerSource() {
			@Override
			public int getWaveForm(byte[] bytes) {
				for (int i = 0; i < bytes.length; i++) {
					// This is a sine around 128 with amplitude 100, which stays within 28..228.
					// The cast to byte wraps it: i=0 gives 128.0, which is stored as -128.
					bytes[i] = (byte) (128 + 100 * Math.sin(i / 10.0));
				}
				return Visualizer.SUCCESS;
			}

			@Override
			public int getFft(byte[] bytes) {
				// Every FFT byte is a constant magnitude of 60.
				Arrays.fill(bytes, (byte) 60);
				return Visualizer.SUCCESS;
			}
		});
		shadowOf(visualizer).triggerDataCapture();
		// The test is in NATIVE graphics mode, so drawing into this bitmap produces real pixels
		// whose colours can be counted.
		Bitmap drawn = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(drawn));
		int[] pixels = new int[drawn.getWidth() * drawn.getHeight()];
		drawn.getPixels(pixels, 0, drawn.getWidth(), 0, 0, drawn.getWidth(), drawn.getHeight());
		int blue = 0, orange = 0;
		for (int pixel : pixels) {
			if (Color.alpha(pixel) > 0) {
				// Each non-transparent pixel counts as blue or as orange by whichever of its blue
				// and red channels is larger. The assertion needs at least one of each.
				blue += Color.blue(pixel) > Color.red(pixel) ? 1 : 0;
				orange += Color.red(pixel) > Color.blue(pixel) ? 1 : 0;
			}
		}
		assertTrue(blue > 0 && orange > 0);
		int[] at = new int[2];
		view.getLocationInWindow(at);
		for (int visibility : new int[] { View.INVISIBLE, View.VISIBLE }) {
			// Each touch lands at the view's centre in window coordinates. The first touch is
			// expected to hide the view and the second to show it again.
			player.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, at[0] + view.getWidth() / 2, at[1] + view.getHeight() / 2, 0));
			assertEquals(visibility, view.getVisibility());
		}
		// Idling for the full duration ends playback, and the visualizer is expected to be
		// disabled after that.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
		assertFalse(visualizer.getEnabled());
	}

	/**
	 * This reads the current screen and list. The preview click's Intent is taken from the queue
	 * first, so the row click's Intent comes next.
	 */
	private void assertLocked(int position, int button, String title) {
		View preview = row(position).findViewById(button);
		assertEquals(View.VISIBLE, preview.getVisibility());
		preview.performClick();
		assertPlayback(shadowOf(screen).getNextStartedActivity(), app.getString(R.string.app_url) + "audio/track.preview.mp3", title, true);
		assertEquals(PlayBuyActivity.class.getName(), click(position).getComponent().getClassName());
	}

	/** Opens the list holding free item i (level 1's exercise, a backing track, a listen) and gives its row. */
	private int openFree(int i) throws Exception {
		// In the sample content each free item is at list position 1, which is why this method
		// always returns 1.
		if (i == 0) {
			openExercises(1);
		} else if (i == 1) {
			screen = section(2, BackingTracksActivity.class);
			list = pullList(R.id.backingtracks_list_view);
		} else {
			// The listen is built here, so its free flag, id 7 and URL match FILES[2] and
			// AUDIO[2]. It is passed as the activity's Intent extra.
			Listen listen = new Listen();
			listen.setFree(true);
			listen.setId(7);
			listen.setName(TITLES[2]);
			listen.setAudioFileUrl(AUDIO[2]);
			screen = Robolectric.buildActivity(ListensActivity.class, new Intent(app, ListensActivity.class)
					.putExtra(ListensActivity.class.getSimpleName(), new ArrayList<>(Collections.singletonList(listen)))).setup().get();
			list = pullList(R.id.listens_list_view);
		}
		return 1;
	}

	private void openExercises(int level) throws Exception {
		screen = section(0, LevelsActivity.class);
		list = pullList(R.id.levels_list_view);
		// The levels list has one header row, so position 1 is the first level.
		shadowOf(list).performItemClick(level);
		LessonsAndExercisesActivity lessons = next(screen, LessonsAndExercisesActivity.class);
		// Selecting the Exercises tab and idling lets the pager create page 1. That page's
		// fragment is then found under the tag FragmentPagerAdapter gives it.
		lessons.getActionBar().getTabAt(1).select();
		idle();
		screen = lessons;
		list = (ListView) lessons.getFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":1").getView()
				.findViewById(R.id.lessons_and_exercises_list_view);
	}


	private ListView pullList(int id) {
		// Rows and item clicks go to the ListView inside the PullToRefreshListView.
		return ((PullToRefreshListView) screen.findViewById(id)).getRefreshableView();
	}

	private View row(int position) {
		idle();
		// getChildAt takes an index among the visible children, so the adapter position is offset
		// by the first visible position. Idling first lets the list lay out after any change.
		return list.getChildAt(position - list.getFirstVisiblePosition());
	}

	private Intent click(int position) {
		shadowOf(list).performItemClick(position);
		// This may return null if the click started nothing.
		return shadowOf(screen).getNextStartedActivity();
	}

	/** Waits for the download's background part, then runs the main looper task by task, keeping each notification posted. */
	private static List<Notification> finishDownload(NotificationManager manager) throws Exception {
		// An empty task queued on the serial executor runs only after the download queued before
		// it. Its get therefore waits for the background part, for up to 10 s.
		FutureTask<Void> barrier = new FutureTask<>(() -> null);
		AsyncTask.SERIAL_EXECUTOR.execute(barrier);
		barrier.get(10, TimeUnit.SECONDS);
		List<Notification> posted = new ArrayList<>(shadowOf(manager).getAllNotifications());
		ShadowLooper looper = shadowOf(Looper.getMainLooper());
		while (!looper.isIdle()) {
			looper.runOneTask();
			// After each task the first active notification is read and kept if it is new, so
			// versions that later updates replace are not lost.
			Notification last = shadowOf(manager).getAllNotifications().get(0);
			if (!posted.contains(last)) {
				posted.add(last);
			}
		}
		return posted;
	}

	private static AudioPlaybackActivity play(Intent intent, MediaInfo info) {
		// ShadowMediaPlayer needs media info registered for the exact source string before the
		// activity sets its data source.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(intent.getStringExtra(AudioPlaybackActivity.class.getSimpleName())), info);
		return Robolectric.buildActivity(AudioPlaybackActivity.class, intent).setup().get();
	}

	private static void assertPlayback(Intent intent, String source, String title, boolean streaming) {
		assertEquals(AudioPlaybackActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals(source, intent.getStringExtra(AudioPlaybackActivity.class.getSimpleName()));
		assertEquals(title, intent.getStringExtra(String.class.getSimpleName()));
		// The extras are keyed by simple class names. The default !streaming makes a missing
		// boolean extra fail this check.
		assertEquals(streaming, intent.getBooleanExtra(Boolean.class.getSimpleName(), !streaming));
	}
}
