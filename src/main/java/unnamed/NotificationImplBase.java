/*
 * Fills the Notification held in NotificationArgs with title, text and content intent, and adds
 * the high-priority flag for any positive priority.
 */
package unnamed;

import android.app.Notification;

class NotificationImplBase implements NotificationFactory {

	@Override
	public Notification build(NotificationArgs args) {
		Notification notification = args.notification;
		NotificationFiller.setLatestEventInfo(notification, args.title,
				args.text, args.contentIntent);

		if (args.priority > 0) {
			notification.flags |= Notification.FLAG_HIGH_PRIORITY;
		}

		return notification;
	}

}
