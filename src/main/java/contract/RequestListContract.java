/*
 * View side of the request list. It receives MviAction-typed rendering through MviView plus three
 * show calls, each taking a different notification type.
 */
package contract;

import app.action.MviAction;
import view.MviView;

import notifications.BasicNotification;
import notifications.Notification;
import notifications.NotificationWithDetails;

public interface RequestListContract extends MviView<MviAction> {
    void showRequestDetails(final NotificationWithDetails notificationRequestData);

    void showRequestItem(final BasicNotification notificationArticleData);

    void showState(final Notification notificationData);
}
