package app.articles;

import notifications.Notification;

import java.util.List;

import io.reactivex.Single;

/**
 * Local notification storage and registration of the push token with the server.
 */
public interface PushNotificationsRepository {
    
    Single<List<Notification>> getNotifications(String query);
    
    Single<Boolean> registerPushToken(String token);
    
    Single<Boolean> resubscribeIfNeeded();
    
    Single<Boolean> sendNotification(Notification data);
    
    Single<Boolean> sendNotifications(List<? extends Notification> data);
}
