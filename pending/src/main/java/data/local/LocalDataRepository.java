package data.local;

import app.article.Article;
import article.ArticlesFiltersData;

import notifications.Notification;

import java.util.List;

import w7.m_2;

/**
 * Every call returns an m_2 wrapping the result; the writes report Boolean success.
 */
public interface LocalDataRepository {
    m_2<List<Article>> getArticles();

    m_2<Boolean> saveNotificationData(List<? extends Notification> notificationData);

    m_2<ArticlesFiltersData> getArticlesFilters();

    m_2<List<Notification>> getNotificationsBySearch(String searchText);

    m_2<List<Article>> getArticlesBySearch(String searchText);

    m_2<Boolean> addArticle(Article article);

    m_2<Boolean> saveArticlesFilters(ArticlesFiltersData articlesFiltersData);

    m_2<List<String>> getRecentSearches();

    m_2<Boolean> saveNotification(Notification notificationData);

    m_2<Boolean> checkUserExists();

    m_2<Boolean> setArticleFavorite(Article article);

    m_2<List<Notification>> getNotifications();
}
