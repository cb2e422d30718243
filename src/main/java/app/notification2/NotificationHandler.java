package app.notification2;

import notifications.Notification;

/**
 * Shows received notifications in the system tray and removes them.
 */
public interface NotificationHandler {
    void handleNotification(Notification notification);

    /**
     * In NotificationHandlerImpl this cancels every notification the app has posted, not only the
     * ones from handleNotification.
     */
    void clear();
}
