// Stand-in for the push service (no push server here): one shared instance that keeps its settings.
package unnamed;

import android.content.Context;

public class PushNotifications {

	private static PushNotifications instance;

	private String projectId;
	private String appToken;
	private int notificationMode;
	private boolean enabled;
	private int notificationIcon;

	private PushNotifications() {
	}

	public static synchronized PushNotifications getInstance(Context context) {
		if (instance == null) {
			instance = new PushNotifications();
		}
		return instance;
	}

	public static void initialize(Context context, String projectId, String appToken) {
		PushNotifications p = getInstance(context);
		p.projectId = projectId;
		p.appToken = appToken;
	}

	public void setNotificationMode(int mode) {
		this.notificationMode = mode;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public void setNotificationIcon(int icon) {
		this.notificationIcon = icon;
	}

	public boolean isEnabled() {
		return enabled;
	}
}
