package unnamed;

import android.app.Notification;

/**
 * Uses setLatestEventInfo for older platforms, then passes the notification to
 * NotificationFactory2. Any positive priority sets the high-priority flag.
 */
class LegacyNotificationImpl extends NotificationImplBase {
    @Override
    public Notification build(NotificationArgs args) {
        Notification notification = args.notification;
        NotificationFactory2.setLatestEventInfo(notification, args.title, args.text, args.contentIntent);
        notification = NotificationFactory2.create(notification, args.context,
                args.title, args.text, args.contentIntent, args.fullScreenIntent);
        if (args.priority > 0) {
            notification.flags |= Notification.FLAG_HIGH_PRIORITY;
        }
        return notification;
    }
}
