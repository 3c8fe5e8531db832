package unnamed;

import android.app.Notification;

/**
 * Uses setLatestEventInfo for older platforms, then passes the notification to
 * NotificationFiller. Any positive priority sets the high-priority flag.
 */
class LegacyNotificationImpl extends NotificationImplBase {
    @Override
    public Notification build(NotificationArgs args) {
        Notification notification = args.notification;
        NotificationFiller.setLatestEventInfo(notification, args.title, args.text, args.contentIntent);
        notification = NotificationFiller.create(notification, args.context,
                args.title, args.text, args.contentIntent, args.fullScreenIntent);
        if (args.priority > 0) {
            notification.flags |= Notification.FLAG_HIGH_PRIORITY;
        }
        return notification;
    }
}
