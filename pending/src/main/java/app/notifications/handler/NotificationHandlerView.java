package app.notifications.handler;

import app.notifications.data.NotificationData;

/**
 * Screen side of notification handling: shows a notification and can close itself.
 */
public interface NotificationHandlerView {
    void showNotification(NotificationData notificationData);

    void close();
}
