/*
 * Room database type whose five abstract accessors are implemented in the subclass Room generates;
 * each returns the DAO through which callers reach the stored data.
 */
package ru.s7.btoaintouch.data.database;

import app.storage.ArticleDao;
import app.storage.ArticlesFiltersDao;
import app.storage.NotificationDao;
import app.storage.UserArticleDao;
import app.storage.UserDao;

import androidx.room.RoomDatabase;

public abstract class S7VirtualManagerDatabase extends RoomDatabase {
    public abstract ArticleDao articleDao();
    public abstract UserDao userDao();
    public abstract NotificationDao notificationDao();
    public abstract UserArticleDao userArticleDao();
    public abstract ArticlesFiltersDao articlesFiltersDao();
}
