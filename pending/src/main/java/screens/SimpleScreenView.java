package screens;

import androidx.lifecycle.LifecycleObserver;
import app.notificationlist.NotificationsAction;
import view.MviView;

/**
 * Notification list view; onRetry is called to load again after a failure.
 */
public interface SimpleScreenView extends LifecycleObserver, MviView<NotificationsAction> {
    void onReady();

    void onRetry();
}
