/*
 * Contract of yes-or-no checks for article entities and push notification payloads, one method per
 * type; each reports whether the given object has the fields its implementation requires.
 */
package app.validation;

import ru.s7.btoaintouch.data.network.model.articles.ArticleAttachmentEntity;
import ru.s7.btoaintouch.data.network.model.articles.ArticleCategoryEntity;
import ru.s7.btoaintouch.data.network.model.articles.ArticleEntity;
import ru.s7.btoaintouch.data.network.model.articles.ArticleModuleEntity;
import ru.s7.btoaintouch.data.push.model.PushNotificationArticleData;
import ru.s7.btoaintouch.data.push.model.PushNotificationData;
import ru.s7.btoaintouch.data.push.model.PushNotificationRequestData;

public interface ContentValidator {
   boolean isValidArticle(ArticleEntity articleEntity);

   boolean isValidAttachment(ArticleAttachmentEntity articleAttachmentEntity);

   boolean isValidCategory(ArticleCategoryEntity articleCategoryEntity);

   boolean isValidModule(ArticleModuleEntity articleModuleEntity);

   /**
    * The three push checks share one rule in DefaultContentValidator: title and message both
    * non-empty.
    */
   boolean isValidPushArticle(PushNotificationArticleData pushNotificationArticleData);

   boolean isValidPushData(PushNotificationData pushNotificationData);

   boolean isValidPushRequest(PushNotificationRequestData pushNotificationRequestData);
}
