package app.mapper;

import app.article.Article;
import app.article.ArticlesFiltersData;
import app.database.ArticleDb;
import app.database.ArticleFiltersDataDb;
import app.notification.Notification;
import app.notification.Username;
import app.user.User;

/**
 * Converts between the api and local database models for articles, filters, notifications and
 * users, in both directions.
 */
public interface Mapper {
    //Dto to Data db
    abstract ArticleDb toArticleDb(Article article);

    //Data db to Dto
    abstract Article toArticle(ArticleDb articleDb);

    //Data db to Dto
    abstract ArticlesFiltersData toArticlesFiltersData(ArticleFiltersDataDb articleFiltersDataDb);

    //notification data api to notification data local
    abstract Notification toNotificationDb(String username, notifications.Notification notification);

    //notification data local to notification data api
    abstract notifications.Notification toNotification(Notification notificationDb);

    /**
     * Maps a user to its stored username form.
     */
    abstract Username toUserDb(User user);

    /**
     * The first argument is stored alongside the filter ids in the record.
     */
    abstract ArticleFiltersDataDb toArticlesFiltersDb(String username, ArticlesFiltersData articlesFilters);
}
