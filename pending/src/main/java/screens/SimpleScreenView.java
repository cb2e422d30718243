package screens;

import androidx.lifecycle.u_2;
import app.notificationlist.NotificationsAction;
import view.MviActionView;

/**
 * Notification list view; onRetry is called to load again after a failure.
 */
public interface SimpleScreenView extends u_2, MviActionView<NotificationsAction> {
    void onReady();

    void onRetry();
}
