/*
 * Builds a notification by unpacking every field of NotificationArgs into
 * NotificationBuilder.build, with deprecation warnings suppressed.
 */
package unnamed;

import android.app.Notification;

class NotificationFactoryImpl implements NotificationFactory {

	@SuppressWarnings("deprecation")
	@Override
	public Notification build(NotificationArgs args) {
		return NotificationBuilder.build(args.context, args.icon, args.title, args.text, args.color, args.ticker, args.sound, args.contentIntent, args.deleteIntent, args.largeIcon);
	}

}
