/*
 * Contract for push messaging: accept incoming messages and tokens, and let consumers subscribe to
 * the resulting notifications through a disposable.
 */
package app.push;

import com.google.firebase.messaging.RemoteMessage;
import notifications.Notification;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public interface PushHandler {
    void handleMessage(RemoteMessage remoteMessage);

    void handleToken(String pushToken);

    Disposable subscribe(Consumer<Notification> consumer);
}
