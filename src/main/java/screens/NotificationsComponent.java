/*
 * Ties the notifications store to the notification list's state, event and action types.
 */
package screens;

import app.notificationlist.NotificationsAction;
import app.notificationlist.NotificationsEvent;
import app.notificationlist.NotificationsState;
import app.mvi.MviStore;

public interface NotificationsComponent extends MviStore<NotificationsState, NotificationsEvent, NotificationsAction> {
}
