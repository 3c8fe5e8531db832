package unnamed;

import android.util.Log;

/**
 * Simple class that is used to log to the user if they're using deprecated attr's
 */
public class DeprecatedAttrLogger {

	/**
	 * Only logs a warning; the deprecated attribute is still passed on and nothing else changes.
	 */
	public static void warnDeprecatedAttr(String deprecatedAttr, String replacementAttr) {
		Log.w("PullToRefresh", "You're using the deprecated " + deprecatedAttr + " attr, please switch over to " + replacementAttr);
	}

}
