/*
 * Routes each incoming notification to the interactor according to its concrete type, acting as
 * the presenter of the notification handler. The constructor stores the interactor, fetches the
 * NOTIFICATION_HANDLER_SCOPE scope from Koin, and creates an empty state. It then subscribes to
 * the interactor's action stream, so actions flow from construction on. getState returns that one
 * state instance each time, and the state has no fields.
 */
package app.notifications.handler;

import app.scope2.Scope;
import notifications.NotificationWithDetails;
import notifications.BasicNotification;
import notifications.Notification;
import contract.RequestListContract;
import app.action.MviAction;
import app.event.MviEvent;
import app.mvi.MviPresenter;
import contract.RequestListViewContract;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationHandlerPresenter extends MviPresenter<NotificationHandlerState, MviEvent, MviAction> implements RequestListViewContract {
    private final RequestListContract interactor;
    private final Scope scope;
    private final NotificationHandlerState state;

    public NotificationHandlerPresenter(RequestListContract notificationHandlerInteractor) {
        super();
        Intrinsics.checkNotNullParameter(notificationHandlerInteractor, "notificationHandlerInteractor");
        interactor = notificationHandlerInteractor;
        // The scope is fetched once at construction, and getScope returns it for the presenter's
        // lifetime.
        scope = getKoin().getScope("NOTIFICATION_HANDLER_SCOPE");
        state = new NotificationHandlerState();
        // Runs last, so interactor, scope and state are already assigned when the subscription
        // starts.
        subscribeToActions(notificationHandlerInteractor.getActions());
    }

    @Override
    public void showState(Notification notificationData) {
        Intrinsics.checkNotNullParameter(notificationData, "notificationData");
        // NotificationWithDetails is tested before BasicNotification, so a notification of both types
        // goes to showRequestDetails; any other type goes to showState.
        if (notificationData instanceof NotificationWithDetails) {
            interactor.showRequestDetails((NotificationWithDetails) notificationData);
        } else if (notificationData instanceof BasicNotification) {
            interactor.showRequestItem((BasicNotification) notificationData);
        } else {
            interactor.showState(notificationData);
        }
    }

    @Override
    protected Scope getScope() {
        return scope;
    }

    @Override
    public NotificationHandlerState getState() {
        return state;
    }
}
