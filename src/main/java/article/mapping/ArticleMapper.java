/*
 * Declares the mapping from an Article to an ArticleVM and from a Notification to a
 * NotificationDataVM.
 */
package article.mapping;

import app.article.Article;
import app.article3.ArticleVM;
import app.article3.NotificationDataVM;
import notifications.Notification;

public interface ArticleMapper {
	ArticleVM mapArticle(Article article);
	
	NotificationDataVM mapNotification(Notification notification);
}
