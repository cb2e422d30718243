/*
 * Contract to save one or many notifications, delete a batch, and load a user's notifications as a
 * Single.
 */
package app.storage;

import app.notification.Notification;

import java.util.List;

import io.reactivex.Single;

public interface NotificationDao {

	void insert(Notification notification);

	void insertAll(List<Notification> notifications);

	Single<List<Notification>> getNotifications(String userId);

	void deleteAll(List<Notification> notifications);
}
