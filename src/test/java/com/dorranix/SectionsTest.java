/*
 * Exercises the four content sections against the content server. It covers opening each section
 * from the main pager, the back button, the drawer, pull to refresh, server failures, the level
 * and song drill-downs, and the JSON parsers fed directly. open clicks a main page's section view
 * and waits for the section to start, and list and names then read that section's rows. serve
 * replaces the server with one that serves files from a temporary folder. jsonRequests filters the
 * server's request log to JSON paths, so tests can check what was fetched and in what order.
 */
package com.dorranix;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.dorranix.activity.BackingTracksActivity;
import com.dorranix.activity.LessonsAndExercisesActivity;
import com.dorranix.activity.LevelsActivity;
import com.dorranix.activity.ListensActivity;
import com.dorranix.activity.MainActivity;
import com.dorranix.activity.RegionSongsActivity;
import com.dorranix.activity.SongsActivity;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.nostra13.universalimageloader.core.ImageLoader;

import contentserver.ContentServer;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import unnamed.ActivityHandlers;
import unnamed.BackingTrack;
import unnamed.Level;
import unnamed.Listen;
import unnamed.ProductItem;
import unnamed.RegionSong;
import unnamed.Song;

public class SectionsTest extends AppTest {

	/**
	 * SECTIONS, LISTS, POSITIONS and PATHS are parallel arrays indexed by main page 0..3. SAMPLE
	 * holds each section's row names from the sample content, in list order.
	 */
	private static final Class<?>[] SECTIONS = { LevelsActivity.class, SongsActivity.class, BackingTracksActivity.class, ListensActivity.class };
	private static final int[] LISTS = { R.id.levels_list_view, R.id.songs_list_view, R.id.backingtracks_list_view, R.id.listens_list_view };
	private static final int[] POSITIONS = { R.integer.levels_position, R.integer.songs_position, R.integer.backingtracks_position, R.integer.listens_position };
	private static final String[] PATHS = { "levels.json", "songs.json", "backingtracks.json", "listens.json" };
	private static final List<List<String>> SAMPLE = asList(asList("Beginner", "Intermediate", "Advanced"),
			asList("Gulf Songs", "Levant Songs", "Egyptian Songs"), asList("Maqsum Rhythm", "Saidi Rhythm", "Rast Drone", "Baladi Groove"),
			asList("Evening Longa", "Bayati Taqsim", "Nahawand Samai"));

	/**
	 * serve writes its files into a new folder under this rule, and JUnit removes the folder after
	 * each test.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void mainPagesOpenTheirSectionsAndBackReturnsToThePage() throws Exception {
		for (int page = 0; page < 4; page++) {
			Activity section = open(page);
			// Each section list has one header row, and names skips it.
			assertEquals(1, list(section, page).getHeaderViewsCount());
			assertEquals(SAMPLE.get(page), names(list(section, page)));
			section.onBackPressed();
			assertTrue(section.isFinishing());
			MainActivity main = next(section, MainActivity.class);
			// Back finishes the section and restarts MainActivity at the page position configured
			// for that section.
			assertEquals(app.getResources().getInteger(POSITIONS[page]), pager(main).getCurrentItem());
		}
		// The test expects exactly one JSON fetch per section, in page order.
		assertEquals(asList("/levels.json", "/songs.json", "/backingtracks.json", "/listens.json"), jsonRequests());
	}

	@Test
	public void unreachableOrEmptyServerShowsTheErrorAndChangesNothing() throws Exception {
		Activity levels = open(0);
		// With the server stopped the refresh fails. The error dialog shows, refreshing ends and
		// the old rows stay.
		server.stop();
		pull(list(levels, 0));
		waitUntil(this::errorShown);
		assertFalse(((PullToRefreshListView) levels.findViewById(R.id.levels_list_view)).isRefreshing());
		assertEquals(SAMPLE.get(0), names(list(levels, 0)));
		dismissError();

		// The server is still stopped, so clicking a page shows the error, starts nothing and
		// leaves main open.
		MainActivity main = clickPage(1);
		waitUntil(this::errorShown);
		dismissError();
		assertNull(shadowOf(main).getNextStartedActivity());
		assertFalse(main.isFinishing());

		// An empty array is treated as an error too. Only /levels.json is expected in the
		// replacement server's log.
		serve("levels.json", "[]");
		main = clickPage(0);
		waitUntil(this::errorShown);
		assertEquals(asList("/levels.json"), jsonRequests());
		assertNull(shadowOf(main).getNextStartedActivity());
		assertFalse(main.isFinishing());
	}

	@Test
	public void drawerSwitchesSectionAndFinishesTheCurrentOne() throws Exception {
		Activity current = open(0);
		// Clicking the current section's own drawer entry starts nothing, finishes nothing and is
		// not tracked.
		shadowOf(drawer(current)).performItemClick(0);
		idle();
		assertFalse(ShadowLog.getLogsForTag("Tracker").toString().contains("category=NavigationDrawerFragment"));
		assertFalse(current.isFinishing());
		// The order 1, 2, 3, 0 ends back at the first section. Each switch finishes the old
		// activity, and the new one's drawer is expected to check its own page.
		for (int page : new int[] { 1, 2, 3, 0 }) {
			final Activity from = current;
			shadowOf(drawer(from)).performItemClick(page);
			waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
			assertTrue(from.isFinishing());
			current = next(from, SECTIONS[page].asSubclass(Activity.class));
			assertEquals(SAMPLE.get(page), names(list(current, page)));
			assertEquals(page, drawer(current).getCheckedItemPosition());
		}
	}

	@Test
	public void pullToRefreshReloadsEachListFromTheServer() throws Exception {
		Activity[] sections = new Activity[4];
		for (int page = 0; page < 4; page++) {
			// All four sections open with the sample content before the server is replaced, so
			// every pull has old rows to change.
			sections[page] = open(page);
		}
		serve("levels.json", "[{'name':'New Level','lessons':[],'exercises':[]}]", "songs.json", "[{'name':'New Songs','songs':[]}]",
				"backingtracks.json", "[{'name':'New Track'}]", "listens.json", "[{'name':'New Listen'}]");
		String[] fresh = { "New Level", "New Songs", "New Track", "New Listen" };
		for (int page = 0; page < 4; page++) {
			final ListView list = list(sections[page], page);
			pull(list);
			final String name = fresh[page];
			waitUntil(() -> names(list).equals(asList(name)));
			// Pulls happen in page order, so the page-th JSON request is expected to be that
			// section's file.
			assertEquals("/" + PATHS[page], jsonRequests().get(page));
		}
	}

	@Test
	public void levelOpensItsLessonsAndExercisesInTwoTabs() throws Exception {
		Activity levels = open(0);
		ListView list = list(levels, 0);
		// Because of the header row, position 3 is the third level. It has neither lessons nor
		// exercises, so the test expects a toast and no start.
		shadowOf(list).performItemClick(3);
		assertEquals(app.getString(R.string.no_lessons_or_exercies_in_level_message) + " Advanced", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(levels).getNextStartedActivity());

		shadowOf(list).performItemClick(1);
		LessonsAndExercisesActivity level = next(levels, LessonsAndExercisesActivity.class);
		ActionBar bar = level.getActionBar();
		assertEquals("Beginner", bar.getTitle());
		assertEquals(2, bar.getTabCount());
		assertEquals("Lessons", bar.getTabAt(0).getText());
		assertEquals("Exercises", bar.getTabAt(1).getText());
		ViewPager pager = (ViewPager) level.findViewById(R.id.pager);
		assertEquals(asList("Holding the Pick", "Tuning"), names(page(level, 0)));
		// The pager and the action bar tabs follow each other in both directions. Idling lets the
		// change callbacks run.
		pager.setCurrentItem(1);
		idle();
		assertEquals(1, bar.getSelectedNavigationIndex());
		assertEquals(asList("Scale of Rast", "Open Strings"), names(page(level, 1)));
		bar.selectTab(bar.getTabAt(0));
		idle();
		assertEquals(0, pager.getCurrentItem());
	}

	@Test
	public void songGroupOpensItsRegionSongs() throws Exception {
		Activity songs = open(1);
		ListView list = list(songs, 1);
		// Position 3 is a group without songs, so it only toasts.
		shadowOf(list).performItemClick(3);
		assertEquals(app.getString(R.string.no_songs_message) + " Egyptian Songs", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(songs).getNextStartedActivity());

		shadowOf(list).performItemClick(2);
		RegionSongsActivity region = next(songs, RegionSongsActivity.class);
		assertEquals("Levant Songs", region.getTitle());
		ListView rows = (ListView) region.findViewById(R.id.region_songs_list_view);
		// Each row gives the artist, the song name and the difficulty text. Row i is expected to
		// have a rating of i+1.
		String[][] expected = { { "Rami Haddad", "Olive Grove", "Easy" }, { "Lina Khoury", "Old Damascus", "Meduim" },
				{ "Rami Haddad", "Mountain Dawn", "Hard" } };
		assertEquals(3, rows.getAdapter().getCount());
		for (int i = 0; i < 3; i++) {
			// getView builds each row directly, so no layout pass is needed.
			View row = rows.getAdapter().getView(i, null, rows);
			assertEquals(expected[i][0], text(row, R.id.region_song_artist_name_text_view));
			assertEquals(expected[i][1], text(row, R.id.region_song_name_text_view));
			assertEquals(expected[i][2], text(row, R.id.region_song_rate_text_view));
			assertEquals(i + 1, ((RatingBar) row.findViewById(R.id.region_song_rating_bar)).getRating(), 0);
		}
	}

	/** The app sets up a fresh loader first, so no cache or pending load of an earlier test answers. */
	@Test
	public void imageLoaderRequestsEachGroupsIcon() throws Exception {
		// destroy drops the loader's setup, and onCreate sets it up again before the section
		// opens.
		ImageLoader.getInstance().destroy();
		app.onCreate();
		open(1);
		waitUntil(() -> {
			List<String> requests = server.requests();
			// Only requests after /songs.json count. open has already waited for that load, so
			// indexOf finds it; a -1 would make subList throw.
			return requests.subList(requests.indexOf("/songs.json"), requests.size())
					.containsAll(asList("/icons/gulf.png", "/icons/levant.png", "/icons/egypt.png"));
		});
	}

	@Test
	public void levelsAndSongsParsersSortDropAndFillProducts() throws Exception {
		// The levels parser sees sortOrder values, missing lessons or exercises arrays, a product
		// given as a string, and a bare string entry.
		List<Level> levels = parse(LevelsActivity.class, "[{'name':'C','sortOrder':3,'productId':null,"
				+ "'product':{'id':'9','productIdentifier':'level_9'},'lessons':[{'name':'l2','sortOrder':2,'isFree':1},"
				+ "{'name':'l1','sortOrder':1}],'exercises':[]},{'name':'A','sortOrder':1,'productId':'5',"
				+ "'product':{'id':'5','productIdentifier':'level_5'},'lessons':[],'exercises':[{'name':'e'}]},"
				+ "{'name':'B','sortOrder':2,'productId':'6','product':'level_6','lessons':[],'exercises':[]},"
				+ "{'name':'no lessons','exercises':[]},{'name':'no exercises','lessons':[]},'text']");
		// A level without a lessons or an exercises array is kept with none.
		assertEquals("[no lessons, no exercises, A, B, C]", names(levels).toString());
		assertTrue(levels.get(0).getLessons().isEmpty() && levels.get(1).getExercises().isEmpty());
		levels = levels.subList(2, 5);
		// A has both a productId and a product object, so it is not incomplete, and its exercise
		// takes the product identifier level_5.
		assertFalse(levels.get(0).isIncomplete());
		assertEquals("level_5", levels.get(0).getExercises().get(0).getProductIdentifier());
		// B's product is a string, so no product is filled.
		assertNull(levels.get(1).getProduct());
		Level c = levels.get(2);
		// C has a null productId but a product object. It is incomplete, keeps the product, sorts
		// lessons by sortOrder, reads isFree 1 as free, and passes level_9 to its lessons.
		assertTrue(c.isIncomplete());
		assertEquals("level_9", c.getProduct().getIdentifier());
		assertEquals("l1", c.getLessons().get(0).getName());
		assertTrue(c.getLessons().get(1).isFree() && !c.getLessons().get(0).isFree());
		assertEquals("level_9", c.getLessons().get(0).getProductIdentifier());

		List<Song> groups = parse(SongsActivity.class, "[{'name':'Second','songs':[{'name':'s3','sortOrder':3,'productId':null,"
				+ "'product':{'id':'1','productIdentifier':'song_1'},'difficulty':{'id':3}},{'name':'s1','sortOrder':1,"
				+ "'productId':'2','product':{'id':'2','productIdentifier':'song_2'},'difficulty':{'id':1}},"
				+ "{'name':'no difficulty','sortOrder':2}]},{'name':'no songs'},{'name':'First','songs':[{'name':'x',"
				+ "'productId':'3','product':'song_3','difficulty':{'id':2}}]}]");
		// The group without songs is dropped, and the remaining groups keep their input order.
		assertEquals("[Second, First]", names(groups).toString());
		List<RegionSong> second = groups.get(0).getSongs();
		// Songs are sorted by sortOrder, and the song without a difficulty is dropped.
		assertEquals("[s1, s3]", names(second).toString());
		assertFalse(second.get(0).isIncomplete());
		assertTrue(second.get(1).isIncomplete());
		assertEquals(3, second.get(1).getDifficulty().getId());
		// A product given as a string leaves the song without a product.
		assertNull(((RegionSong) groups.get(1).getSongs().get(0)).getProduct());
	}

	@Test
	public void tracksAndListensParsersSortAndFillProducts() throws Exception {
		for (Class<?> section : asList(BackingTracksActivity.class, ListensActivity.class)) {
			// The trailing 7 is not an object and is dropped. A null productId marks an item
			// incomplete, and a string product leaves it without a product.
			List<ProductItem> items = parse(section, "[{'name':'b','sortOrder':2,'productId':null,"
					+ "'product':{'id':'1','productIdentifier':'p'}},{'name':'a','sortOrder':1,'productId':'2',"
					+ "'product':{'id':'2','productIdentifier':'q'}},{'name':'c','sortOrder':3,'productId':'3','product':'r'},7]");
			assertEquals("[a, b, c]", names(items).toString());
			assertFalse(items.get(0).isIncomplete());
			assertEquals("q", items.get(0).getProduct().getIdentifier());
			assertTrue(items.get(1).isIncomplete());
			assertNull(items.get(2).getProduct());
		}
	}

	private MainActivity clickPage(int page) {
		// No page extra is passed, so the page is chosen by moving the pager. Idling lets the
		// pager create that page's fragment.
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		pager(main).setCurrentItem(page);
		idle();
		main.getFragmentManager().findFragmentByTag("android:switcher:" + R.id.main_view_pager + ":" + page).getView()
				.findViewById(R.id.main_section).performClick();
		return main;
	}

	/** The section activity that a click on page i of MainActivity opens once the server answered. */
	private Activity open(int page) throws Exception {
		final MainActivity main = clickPage(page);
		waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
		// MainActivity finishes once a section starts.
		assertTrue(main.isFinishing());
		return next(main, SECTIONS[page].asSubclass(Activity.class));
	}

	private static ViewPager pager(MainActivity main) {
		return (ViewPager) main.findViewById(R.id.main_view_pager);
	}

	private static ListView list(Activity section, int page) {
		return ((PullToRefreshListView) section.findViewById(LISTS[page])).getRefreshableView();
	}

	private static ListView drawer(Activity section) {
		// The drawer fragment's root view is the ListView itself.
		return (ListView) section.getFragmentManager().findFragmentById(R.id.navigation_drawer).getView();
	}

	private static ListView page(LessonsAndExercisesActivity activity, int page) {
		return (ListView) activity.getFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + page).getView()
				.findViewById(R.id.lessons_and_exercises_list_view);
	}

	/** Drags the list down past its header and lets go, as a user pulls to refresh. */
	private static void pull(ListView list) {
		// The touches go to the view two levels above the list, which receives the pull gesture.
		View ptr = (View) list.getParent().getParent();
		long t = SystemClock.uptimeMillis();
		// Moves from y 10 to 500 pass the touch slop in small steps and end far below the start.
		// Releasing there starts the refresh.
		float[] ys = { 10, 40, 60, 500 };
		ptr.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, ys[0], 0));
		for (int i = 1; i < ys.length; i++) {
			ptr.dispatchTouchEvent(MotionEvent.obtain(t, t + i, MotionEvent.ACTION_MOVE, 100, ys[i], 0));
		}
		ptr.dispatchTouchEvent(MotionEvent.obtain(t, t + 9, MotionEvent.ACTION_UP, 100, ys[ys.length - 1], 0));
	}

	/** The first text of each data row, as the list shows it. */
	private static List<String> names(ListView list) {
		List<String> names = new ArrayList<String>();
		ListAdapter adapter = list.getAdapter();
		// Header and footer rows are skipped. For example, with 1 header, 3 rows and no footer the
		// count is 4, so i runs from 1 to 3.
		for (int i = list.getHeaderViewsCount(); i < adapter.getCount() - list.getFooterViewsCount(); i++) {
			names.add(firstText(adapter.getView(i, null, list)));
		}
		return names;
	}

	private static String firstText(View view) {
		// This is a depth-first search for the first TextView. It returns null when the subtree
		// has none.
		if (view instanceof TextView) {
			return ((TextView) view).getText().toString();
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			String text = firstText(((ViewGroup) view).getChildAt(i));
			if (text != null) {
				return text;
			}
		}
		return null;
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	private boolean errorShown() {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// String.valueOf turns a missing message into "null", which never matches the error text.
		return dialog != null && dialog.isShowing()
				&& app.getString(R.string.connection_error).equals(String.valueOf(shadowOf(dialog).getMessage()));
	}

	private void dismissError() {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// Clicking the positive button closes the dialog once the looper has run.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertFalse(dialog.isShowing());
	}

	private List<String> jsonRequests() {
		List<String> json = new ArrayList<String>();
		for (String path : server.requests()) {
			if (path.endsWith(".json")) {
				json.add(path);
			}
		}
		return json;
	}

	/** Replaces the content server by one serving only the given files (name, content, ...). */
	private void serve(String... files) throws Exception {
		server.stop();
		File dir = folder.newFolder();
		// files holds name and content pairs, so an odd count reads past its end.
		for (int i = 0; i < files.length; i += 2) {
			// Single quotes become double quotes, so the JSON can be written inside Java strings.
			Files.write(new File(dir, files[i]).toPath(), files[i + 1].replace('\'', '"').getBytes(StandardCharsets.UTF_8));
		}
		// The new server starts at the same app URL, so the app reaches it without any change.
		server = ContentServer.start(app.getString(R.string.app_url), dir);
	}

	@SuppressWarnings("unchecked")
	private <T> List<T> parse(Class<?> section, String json) throws Exception {
		// The handler for the section's class turns the array into that section's item list, as
		// its loads do.
		return (List<T>) ActivityHandlers.getHandler(app, section).transform(new JSONArray(json.replace('\'', '"')));
	}

	private static List<String> names(List<?> items) {
		List<String> names = new ArrayList<String>();
		for (Object item : items) {
			// Each item's type picks its name getter. Any other type is cast to Listen.
			names.add(item instanceof Level ? ((Level) item).getName() : item instanceof Song ? ((Song) item).getLocalizedName()
					: item instanceof RegionSong ? ((RegionSong) item).getLocalizedName()
							: item instanceof BackingTrack ? ((BackingTrack) item).getName() : ((Listen) item).getLocalizedName());
		}
		return names;
	}
}
