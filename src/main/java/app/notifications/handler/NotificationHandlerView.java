/*
 * View contract: show one notification, or close the handler.
 */
package app.notifications.handler;

import notifications.Notification;

public interface NotificationHandlerView {
    void showNotification(Notification notificationData);

    void close();
}
