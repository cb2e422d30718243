package screens;

import app.notificationlist.NotificationsAction;
import app.notificationlist.NotificationsEvent;
import app.notificationlist.NotificationsState;
import viewmodel.MviViewModel;

/**
 * View model over notification state, events and actions for the notification list.
 */
public interface ScreenViewModel extends MviViewModel<NotificationsState, NotificationsEvent, NotificationsAction> {
}
