package com.dorranix;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.android.vending.billing.PlayBillingService;
import com.dorranix.activity.MainActivity;

import contentserver.ContentServer;

import java.io.File;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.BillingHelper;

/**
 * Runs each test as the host: the content server serves the sample content, Play billing is bound,
 * and background work is waited for on the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
	protected TestBaseApplication app;
	protected ContentServer server;

	@Before
	public void startHost() throws Exception {
		app = (TestBaseApplication) RuntimeEnvironment.getApplication();
		server = ContentServer.start(app.getString(R.string.app_url), new File("stubs/content"));
		idle();
	}

	@After
	public void stopHost() {
		server.stop();
	}

	/** Binds another Play billing answer, as the app's own setup does. */
	protected void rebindBilling(PlayBillingService service) {
		app.bindBilling(service);
		BillingHelper.startSetup(app);
		idle();
	}

	protected static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Idles the main looper until the condition holds: AsyncTasks and HTTP run on real threads. */
	protected static void waitUntil(Callable<Boolean> condition) throws Exception {
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			idle();
			if (condition.call()) {
				return;
			}
			assertTrue("timed out", System.currentTimeMillis() < end);
			Thread.sleep(20);
		}
	}

	/** Opens a main page's section as the user does, by clicking the page's image. */
	protected <T extends Activity> T section(int page, Class<T> type) throws Exception {
		final MainActivity main = Robolectric.buildActivity(MainActivity.class,
				new Intent(app, MainActivity.class).putExtra(Integer.class.getSimpleName(), page)).setup().get();
		main.getFragmentManager().findFragmentByTag("android:switcher:" + R.id.main_view_pager + ":" + page).getView()
				.findViewById(R.id.main_section).performClick();
		waitUntil(() -> {
			Intent started = shadowOf(main).peekNextStartedActivity();
			return started != null && started.getComponent().getClassName().equals(type.getName());
		});
		return next(main, type);
	}

	/** The next activity the given one started, built and shown. */
	protected static <T extends Activity> T next(Activity from, Class<T> type) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertTrue("no activity started", intent != null);
		return Robolectric.buildActivity(type, intent).setup().get();
	}
}
