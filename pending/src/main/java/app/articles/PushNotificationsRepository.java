package app.articles;

import notifications.Notification;

import java.util.List;

import w7.m_2;

/**
 * Local notification storage and registration of the push token with the server.
 */
public interface PushNotificationsRepository {
    
    w7.m_2<List<Notification>> getNotifications(String query);
    
    m_2<Boolean> registerPushToken(String token);
    
    m_2<Boolean> resubscribeIfNeeded();
    
    m_2<Boolean> sendNotification(Notification data);
    
    m_2<Boolean> sendNotifications(List<? extends Notification> data);
}
