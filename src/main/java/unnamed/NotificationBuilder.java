/*
 * Offers two static ways to build a platform Notification through Notification.Builder. The first
 * takes every value as an argument and adds an accent colour only on newer platforms. The second
 * copies the icon, time, ticker, ongoing and auto-cancel flags and delete intent from an existing
 * notification, then adds progress and the other arguments. Both finish with the deprecated
 * getNotification, which is why deprecation warnings are suppressed.
 */
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.widget.RemoteViews;

/**
 * Builds platform notifications through Notification.Builder from the values a NotificationArgs
 * holds.
 */
@SuppressWarnings("deprecation")
class NotificationBuilder {

	static Notification build(Context context, int icon, CharSequence title, CharSequence text, int color,
			CharSequence ticker, Uri sound, PendingIntent contentIntent, PendingIntent deleteIntent, Bitmap largeIcon) {
		Notification.Builder builder = new Notification.Builder(context).setSmallIcon(icon).setContentTitle(title)
				.setContentText(text).setTicker(ticker).setSound(sound).setContentIntent(contentIntent)
				.setDeleteIntent(deleteIntent).setLargeIcon(largeIcon);
		// Accent colours exist from Lollipop on.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			builder.setColor(color);
		}
		return builder.getNotification();
	}

	/**
	 * The icon, time, ticker, flags and delete intent come from the given notification; the rest,
	 * progress included, from the arguments.
	 */
	static Notification build(Context context, Notification notification, CharSequence title, CharSequence text,
			CharSequence info, RemoteViews tickerView, int number, PendingIntent contentIntent,
			PendingIntent fullScreenIntent, Bitmap largeIcon, int progressMax, int progress, boolean progressIndeterminate) {
		// Each flag is read by masking one bit. For example, flags that include FLAG_AUTO_CANCEL
		// give setAutoCancel(true) whatever other bits are set. The FLAG_HIGH_PRIORITY bit becomes
		// the high-priority argument of setFullScreenIntent.
		return new Notification.Builder(context).setWhen(notification.when).setSmallIcon(notification.icon)
				.setTicker(notification.tickerText, tickerView)
				.setOngoing((notification.flags & Notification.FLAG_ONGOING_EVENT) != 0)
				.setAutoCancel((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0)
				.setContentTitle(title).setContentText(text).setContentInfo(info).setContentIntent(contentIntent)
				.setDeleteIntent(notification.deleteIntent)
				.setFullScreenIntent(fullScreenIntent, (notification.flags & Notification.FLAG_HIGH_PRIORITY) != 0)
				.setLargeIcon(largeIcon).setNumber(number).setProgress(progressMax, progress, progressIndeterminate)
				.getNotification();
	}
}
