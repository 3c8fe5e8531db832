/*
 * Ends the splash screen on a timer: when it fires, it logs a splash-timeout analytics event and
 * asks SplashActivity to skip the splash.
 */
package unnamed;

import com.dorranix.R;
import com.dorranix.activity.SplashActivity;

import java.util.TimerTask;

public class SplashTimerTask extends TimerTask {
	final SplashActivity activity;

	public SplashTimerTask(SplashActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void run() {
		AppUtils
				.trackEvent(
						SplashActivity.class.getSimpleName(),
						activity.getString(R.string.action_splash_time_out));
		SplashActivity.skipSplash(activity);
	}

}
