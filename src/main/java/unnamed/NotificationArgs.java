/*
 * Gathers a notification's values through setters that each return this, so calls can be chained.
 * build picks one NotificationFactory by SDK level and passes this object to it. setSmallIcon and
 * setAutoCancel also write into the embedded Notification, because ProgressNotificationImpl reads
 * the icon and flags from that object rather than from the fields.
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
 * Collects the values of a notification; build() hands them to the NotificationFactory that suits
 * the running SDK level.
 */
public class NotificationArgs {
	final Context context;
	/** Holds the icon, time and flags of the notification being built. */
	final Notification notification = new Notification();
	/**
	 * Fields that have no setter in this class, such as info or largeIcon, stay null or zero
	 * unless code in the package assigns them.
	 */
	CharSequence title;
	CharSequence text;
	CharSequence info;
	CharSequence ticker;
	RemoteViews tickerView;
	PendingIntent contentIntent;
	PendingIntent fullScreenIntent;
	PendingIntent deleteIntent;
	Bitmap largeIcon;
	Uri sound;
	int icon;
	int color;
	int number;
	int priority;
	int progressMax;
	int progress;
	boolean progressIndeterminate;

	public NotificationArgs(Context context) {
		this.context = context;
	}

	public NotificationArgs setContentTitle(CharSequence title) {
		this.title = title;
		return this;
	}

	public NotificationArgs setContentText(CharSequence text) {
		this.text = text;
		return this;
	}

	public NotificationArgs setAutoCancel(boolean autoCancel) {
		if (autoCancel) {
			// Setting and clearing use bit masks, so every other bit in notification.flags is
			// kept. Passing false clears only FLAG_AUTO_CANCEL.
			notification.flags |= Notification.FLAG_AUTO_CANCEL;
		} else {
			notification.flags &= ~Notification.FLAG_AUTO_CANCEL;
		}
		return this;
	}

	public NotificationArgs setSmallIcon(int icon) {
		this.icon = icon;
		notification.icon = icon;
		return this;
	}

	public NotificationArgs setProgress(int max, int progress, boolean indeterminate) {
		this.progressMax = max;
		this.progress = progress;
		this.progressIndeterminate = indeterminate;
		return this;
	}

	public NotificationArgs setContentIntent(PendingIntent intent) {
		this.contentIntent = intent;
		return this;
	}

	public Notification build() {
		NotificationFactory factory;
		// The SDK checks run from newest to oldest, so the first match wins. For example, SDK 14
		// gets ProgressNotificationImpl, SDK 12 gets NotificationFactoryImpl, SDK 9 gets
		// LegacyNotificationImpl, and anything older gets NotificationImplBase.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			factory = new ProgressNotificationImpl();
		} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			factory = new NotificationFactoryImpl();
		} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
			factory = new LegacyNotificationImpl();
		} else {
			factory = new NotificationImplBase();
		}
		return factory.build(this);
	}
}
