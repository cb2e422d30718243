package contract;

import notifications.Notification;

import presenter.BasePresenter;

import app.notification2.NotificationState;

/**
 * Presenter side of the request list, carrying NotificationState as its state type.
 */
public interface RequestListViewContract extends BasePresenter<NotificationState, Object, Object> {
    void showState(Notification p0);
}
