/*
 * Contract to save a Username and to load one by user id as a Single.
 */
package app.storage;

import app.notification.Username;

import io.reactivex.Single;

public interface UserDao {

	void insert(Username username);

	Single<Username> getUser(String userId);
}
