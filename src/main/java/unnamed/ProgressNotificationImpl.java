package unnamed;

import android.app.Notification;

/**
 * Builds a notification by passing the fields of the arguments, progress included, straight to
 * NotificationBuilder.
 */
class ProgressNotificationImpl implements NotificationFactory {

	@Override
	public Notification build(NotificationArgs args) {
		return NotificationBuilder
				.build(args.context, args.notification, args.title, args.text, args.info, args.tickerView, args.number,
						args.contentIntent, args.fullScreenIntent, args.largeIcon, args.progressMax, args.progress, args.progressIndeterminate);
	}

}
