package app.notifications.handler;

import app.scope2.Scope;
import app.notifications.data.ActionNotification;
import app.notifications.data.MessageNotification;
import app.notifications.data.NotificationData;
import app.notification2.NotificationHandler;
import app.notifications.interactor.NotificationHandlerInteractor;
import app.action.MviAction;
import app.event.MviEvent;
import app.mvi.MviPresenter;

import kotlin.jvm.internal.Intrinsics;

/**
 * Sends each incoming notification to the interactor method for its subtype.
 */
public final class NotificationHandlerPresenter extends MviPresenter<NotificationHandlerState, MviEvent, MviAction> implements NotificationHandler {
    private final NotificationHandlerInteractor interactor;
    private final Scope scope;
    private final NotificationHandlerState state;

    public NotificationHandlerPresenter(NotificationHandlerInteractor notificationHandlerInteractor) {
        super();
        Intrinsics.checkNotNullParameter(notificationHandlerInteractor, "notificationHandlerInteractor");
        interactor = notificationHandlerInteractor;
        // The scope comes from the container under "NOTIFICATION_HANDLER_SCOPE", so that id has to
        // be available when the presenter is created.
        scope = getKoin().e("NOTIFICATION_HANDLER_SCOPE");
        state = new NotificationHandlerState();
        // Subscribes to the interactor's events once, during construction.
        subscribeToActions(notificationHandlerInteractor.getActions());
    }

    @Override
    public void handleNotification(NotificationData notificationData) {
        Intrinsics.checkNotNullParameter(notificationData, "notificationData");
        // ActionNotification is tested before MessageNotification, so a notification of both types
        // goes to processAction; any other type goes to processNotification.
        if (notificationData instanceof ActionNotification) {
            interactor.processAction((ActionNotification) notificationData);
        } else if (notificationData instanceof MessageNotification) {
            interactor.processMessage((MessageNotification) notificationData);
        } else {
            interactor.processNotification(notificationData);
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
