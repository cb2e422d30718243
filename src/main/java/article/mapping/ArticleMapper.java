package article.mapping;

import app.article.Article;
import items.ArticleItem;
import items.NotificationItem;
import notifications.Notification;

/**
 * Converts domain articles and notifications into the items the list displays.
 */
public interface ArticleMapper {
	ArticleItem mapArticle(Article article);
	
	NotificationItem mapNotification(Notification notification);
}
