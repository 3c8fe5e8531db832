package unnamed;

import android.app.Notification;

/**
 * Turns the values held by a NotificationArgs into a platform notification.
 */
interface NotificationFactory {
	Notification build(NotificationArgs args);
}
