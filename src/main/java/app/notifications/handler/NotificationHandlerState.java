/*
 * Marker state with no fields for the notification handler presenter.
 */
package app.notifications.handler;

import app.state.MviState;

public final class NotificationHandlerState implements MviState {}
