/*
 * Tests the video path from a lesson or song list to VideoPlaybackActivity. The player requests
 * the video's metadata from the content server and chooses an mp4 stream in the selected quality.
 * It shows a loading dialog until the video is prepared, or an error dialog in place of the player
 * when no stream fits. Helper methods build each screen: songs wraps one free RegionSong in a Song
 * extra, and playSong clicks it. player waits for the started activity, since the metadata is
 * fetched off the main thread. error waits for the first alert that is not the loading
 * ProgressDialog and returns its message.
 */
package com.dorranix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.widget.ListView;
import android.widget.VideoView;

import com.dorranix.activity.LessonsAndExercisesActivity;
import com.dorranix.activity.LevelsActivity;
import com.dorranix.activity.RegionSongsActivity;
import com.dorranix.activity.VideoPlaybackActivity;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import contentserver.ContentServer;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import unnamed.DifficultySong;
import unnamed.Lesson;
import unnamed.Level;
import unnamed.RegionSong;
import unnamed.Song;

public class VideoTest extends AppTest {
	/**
	 * Base every expected stream URL starts with; the file name is the video id, an underscore,
	 * the quality and ".mp4".
	 */
	private static final String VIDEO = "http://localhost:8765/video/";

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void freeLessonsAndFreeRegionSongPlayTheirMediumMp4() throws Exception {
		// Position 2 of the first section's levels list opens a level whose first lesson is "Maqam
		// Bayati", with id lesson3.
		LessonsAndExercisesActivity intermediate = level(2);
		shadowOf(lessons(intermediate)).performItemClick(0);
		VideoPlaybackActivity player = player(intermediate);
		assertEquals("Maqam Bayati", player.getTitle().toString());
		ShadowVideoView video = video(player);
		assertEquals(VIDEO + "lesson3_medium.mp4", video.getVideoURIString());
		assertTrue(server.requests().contains("/metadata/lesson3"));
		Dialog loading = ShadowDialog.getLatestDialog();
		assertTrue(loading.isShowing());
		// The test fires the prepared callback itself; the player then starts the video and
		// dismisses the loading dialog.
		video.getOnPreparedListener().onPrepared(null);
		idle();
		assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
		assertFalse(loading.isShowing());

		// A free level holding a lesson marked not free still plays that lesson. Its link carries
		// an extra t=5 parameter, and the id lesson2 is still taken from it.
		Level owned = new Level();
		owned.setName("Owned");
		owned.setFree(true);
		Lesson paid = new Lesson();
		paid.setName("Holding the Pick");
		paid.setFree(false);
		paid.setVideoUrl("https://www.youtube.com/watch?v=lesson2&t=5");
		owned.setLessons(Collections.singletonList(paid));
		LessonsAndExercisesActivity ownedLevel = Robolectric.buildActivity(LessonsAndExercisesActivity.class,
				new Intent(app, LessonsAndExercisesActivity.class).putExtra(LessonsAndExercisesActivity.class.getSimpleName(), owned))
				.setup().get();
		shadowOf(lessons(ownedLevel)).performItemClick(0);
		assertEquals(VIDEO + "lesson2_medium.mp4", video(player(ownedLevel)).getVideoURIString());

		player = playSong("song1");
		assertEquals("Song song1", player.getTitle().toString());
		assertEquals(VIDEO + "song1_medium.mp4", video(player).getVideoURIString());
	}

	@Test
	public void menuSwitchesToHighQualityAndBack() throws Exception {
		VideoPlaybackActivity player = playSong("song1");
		ShadowVideoView video = video(player);
		video.getOnPreparedListener().onPrepared(null);
		idle();
		Dialog loading = ShadowDialog.getLatestDialog();
		// Choosing the quality already playing does nothing: the video keeps running and no new
		// loading dialog appears.
		shadowOf(player).clickMenuItem(R.id.meduim_quality_menu_item);
		assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
		assertSame(loading, ShadowDialog.getLatestDialog());

		// Switching to high quality loads the hd720 URL, stops playback and shows a fresh loading
		// dialog until prepared.
		shadowOf(player).clickMenuItem(R.id.high_quality_menu_item);
		assertEquals(VIDEO + "song1_hd720.mp4", video.getVideoURIString());
		assertEquals(ShadowVideoView.STOP, video.getCurrentVideoState());
		loading = ShadowDialog.getLatestDialog();
		assertTrue(loading.isShowing());
		video.getOnPreparedListener().onPrepared(null);
		idle();
		assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
		assertFalse(loading.isShowing());
		shadowOf(player).clickMenuItem(R.id.high_quality_menu_item);
		assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
		assertSame(loading, ShadowDialog.getLatestDialog());

		shadowOf(player).clickMenuItem(R.id.meduim_quality_menu_item);
		assertEquals(VIDEO + "song1_medium.mp4", video.getVideoURIString());
	}

	@Test
	public void unknownVideoOrNoMp4StreamShowsErrorDialog() throws Exception {
		// The server has no metadata for "unknown", which yields the connection error rather than
		// the loading error.
		RegionSongsActivity songs = songs("unknown");
		shadowOf((ListView) songs.findViewById(R.id.region_songs_list_view)).performItemClick(0);
		assertEquals(app.getString(R.string.connection_error), error(songs));

		// The metadata files go into the temporary folder, and the server restarts with that
		// folder as its root, so only these ids resolve.
		File webmOnly = new File(folder.newFolder("metadata"), "webm");
		Files.write(webmOnly.toPath(), ("status=ok&url_encoded_fmt_stream_map=quality%3Dmedium%26type%3Dvideo%252Fwebm"
				+ "%26url%3Dhttp%253A%252F%252Fhost%252Fm.webm%2Cquality%3Dhd720%26type%3Dvideo%252F3gpp%26url%3Dhttp%253A%252F%252Fhost%252Fh.3gp")
				.getBytes("UTF-8"));
		Files.write(new File(webmOnly.getParentFile(), "none").toPath(), "status=ok&url_encoded_fmt_stream_map=".getBytes("UTF-8"));
		server.stop();
		server = ContentServer.start(app.getString(R.string.app_url), folder.getRoot());
		// No mp4 stream, an empty stream map, and a shortened link without the v= part.
		for (String video : new String[] { "webm", "none", "https://youtu.be/song1" }) {
			songs = songs(video);
			shadowOf((ListView) songs.findViewById(R.id.region_songs_list_view)).performItemClick(0);
			// Each of the three cases fails after the metadata step, so the message is the loading
			// error, not the connection error.
			assertEquals(app.getString(R.string.loading_video_error), error(songs));
		}
	}

	@Test
	public void streamWithEmptyValuesOrListedTwicePlaysTheFirstMediumMp4() throws Exception {
		// The first entry carries extra parameters with empty values. The second lists another
		// medium mp4 for the same id. The player must take the first.
		Files.write(new File(folder.newFolder("metadata"), "twice").toPath(), ("status=ok&url_encoded_fmt_stream_map="
				+ "quality%3Dmedium%26type%3Dvideo%252Fmp4%26url%3Dhttp%253A%252F%252Fhost%252Ffirst.mp4%26itag%3D36%26s%3D%26x,"
				+ "quality%3Dmedium%26type%3Dvideo%252Fmp4%26url%3Dhttp%253A%252F%252Fhost%252Fsecond.mp4%26itag%3D18").getBytes("UTF-8"));
		server.stop();
		server = ContentServer.start(app.getString(R.string.app_url), folder.getRoot());
		assertEquals("http://host/first.mp4", video(playSong("twice")).getVideoURIString());
	}

	@Test
	public void playerErrorShowsToastAndCloses() throws Exception {
		VideoPlaybackActivity player = playSong("song2");
		// Returning true marks the error as handled; the toast joins the song title and the error
		// text, the loading dialog closes and the activity finishes.
		assertTrue(video(player).getOnErrorListener().onError(null, 1, 0));
		assertEquals("Song song2 - " + app.getString(R.string.loading_video_error), ShadowToast.getTextOfLatestToast());
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertTrue(player.isFinishing());
	}

	private LessonsAndExercisesActivity level(int position) throws Exception {
		// Section 0 of the main screen opens LevelsActivity.
		LevelsActivity levels = section(0, LevelsActivity.class);
		PullToRefreshListView list = (PullToRefreshListView) levels.findViewById(R.id.levels_list_view);
		// The pull-to-refresh view wraps the real ListView, so item clicks go to its refreshable
		// view.
		shadowOf((ListView) list.getRefreshableView()).performItemClick(position);
		return next(levels, LessonsAndExercisesActivity.class);
	}

	private static ListView lessons(LessonsAndExercisesActivity activity) {
		// FragmentPagerAdapter tags each page's fragment "android:switcher:<pager id>:<position>",
		// so this finds page 0, the lessons list.
		return (ListView) activity.getFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":0").getView()
				.findViewById(R.id.lessons_and_exercises_list_view);
	}

	private RegionSongsActivity songs(String videoId) {
		RegionSong regionSong = new RegionSong();
		regionSong.setName("Song " + videoId);
		regionSong.setFree(true);
		DifficultySong difficulty = new DifficultySong();
		difficulty.setId(1);
		regionSong.setDifficulty(difficulty);
		// Full links are kept as given; a bare id becomes a watch link with a v= parameter, which
		// the player reads the id from.
		regionSong.setVideoUrl(videoId.startsWith("http") ? videoId : "https://www.youtube.com/watch?v=" + videoId);
		List<RegionSong> list = new ArrayList<RegionSong>();
		list.add(regionSong);
		Song song = new Song();
		song.setName("Free songs");
		song.setSongs(list);
		Intent intent = new Intent(app, RegionSongsActivity.class).putExtra(RegionSongsActivity.class.getSimpleName(), song);
		return Robolectric.buildActivity(RegionSongsActivity.class, intent).setup().get();
	}

	private VideoPlaybackActivity playSong(String videoId) throws Exception {
		RegionSongsActivity songs = songs(videoId);
		shadowOf((ListView) songs.findViewById(R.id.region_songs_list_view)).performItemClick(0);
		return player(songs);
	}

	private static VideoPlaybackActivity player(Activity from) throws Exception {
		// The player starts only after the metadata request returns on another thread, so the test
		// waits for the start intent first.
		waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
		return next(from, VideoPlaybackActivity.class);
	}

	private static ShadowVideoView video(VideoPlaybackActivity player) {
		return shadowOf((VideoView) player.findViewById(R.id.video_view));
	}

	/** The error dialog the metadata task shows in place of a player. */
	private String error(Activity from) throws Exception {
		// ProgressDialog extends AlertDialog, so the loading dialog must be excluded or the wait
		// would end on it.
		waitUntil(() -> {
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			return dialog != null && !(dialog instanceof ProgressDialog);
		});
		// On error no player is started at all.
		assertNull(shadowOf(from).getNextStartedActivity());
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(app.getString(R.string.error), shadowOf(dialog).getTitle().toString());
		return shadowOf(dialog).getMessage().toString();
	}

}
