package data.local;

import app.article.Article;
import article.ArticlesFiltersData;

import notifications.Notification;

import java.util.List;

import io.reactivex.Single;

/**
 * Every call returns an Single wrapping the result; the writes report Boolean success.
 */
public interface LocalDataRepository {
    Single<List<Article>> getArticles();

    Single<Boolean> saveNotificationData(List<? extends Notification> notificationData);

    Single<ArticlesFiltersData> getArticlesFilters();

    Single<List<Notification>> getNotificationsBySearch(String searchText);

    Single<List<Article>> getArticlesBySearch(String searchText);

    Single<Boolean> addArticle(Article article);

    Single<Boolean> saveArticlesFilters(ArticlesFiltersData articlesFiltersData);

    Single<List<String>> getRecentSearches();

    Single<Boolean> saveNotification(Notification notificationData);

    Single<Boolean> checkUserExists();

    Single<Boolean> setArticleFavorite(Article article);

    Single<List<Notification>> getNotifications();
}
