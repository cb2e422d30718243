package app.storage;

import app.notification.Notification;

import java.util.List;

import w7.m_2;

/**
 * Storage for notifications, read per user and removed in batches.
 */
public interface NotificationDao {

	void insert(Notification notification);

	m_2<List<Notification>> getNotifications(String userId);

	void deleteAll(List<Notification> notifications);
}
