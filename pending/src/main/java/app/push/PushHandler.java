package app.push;

import com.google.firebase.messaging.RemoteMessage;
import notifications.Notification;
import rxfunctions.EventConsumer;

/**
 * Entry point for incoming push messages and tokens; subscribers receive the resulting
 * notifications.
 */
public interface PushHandler {
    void handleMessage(RemoteMessage remoteMessage);

    void handleToken(String pushToken);

    void subscribe(EventConsumer<Notification> consumer);
}
