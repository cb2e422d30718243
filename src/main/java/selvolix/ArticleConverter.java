/*
 * Declares the conversions from network article payloads and push-notification payloads into the
 * app's article and notification models; ArticleMapper in this document implements it.
 */
package selvolix;

import app.article.Article;
import app.article.ArticleCategory;
import app.article.ArticleModule;

import notifications.BasicNotification;
import notifications.Notification;
import notifications.NotificationWithDetails;

import java.util.List;

import ru.s7.btoaintouch.data.network.model.articles.ArticleCategoryEntity;
import ru.s7.btoaintouch.data.network.model.articles.ArticleEntity;
import ru.s7.btoaintouch.data.network.model.articles.ArticleModuleEntity;
import ru.s7.btoaintouch.data.push.model.PushNotificationArticleData;
import ru.s7.btoaintouch.data.push.model.PushNotificationData;
import ru.s7.btoaintouch.data.push.model.PushNotificationRequestData;

public interface ArticleConverter {

    List<ArticleModule> convertModules(List<ArticleModuleEntity> list);

    Article convertArticle(ArticleEntity articleEntity);

    /**
     * Each push payload kind maps to its own notification type: plain data to Notification,
     * request data to NotificationWithDetails, and article data to BasicNotification.
     */
    Notification convertPushNotification(PushNotificationData pushNotificationData);

    List<ArticleCategory> convertCategories(List<ArticleCategoryEntity> list);

    NotificationWithDetails convertPushRequest(PushNotificationRequestData pushNotificationRequestData);

    List<Article> convertArticles(List<ArticleEntity> list);

    BasicNotification convertPushArticle(PushNotificationArticleData pushNotificationArticleData);
}
