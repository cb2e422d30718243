/*
 * Implements the content checks as field-presence rules: ids must be non-null and text fields must
 * be neither null nor empty. Every check except the article one requires all of its fields, while
 * an article needs only one of title or description. Blank text such as a single space passes,
 * since only length is tested.
 */
package app.validation;

import kotlin.jvm.internal.Intrinsics;

import ru.s7.btoaintouch.data.network.model.articles.ArticleAttachmentEntity;
import ru.s7.btoaintouch.data.network.model.articles.ArticleCategoryEntity;
import ru.s7.btoaintouch.data.network.model.articles.ArticleEntity;
import ru.s7.btoaintouch.data.network.model.articles.ArticleModuleEntity;
import ru.s7.btoaintouch.data.push.model.PushNotificationArticleData;
import ru.s7.btoaintouch.data.push.model.PushNotificationData;
import ru.s7.btoaintouch.data.push.model.PushNotificationRequestData;

public final class DefaultContentValidator implements ContentValidator {
   @Override
   public boolean isValidCategory(ArticleCategoryEntity articleCategoryEntity) {
      Intrinsics.checkNotNullParameter(articleCategoryEntity, "articleCategoryEntity");
      // Category id only needs to exist, while name and color must each have at least one
      // character; a category named "" fails.
      return articleCategoryEntity.getId() != null && !isNullOrEmpty(articleCategoryEntity.getName()) && !isNullOrEmpty(articleCategoryEntity.getColor());
   }

   @Override
   public boolean isValidAttachment(ArticleAttachmentEntity articleAttachmentEntity) {
      Intrinsics.checkNotNullParameter(articleAttachmentEntity, "articleAttachmentEntity");
      // Attachment id is checked as text here, unlike the category and module ids, so an empty id
      // fails.
      return !isNullOrEmpty(articleAttachmentEntity.getId()) && !isNullOrEmpty(articleAttachmentEntity.getTitle()) && !isNullOrEmpty(articleAttachmentEntity.getUrl());
   }

   @Override
   public boolean isValidPushRequest(PushNotificationRequestData pushNotificationRequestData) {
      Intrinsics.checkNotNullParameter(pushNotificationRequestData, "pushNotificationRequestData");
      // Push requests, push data and push articles all pass on the same rule: title and message
      // both non-empty.
      return !isNullOrEmpty(pushNotificationRequestData.getTitle()) && !isNullOrEmpty(pushNotificationRequestData.getMessage());
   }

   @Override
   public boolean isValidModule(ArticleModuleEntity articleModuleEntity) {
      Intrinsics.checkNotNullParameter(articleModuleEntity, "articleModuleEntity");
      return articleModuleEntity.getId() != null && !isNullOrEmpty(articleModuleEntity.getName());
   }

   @Override
   public boolean isValidPushData(PushNotificationData pushNotificationData) {
      Intrinsics.checkNotNullParameter(pushNotificationData, "pushNotificationData");
      return !isNullOrEmpty(pushNotificationData.getTitle()) && !isNullOrEmpty(pushNotificationData.getMessage());
   }

   @Override
   public boolean isValidPushArticle(PushNotificationArticleData pushNotificationArticleData) {
      Intrinsics.checkNotNullParameter(pushNotificationArticleData, "pushNotificationArticleData");
      return !isNullOrEmpty(pushNotificationArticleData.getTitle()) && !isNullOrEmpty(pushNotificationArticleData.getMessage());
   }

   // An article is valid when it has a title or a description.
   @Override
   public boolean isValidArticle(ArticleEntity articleEntity) {
      Intrinsics.checkNotNullParameter(articleEntity, "articleEntity");
      // Example: title null with description "x" passes; title "" with description "" fails.
      return !isNullOrEmpty(articleEntity.getTitle()) || !isNullOrEmpty(articleEntity.getDescription());
   }

   private static boolean isNullOrEmpty(CharSequence value) {
      // Null and zero length fail; whitespace is not trimmed, so " " counts as present.
      return value == null || value.length() == 0;
   }
}
