/*
 * Robolectric tests of start-up and the main screen. They cover the application's own start, the
 * splash screen handing over to MainActivity by timer or by touch, and the main pager opening at a
 * requested page. They also cover switching the language to Arabic, the contact mail intent, and
 * the dialogs shown when offline or when billing is unsupported. englishAgain runs after every
 * test and puts the language index back to 0, so a test that picks Arabic leaves no Arabic state
 * for the next one.
 */
package com.dorranix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.widget.ListView;

import com.android.vending.billing.PlayBillingService;
import com.dorranix.activity.MainActivity;
import com.dorranix.activity.SplashActivity;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import unnamed.PreferenceStore;
import unnamed.PushNotifications;

public class StartTest extends AppTest {

	/**
	 * Index 0 is the first entry of the language dialog, which lists "English" first; resetting it
	 * keeps a stored Arabic choice from reaching later tests' activities.
	 */
	@After
	public void englishAgain() {
		PreferenceStore.setLanguageIndex(0);
	}

	@Test
	public void applicationStartsTrackerImageLoaderAndClearsStaleDownloads() {
		assertNotNull(BaseApplication.getTracker());
		assertTrue(ImageLoader.getInstance().isInited());
		// A compound entry stored under a download file name; after the second onCreate it reads
		// back as an empty string, while the language index set next survives, so start-up clears
		// that entry but keeps the language.
		PreferenceStore.putCompoundString("bt_1.mp3", "Rast Drone", "audio/track.mp3");
		PreferenceStore.setLanguageIndex(1);
		// The app has already started once before the test body, so onCreate is called again by
		// hand to run start-up over the seeded entries.
		app.onCreate();
		assertEquals("", PreferenceStore.getString("bt_1.mp3"));
		assertEquals(1, PreferenceStore.getLanguageIndex());
	}

	@Test
	public void splashOpensMainAfterTimeoutOrOnTouch() throws Exception {
		final SplashActivity timed = Robolectric.buildActivity(SplashActivity.class).setup().get();
		// Push notifications count as enabled once the splash has been created and shown.
		assertTrue(PushNotifications.getInstance(app).isEnabled());
		// The timer's thread starts MainActivity, then finishes the splash.
		waitUntil(() -> timed.isFinishing());
		// getNextStartedActivity removes the intent it returns, so each started activity can be
		// checked once.
		assertEquals(MainActivity.class.getName(), shadowOf(timed).getNextStartedActivity().getComponent().getClassName());

		// Recreated, as after a rotation, the splash shows its fragment again.
		SplashActivity touched = Robolectric.buildActivity(SplashActivity.class).setup().recreate().get();
		// The splash fragment must still have a view after recreate, or the recreated screen would
		// be blank.
		assertNotNull(touched.getFragmentManager().findFragmentById(R.id.splash_frame_layout).getView());
		// One tap is a down, a move and an up: MainActivity opens once.
		for (int action : new int[] { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP }) {
			// Arguments are down time 0, event time 0, the action, x 1, y 1 and no meta state.
			touched.onTouchEvent(MotionEvent.obtain(0, 0, action, 1, 1, 0));
		}
		assertEquals(MainActivity.class.getName(), shadowOf(touched).getNextStartedActivity().getComponent().getClassName());
		// The queue is empty after one pop, so three touch events started MainActivity just once.
		assertNull(shadowOf(touched).getNextStartedActivity());
		// The tracker writes its events to the "Tracker" log tag, where the touch event is
		// recorded.
		assertTrue(ShadowLog.getLogsForTag("Tracker").toString().contains("Splash on touch"));
	}

	@Test
	public void mainShowsFourPagesAtTheRequestedPage() {
		// The extra's key is the simple name "Integer"; the value 2 asks for the third of the four
		// pages.
		Intent intent = new Intent(app, MainActivity.class).putExtra(Integer.class.getSimpleName(), 2);
		// Recreated, as after a rotation, the main screen restores its pages.
		MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().recreate().get();
		ViewPager pager = (ViewPager) main.findViewById(R.id.main_view_pager);
		assertEquals(4, pager.getAdapter().getCount());
		assertEquals(2, pager.getCurrentItem());
		assertNotNull(main.findViewById(R.id.main_circle_indicator));
		assertTrue(((CirclePageIndicator) main.findViewById(R.id.main_circle_indicator)).isShown());
		// With a network and the default billing service, start-up shows no alert dialog.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertTrue(ShadowLog.getLogsForTag("Tracker").toString().contains("type=screen screen=MainActivity"));
	}

	@Test
	public void choosingArabicRestartsMainInArabic() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		shadowOf(main).clickMenuItem(R.id.language_menu_item);
		// idle runs the work posted by the menu click, so the language dialog exists before it is
		// read.
		idle();
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		ListView choices = dialog.getListView();
		assertEquals("English", choices.getAdapter().getItem(0));
		// The current language only closes the dialog.
		shadowOf(choices).performItemClick(0);
		// Picking the current language neither restarts nor finishes the activity.
		assertTrue(!dialog.isShowing() && !main.isFinishing());

		shadowOf(main).clickMenuItem(R.id.language_menu_item);
		idle();
		// Item 1 is Arabic; it differs from the stored index 0, so the choice is saved and the
		// screen restarts.
		shadowOf(((AlertDialog) ShadowAlertDialog.getLatestDialog()).getListView()).performItemClick(1);
		assertEquals(1, PreferenceStore.getLanguageIndex());
		assertTrue(main.isFinishing());
		MainActivity arabic = next(main, MainActivity.class);
		// Both the new activity's resources and the JVM default locale must switch; checking only
		// one would miss a half-applied change.
		assertEquals("ar", arabic.getResources().getConfiguration().locale.getLanguage());
		assertEquals("ar", Locale.getDefault().getLanguage());
	}

	@Test
	public void contactUsSendsMailToTheAddress() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		shadowOf(main).clickMenuItem(R.id.contact_us_menu_item);
		// The send intent arrives wrapped in a chooser, so the mail fields are read from its
		// EXTRA_INTENT.
		Intent chooser = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		// EXTRA_EMAIL holds an array of recipients; its first entry must be the contact address
		// resource.
		assertEquals(app.getString(R.string.contact_us_email), send.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
		assertEquals(app.getString(R.string.sending_email_title), send.getStringExtra(Intent.EXTRA_SUBJECT));
	}

	@Test
	public void offlineAndBillingErrorsShowDialogs() {
		ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null active network stands for no connection, and the next main screen shows the
		// offline message.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		Robolectric.buildActivity(MainActivity.class).setup();
		assertEquals(app.getString(R.string.no_internet_connection_dialog_message),
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

		// The replacement billing service answers 3 to the support check instead of the default
		// answer; the next main screen then shows the message asserted below.
		rebindBilling(new PlayBillingService(app) {
			@Override
			public int isBillingSupported(int apiVersion, String packageName, String type) {
				return 3;
			}
		});
		Robolectric.buildActivity(MainActivity.class).setup();
		assertEquals(app.getString(R.string.BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE),
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}
}
