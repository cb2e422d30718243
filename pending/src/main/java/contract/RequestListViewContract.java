package contract;

import notifications.Notification;

import app.action.MviAction;
import app.event.MviEvent;
import app.mvi.MviStore;

import app.notification2.NotificationState;

/**
 * Presenter side of the request list, carrying NotificationState as its state type.
 */
public interface RequestListViewContract extends MviStore<NotificationState, MviEvent, MviAction> {
    void showState(Notification p0);
}
