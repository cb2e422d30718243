package screens;

import androidx.lifecycle.LifecycleObserver;
import app.notificationlist.NotificationsAction;
import view.MviActionView;

/**
 * Notification list view; onRetry is called to load again after a failure.
 */
public interface SimpleScreenView extends LifecycleObserver, MviActionView<NotificationsAction> {
    void onReady();

    void onRetry();
}
