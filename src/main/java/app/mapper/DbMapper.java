/*
 * Converts between the app's article, filter, notification and user models and their database-side
 * records field by field, with no shared state. The two article methods build nested objects
 * through the item helpers at the end. toArticleDb maps each attachment with toAttachmentDb and
 * the module and category with toModuleDb and toCategoryDb. toArticle does the reverse with
 * toAttachment, toModule and toCategory. Every method rejects a null argument through the Kotlin
 * intrinsic checks before reading any field.
 */
package app.mapper;

import app.article.Article;
import app.article.ArticleAttachment;
import app.article.ArticleCategory;
import app.article.ArticleModule;
import app.article.ArticlesFiltersData;
import app.database.ArticleDb;
import app.database.ArticleFiltersDataDb;
import app.database.AttachmentDb;
import app.database.CategoryDb;
import app.database.ModuleDb;
import app.notification.Notification;
import app.notification.Username;
import app.user.User;
import java.util.ArrayList;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class DbMapper implements Mapper {

    //Dto to Data db
    @Override
    public ArticleDb toArticleDb(Article article) {
        Intrinsics.checkNotNullParameter(article, "article");
        Iterable<ArticleAttachment> attachments = article.getAttachments();
        // collectionSizeOrDefault presizes the list to the attachment count when the iterable is a
        // Collection and to 10 otherwise, avoiding regrowth while the loop appends.
        ArrayList<AttachmentDb> attachmentDbs = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(attachments, 10));
        // Order is kept: the i-th attachment becomes the i-th AttachmentDb.
        for (ArticleAttachment attachment : attachments) {
            attachmentDbs.add(toAttachmentDb(attachment));
        }
        return new ArticleDb(
                article.getId(),
                article.getTitle(),
                article.getDescription(),
                article.getPlacementDate(),
                article.getHeaderPath(),
                article.getContent(),
                article.isImportant(),
                toModuleDb(article.getModule()),
                toCategoryDb(article.getCategory()),
                attachmentDbs);
    }

    //Data db to Dto
    @Override
    public Article toArticle(ArticleDb articleDb) {
        Intrinsics.checkNotNullParameter(articleDb, "articleDb");
        Iterable<AttachmentDb> attachmentDbs = articleDb.getAttachments();
        ArrayList<ArticleAttachment> attachments = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(attachmentDbs, 10));
        // An empty attachment iterable yields an empty list, not null.
        for (AttachmentDb attachmentDb : attachmentDbs) {
            attachments.add(toAttachment(attachmentDb));
        }
        // The eighth argument is the literal true for every article read back from the database.
        // ArticleDb has no matching value, and toArticleDb does not pass that field on in the
        // other direction.
        return new Article(
                articleDb.getId(),
                articleDb.getTitle(),
                articleDb.getDescription(),
                articleDb.getPlacementDate(),
                articleDb.getHeaderPath(),
                articleDb.getContent(),
                articleDb.isImportant(),
                true,
                toModule(articleDb.getModule()),
                toCategory(articleDb.getCategory()),
                attachments);
    }

    //Data db to Dto
    @Override
    public ArticlesFiltersData toArticlesFiltersData(ArticleFiltersDataDb articlesFiltersDataDb) {
        Intrinsics.checkNotNullParameter(articlesFiltersDataDb, "articlesFiltersDataDb");
        // Passes the two id collections straight through; the username held by the database record
        // is not used here.
        return new ArticlesFiltersData(
                articlesFiltersDataDb.getCategoriesIds(),
                articlesFiltersDataDb.getModulesIds());
    }

    //notification data api to notification data local
    @Override
    public Notification toNotificationDb(String username, notifications.Notification notificationData) {
        Intrinsics.checkNotNullParameter(username, "username");
        Intrinsics.checkNotNullParameter(notificationData, "notificationData");
        // The username comes from the caller and goes second; the other six values come from the
        // incoming notification in the order the local constructor takes them.
        return new Notification(
                notificationData.getId(),
                username,
                notificationData.getTimestamp(),
                notificationData.getTitle(),
                notificationData.getMessage(),
                notificationData.getExpiration(),
                notificationData.getActionUrl());
    }

    //notification data local to notification data api
    @Override
    public notifications.Notification toNotification(Notification notificationDataDb) {
        Intrinsics.checkNotNullParameter(notificationDataDb, "notificationDataDb");
        // The username kept on the local record is not passed on; only its six notification values
        // are.
        return new notifications.Notification(
                notificationDataDb.getId(),
                notificationDataDb.getCreatedAt(),
                notificationDataDb.getTitle(),
                notificationDataDb.getMessage(),
                notificationDataDb.getExpiry(),
                notificationDataDb.getDeepLink());
    }

    @Override
    public Username toUserDb(User user) {
        Intrinsics.checkNotNullParameter(user, "user");
        // Keeps just the user's username string.
        return new Username(user.getUsername());
    }

    @Override
    public ArticleFiltersDataDb toArticlesFiltersDb(String username, ArticlesFiltersData articleFiltersData) {
        Intrinsics.checkNotNullParameter(username, "username");
        Intrinsics.checkNotNullParameter(articleFiltersData, "articleFiltersData");

        // Pairs the caller's username with the category and module ids.
        return new ArticleFiltersDataDb(username, articleFiltersData.getCategoriesIds(), articleFiltersData.getModulesIds());
    }

    //These toDto functions used in other toDto functions
    public ArticleAttachment toAttachment(AttachmentDb attachmentDb) {
        Intrinsics.checkNotNullParameter(attachmentDb, "attachmentDb");
        // Copies id, title, size, type and url in the same order that toAttachmentDb uses,
        // mirroring it field for field.
        return new ArticleAttachment(
                attachmentDb.getId(),
                attachmentDb.getTitle(),
                attachmentDb.getSize(),
                attachmentDb.getType(),
                attachmentDb.getUrl());
    }

    public ArticleCategory toCategory(CategoryDb categoryDb) {
        Intrinsics.checkNotNullParameter(categoryDb, "categoryDb");
        // Color is copied unchanged; toCategoryDb does the mirror conversion.
        return new ArticleCategory(
                categoryDb.getId(),
                categoryDb.getName(),
                categoryDb.getColor());
    }

    public ArticleModule toModule(ModuleDb moduleDb) {
        Intrinsics.checkNotNullParameter(moduleDb, "moduleDb");
        // Modules carry only id and name across.
        return new ArticleModule(
                moduleDb.getId(),
                moduleDb.getName());
    }

    //These toDb functions used in other toDb functions
    public AttachmentDb toAttachmentDb(ArticleAttachment attachment) {
        Intrinsics.checkNotNullParameter(attachment, "attachment");
        return new AttachmentDb(
                attachment.getId(),
                attachment.getTitle(),
                attachment.getSize(),
                attachment.getType(),
                attachment.getUrl());
    }

    public CategoryDb toCategoryDb(ArticleCategory category) {
        Intrinsics.checkNotNullParameter(category, "category");
        return new CategoryDb(
                category.getId(),
                category.getName(),
                category.getColor());
    }

    public ModuleDb toModuleDb(ArticleModule module) {
        Intrinsics.checkNotNullParameter(module, "module");
        return new ModuleDb(
                module.getId(),
                module.getName());
    }
}
