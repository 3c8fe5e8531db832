package com.dorranix.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;

import com.dorranix.R;

import java.util.Timer;

import unnamed.AppUtils;
import unnamed.PushNotifications;
import unnamed.SplashFragment;
import unnamed.SplashTimerTask;

public class SplashActivity extends Activity {

	/**
	 * One timer per activity. After cancel it cannot be rescheduled.
	 */
	private final Timer timer = new Timer();

	private void goToMain() {

		startActivity(new Intent(this, MainActivity.class));
		finish();
	}

	/**
	 * Static entry used by the splash timer task and fragment to leave the splash.
	 */
	public static void skipSplash(SplashActivity activity) {

		activity.goToMain();
	}

	@Override
	public void onBackPressed() { /* Back navigation is ignored on the splash screen */ }

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_splash);

		if (savedInstanceState == null) {
			getFragmentManager().beginTransaction().add(R.id.splash_frame_layout, new SplashFragment(this)).commit();
		}

		// The task fires after splash_screen_timeout milliseconds, a value read from resources.
		timer.schedule(new SplashTimerTask(this), getResources().getInteger(R.integer.splash_screen_timeout));
		AppUtils.trackScreen(SplashActivity.class.getSimpleName());

		// The mode is set both before and after initialize, through the same singleton.
		PushNotifications.getInstance(getApplicationContext()).setNotificationMode(2);
		PushNotifications
				.initialize(
						getApplicationContext(),
						getString(R.string.google_console_project_id),
						getString(R.string.push_notification_app_token));
		PushNotifications.getInstance(getApplicationContext()).setEnabled(true);
		PushNotifications.getInstance(getApplicationContext()).setNotificationIcon(R.drawable.ic_launcher);
	}

	@Override
	protected void onDestroy() {

		// Ends the timer's thread, whether or not the task has run.
		timer.cancel();
		super.onDestroy();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {

		// A tap sends several events; only the first leaves the splash.
		if (isFinishing()) {
			return super.onTouchEvent(event);
		}
		AppUtils.trackEvent(SplashActivity.class.getSimpleName(), getString(R.string.action_splash_on_touch));
		// The timer is cancelled before navigating, so the timer task does not start MainActivity
		// a second time.
		timer.cancel();

		goToMain();
		return super.onTouchEvent(event);
	}
}
