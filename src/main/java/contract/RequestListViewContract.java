package contract;

import notifications.Notification;

import app.action.MviAction;
import app.event.MviEvent;
import app.mvi.MviStore;

import app.notifications.handler.NotificationHandlerState;

/**
 * Presenter side of the request list, carrying NotificationHandlerState as its state type.
 */
public interface RequestListViewContract extends MviStore<NotificationHandlerState, MviEvent, MviAction> {
    void showState(Notification notificationData);
}
