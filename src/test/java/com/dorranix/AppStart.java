package com.dorranix;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorranix.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The app's start, with Robolectric as the Android host: the content server serves the sample
 * content and Play billing is bound (AppTest, TestBaseApplication), then the launcher activity of
 * the manifest runs until MainActivity shows. Each screen is printed. Run it with
 * mvn -q test -Dtest=AppStart
 */
public class AppStart extends AppTest {

	@Test
	public void start() throws Exception {
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		final Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();
		print(splash);
		waitUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
		print(next(splash, MainActivity.class));
	}

	private static void print(Activity activity) {
		StringBuilder screen = new StringBuilder(activity.getClass().getSimpleName()).append(" \"").append(activity.getTitle()).append('"');
		describe(activity.getWindow().getDecorView(), screen);
		System.out.println(screen);
	}

	private static void describe(View view, StringBuilder screen) {
		if (!view.isShown()) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			screen.append("\n  text: ").append(((TextView) view).getText());
		}
		if (view instanceof ViewPager) {
			ViewPager pager = (ViewPager) view;
			screen.append("\n  page ").append(pager.getCurrentItem() + 1).append(" of ").append(pager.getAdapter().getCount());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				describe(((ViewGroup) view).getChildAt(i), screen);
			}
		}
	}
}
