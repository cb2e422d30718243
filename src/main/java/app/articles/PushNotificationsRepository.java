/*
 * Declares notification storage and search, push-token registration and a conditional resubscribe,
 * each returning an Rx Single.
 */
package app.articles;

import notifications.Notification;

import java.util.List;

import io.reactivex.Single;

public interface PushNotificationsRepository {
    
    Single<List<Notification>> getNotifications(String query);
    
    Single<Boolean> registerPushToken(String token);
    
    Single<Boolean> resubscribeIfNeeded();
    
    Single<Boolean> saveNotification(Notification data);
    
    Single<Boolean> deleteNotifications(List<? extends Notification> data);
}
