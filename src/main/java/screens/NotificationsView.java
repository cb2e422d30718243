package screens;

import androidx.lifecycle.LifecycleObserver;
import app.notificationlist.NotificationsAction;
import view.MviView;

/**
 * Notification list interactor; deleteNotifications deletes the loaded notifications.
 */
public interface NotificationsView extends LifecycleObserver, MviView<NotificationsAction> {
    /**
     * As a LifecycleObserver it can be registered on a lifecycle to receive its events.
     */
    void openNetworkError();

    void deleteNotifications();

    void loadNotifications(String query);

    void openNotification(String id);

    // Stops listening to pushes and drops a running load; called when the presenter is cleared.
    void release();
}
