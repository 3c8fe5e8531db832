/*
 * Fills the given Notification directly instead of using a builder, and returns that same object.
 * create first sets the title, text and content intent through setLatestEventInfo, then sets the
 * full-screen intent.
 */
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

/**
 * Fills a notification in place, for platforms without Notification.Builder.
 */
class NotificationFiller {

	static Notification create(Notification notification, Context context, CharSequence title, CharSequence text,
			PendingIntent contentIntent, PendingIntent fullScreenIntent) {
		setLatestEventInfo(notification, title, text, contentIntent);
		notification.fullScreenIntent = fullScreenIntent;
		return notification;
	}

	static void setLatestEventInfo(Notification notification, CharSequence title, CharSequence text,
			PendingIntent contentIntent) {
		// Title and text go into the notification's extras bundle under the framework keys,
		// replacing any earlier values stored under those keys.
		notification.extras.putCharSequence(Notification.EXTRA_TITLE, title);
		notification.extras.putCharSequence(Notification.EXTRA_TEXT, text);
		notification.contentIntent = contentIntent;
	}
}
