/*
 * Declares the asynchronous local store for articles, their filter settings, notifications and the
 * current user's record. Reads emit lists or filter data, the two search methods take free text,
 * and each write reports completion as a Boolean.
 */
package data.local;

import app.article.Article;
import app.article.ArticlesFiltersData;

import notifications.Notification;

import java.util.List;

import io.reactivex.Single;

/**
 * Every call returns an Single wrapping the result; the writes report Boolean success.
 */
public interface LocalDataRepository {
    Single<List<Article>> getArticles();

    Single<Boolean> deleteNotifications(List<? extends Notification> notifications);

    Single<ArticlesFiltersData> getArticlesFilters();

    Single<List<Notification>> getNotificationsBySearch(String searchText);

    Single<List<Article>> getArticlesBySearch(String searchText);

    Single<Boolean> deleteArticle(Article article);

    Single<Boolean> insertArticlesFilters(ArticlesFiltersData articlesFiltersData);

    Single<List<String>> loadAllArticleIds();

    Single<Boolean> saveNotification(Notification notificationData);

    /**
     * Emits a Boolean instead of failing when the user is absent, because the implementation shown
     * creates the record in that case.
     */
    Single<Boolean> checkUserExists();

    Single<Boolean> insertArticle(Article article);

    Single<List<Notification>> getNotifications();
}
