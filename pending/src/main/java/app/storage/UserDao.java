package app.storage;

import app.notification.Username;

import w7.m_2;

/**
 * Storage for users, keyed by username.
 */
public interface UserDao {

	void insert(Username username);

	m_2<Username> getUser(String userId);
}
