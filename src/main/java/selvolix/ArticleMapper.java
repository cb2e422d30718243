/*
 * Turns network article entities and push payloads into app models, using the injected
 * ContentValidator as the gate for every conversion. List methods drop invalid entries through a
 * lazy Kotlin sequence filter, convert the rest and materialize the result in input order.
 * Single-item methods throw ParseException, unchecked via sneakyThrow, when the input is null or
 * fails validation. Missing scalar fields become "", 0 or false. Push conversions also stamp each
 * result with a fresh random UUID and fall back to the current time when no creation date is
 * given.
 */
package selvolix;

import android.graphics.Color;

import api.error.ParseException;

import app.article.Article;
import app.article.ArticleAttachment;
import app.article.ArticleCategory;
import app.article.ArticleModule;

import app.ui.extensions.TimeUtils;

import app.validation.ContentValidator;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

import notifications.BasicNotification;
import notifications.Notification;
import notifications.NotificationWithDetails;

import java.util.Calendar;
import java.util.List;
import java.util.UUID;

import ru.s7.btoaintouch.data.network.model.articles.ArticleAttachmentEntity;
import ru.s7.btoaintouch.data.network.model.articles.ArticleCategoryEntity;
import ru.s7.btoaintouch.data.network.model.articles.ArticleEntity;
import ru.s7.btoaintouch.data.network.model.articles.ArticleModuleEntity;
import ru.s7.btoaintouch.data.push.model.PushNotificationArticleData;
import ru.s7.btoaintouch.data.push.model.PushNotificationData;
import ru.s7.btoaintouch.data.push.model.PushNotificationRequestData;

public final class ArticleMapper implements ArticleConverter {
    /**
     * Consulted both by the list filters and by the single-item guards, so one validator decides
     * what survives and what throws.
     */
    private final ContentValidator validator;

    /**
     * Static accessor that lets the anonymous Function1 filters reach the private validator.
     */
    public static final ContentValidator getValidator(ArticleMapper mapper) {
        return mapper.validator;
    }

    public ArticleMapper(ContentValidator entityValidator) {
        Intrinsics.checkNotNullParameter(entityValidator, "entityValidator");
        this.validator = entityValidator;
    }

    @Override
    public List<ArticleModule> convertModules(List<ArticleModuleEntity> list) {
        Intrinsics.checkNotNullParameter(list, "modulesListResponse");
        Sequence<ArticleModuleEntity> filtered = SequencesKt.filter(CollectionsKt.asSequence(list), new Function1<ArticleModuleEntity, Boolean>() {
            public final Boolean invoke(ArticleModuleEntity it) {
                Intrinsics.checkNotNullParameter(it, "it");
                return ArticleMapper.getValidator(ArticleMapper.this).isValidModule(it);
            }
        });
        Function1<ArticleModuleEntity, ArticleModule> toModule = new Function1<ArticleModuleEntity, ArticleModule>() {
            public final ArticleModule invoke(ArticleModuleEntity it) {
                Intrinsics.checkNotNullParameter(it, "it");
                return ArticleMapper.this.convertModule(it);
            }
        };
        return SequencesKt.toList(SequencesKt.map(filtered, toModule));
    }

    @Override
    public Article convertArticle(ArticleEntity articleEntity) {
        Intrinsics.checkNotNullParameter(articleEntity, "articleEntity");
        // An invalid article throws instead of producing a partial Article; past this check, every
        // null field is replaced by a default.
        if (this.validator.isValidArticle(articleEntity)) {
            String id = articleEntity.getId();
            String articleId = id == null ? "" : id;
            String title = articleEntity.getTitle();
            String titleOrEmpty = title == null ? "" : title;
            String description = articleEntity.getDescription();
            String descriptionOrEmpty = description == null ? "" : description;
            Long placementDate = articleEntity.getPlacementDate();
            // A missing placement date becomes 0.
            long millis = placementDate != null ? placementDate.longValue() : 0;
            String headerPath = articleEntity.getHeaderPath();
            String headerPathOrEmpty = headerPath == null ? "" : headerPath;
            String content = articleEntity.getContent();
            String contentOrEmpty = content == null ? "" : content;
            Boolean isImportant = articleEntity.isImportant();
            boolean important = isImportant != null ? isImportant.booleanValue() : false;
            ArticleModuleEntity module = articleEntity.getModule();
            // A missing or invalid module selects the placeholder ArticleModule(0, "").
            ArticleModule articleModule = (module == null || !this.validator.isValidModule(module)) ? new ArticleModule(0, "") : convertModule(articleEntity.getModule());
            ArticleCategoryEntity category = articleEntity.getCategory();
            // The eighth argument is always false here; a missing or invalid category becomes the
            // placeholder ArticleCategory(0, "", 0).
            return new Article(articleId, titleOrEmpty, descriptionOrEmpty, millis, headerPathOrEmpty, contentOrEmpty, important, false, articleModule, (category == null || !this.validator.isValidCategory(category)) ? new ArticleCategory(0, "", 0) : convertCategory(articleEntity.getCategory()), convertAttachments(articleEntity.getAttachments()));
        }
        // Reached only when the validator rejects the entity.
        throw sneakyThrow(new ParseException());
    }

    @Override
    public Notification convertPushNotification(PushNotificationData notificationData) {
        // A null payload and an invalid one take the same ParseException path.
        if (notificationData == null || !this.validator.isValidPushData(notificationData)) {
            throw sneakyThrow(new ParseException());
        }
        // A new random id is generated on every call, so converting the same payload twice gives
        // two distinct notification ids.
        String uuid = UUID.randomUUID().toString();
        Intrinsics.checkNotNullExpressionValue(uuid, "randomUUID().toString()");
        Long createdDate = notificationData.getCreatedDate();
        // A missing creation date falls back to the current time, in seconds.
        long millis = createdDate != null ? createdDate.longValue() : TimeUtils.millisToSeconds(Calendar.getInstance().getTimeInMillis());
        String title = notificationData.getTitle();
        String titleOrEmpty = title == null ? "" : title;
        String message = notificationData.getMessage();
        return new Notification(uuid, millis, titleOrEmpty, message == null ? "" : message, null, null, 32, null);
    }

    @Override
    public List<ArticleCategory> convertCategories(List<ArticleCategoryEntity> list) {
        List<ArticleCategory> result;
        if (list != null) {
            Sequence<ArticleCategoryEntity> filtered = SequencesKt.filter(CollectionsKt.asSequence(list), new Function1<ArticleCategoryEntity, Boolean>() {
                public final Boolean invoke(ArticleCategoryEntity it) {
                    Intrinsics.checkNotNullParameter(it, "it");
                    return ArticleMapper.getValidator(ArticleMapper.this).isValidCategory(it);
                }
            });
            if (filtered != null) {
                Sequence<ArticleCategory> mapped = SequencesKt.map(filtered, new Function1<ArticleCategoryEntity, ArticleCategory>() {
                    public final ArticleCategory invoke(ArticleCategoryEntity it) {
                        Intrinsics.checkNotNullParameter(it, "it");
                        return ArticleMapper.this.convertCategory(it);
                    }
                });
                if (mapped != null) {
                    result = SequencesKt.toList(mapped);
                    if (result != null) {
                        return result;
                    }
                }
            }
        }
        result = CollectionsKt.emptyList();
        return result;
    }

    @Override
    public NotificationWithDetails convertPushRequest(PushNotificationRequestData requestData) {
        if (requestData == null || !this.validator.isValidPushRequest(requestData)) {
            throw sneakyThrow(new ParseException());
        }
        String requestCorrelationId = requestData.getRequestCorrelationId();
        String correlationId = null;
        // Null and empty correlation ids both collapse to null, so the result has one form of
        // absence. For example, "" gives null and "abc" stays "abc".
        if (!(requestCorrelationId == null || requestCorrelationId.length() == 0)) {
            correlationId = requestData.getRequestCorrelationId();
        }
        String uuid = UUID.randomUUID().toString();
        Intrinsics.checkNotNullExpressionValue(uuid, "randomUUID().toString()");
        Long createdDate = requestData.getCreatedDate();
        // Same fallback as convertPushNotification: the current time converted to seconds when no
        // creation date is present.
        long millis = createdDate != null ? createdDate.longValue() : TimeUtils.millisToSeconds(Calendar.getInstance().getTimeInMillis());
        String title = requestData.getTitle();
        String titleOrEmpty = title == null ? "" : title;
        String message = requestData.getMessage();
        return new NotificationWithDetails(uuid, millis, titleOrEmpty, message == null ? "" : message, correlationId);
    }

    @Override
    public List<Article> convertArticles(List<ArticleEntity> list) {
        // Items that pass the isValidArticle filter go to convertArticle, which checks validity
        // again before building each Article; an empty input gives an empty list.
        Intrinsics.checkNotNullParameter(list, "articlesListResponse");
        Sequence<ArticleEntity> filtered = SequencesKt.filter(CollectionsKt.asSequence(list), new Function1<ArticleEntity, Boolean>() {
            public final Boolean invoke(ArticleEntity it) {
                Intrinsics.checkNotNullParameter(it, "it");
                return ArticleMapper.getValidator(ArticleMapper.this).isValidArticle(it);
            }
        });
        Function1<ArticleEntity, Article> toArticle = new Function1<ArticleEntity, Article>() {
            public final Article invoke(ArticleEntity it) {
                Intrinsics.checkNotNullParameter(it, "it");
                return ArticleMapper.this.convertArticle(it);
            }
        };
        return SequencesKt.toList(SequencesKt.map(filtered, toArticle));
    }

    @Override
    public BasicNotification convertPushArticle(PushNotificationArticleData articleData) {
        if (articleData == null || !this.validator.isValidPushArticle(articleData)) {
            throw sneakyThrow(new ParseException());
        }
        Long numericArticleId = null;
        String articleId = articleData.getArticleId();
        // An empty or missing article id yields null. Otherwise the text is parsed as a decimal
        // long: "42" gives 42L, while non-numeric text such as "12a" makes Long.parseLong throw
        // NumberFormatException out of this method.
        if (!(articleId == null || articleId.length() == 0)) {
            numericArticleId = Long.valueOf(Long.parseLong(articleData.getArticleId()));
        }
        String uuid = UUID.randomUUID().toString();
        Intrinsics.checkNotNullExpressionValue(uuid, "randomUUID().toString()");
        Long createdDate = articleData.getCreatedDate();
        long millis = createdDate != null ? createdDate.longValue() : TimeUtils.millisToSeconds(Calendar.getInstance().getTimeInMillis());
        String title = articleData.getTitle();
        String titleOrEmpty = title == null ? "" : title;
        String message = articleData.getMessage();
        return new BasicNotification(uuid, millis, titleOrEmpty, message == null ? "" : message, numericArticleId);
    }

    /**
     * Throws for a null or invalid attachment; otherwise nulls become "" and a missing size
     * becomes 0.
     */
    public ArticleAttachment convertAttachment(ArticleAttachmentEntity articleAttachmentEntity) {
        if (articleAttachmentEntity == null || !this.validator.isValidAttachment(articleAttachmentEntity)) {
            throw sneakyThrow(new ParseException());
        }
        String id = articleAttachmentEntity.getId();
        String idOrEmpty = id == null ? "" : id;
        String title = articleAttachmentEntity.getTitle();
        String titleOrEmpty = title == null ? "" : title;
        Long size = articleAttachmentEntity.getSize();
        long sizeValue = size != null ? size.longValue() : 0;
        String type = articleAttachmentEntity.getType();
        String typeOrEmpty = type == null ? "" : type;
        String url = articleAttachmentEntity.getUrl();
        return new ArticleAttachment(idOrEmpty, titleOrEmpty, sizeValue, typeOrEmpty, url == null ? "" : url);
    }

    /**
     * Throws for a null or invalid category before reading any field.
     */
    public ArticleCategory convertCategory(ArticleCategoryEntity articleCategoryEntity) {
        if (articleCategoryEntity == null || !this.validator.isValidCategory(articleCategoryEntity)) {
            throw sneakyThrow(new ParseException());
        }
        Integer id = articleCategoryEntity.getId();
        int idValue = id != null ? id.intValue() : 0;
        String name = articleCategoryEntity.getName();
        String nameOrEmpty = name == null ? "" : name;
        int colorInt = 0;
        try {
            // The stored color is hex without the hash sign, so one is prepended. For example,
            // "FF0000" becomes "#FF0000", which Color.parseColor turns into the opaque int
            // 0xFFFF0000. A null color becomes "#null", which fails to parse and, like any other
            // unparseable value, leaves 0.
            colorInt = Color.parseColor("#" + articleCategoryEntity.getColor());
        } catch (IllegalArgumentException e) {
            // unparseable color: keep 0
        }
        return new ArticleCategory(idValue, nameOrEmpty, colorInt);
    }

    /**
     * Checks only for null and does no validation. Its callers shown here, convertModules and
     * convertArticle, validate the module before calling it.
     */
    public ArticleModule convertModule(ArticleModuleEntity articleModuleEntity) {
        if (articleModuleEntity == null) {
            throw sneakyThrow(new ParseException());
        }
        Integer id = articleModuleEntity.getId();
        int idValue = id != null ? id.intValue() : 0;
        String name = articleModuleEntity.getName();
        if (name == null) {
            name = "";
        }
        return new ArticleModule(idValue, name);
    }

    /**
     * Mirrors convertCategories: a null list, including the possibly null attachments of an
     * article, gives an empty list, and invalid attachments are dropped before conversion.
     */
    public List<ArticleAttachment> convertAttachments(List<ArticleAttachmentEntity> list) {
        List<ArticleAttachment> result;
        if (list != null) {
            Sequence<ArticleAttachmentEntity> filtered = SequencesKt.filter(CollectionsKt.asSequence(list), new Function1<ArticleAttachmentEntity, Boolean>() {
                public final Boolean invoke(ArticleAttachmentEntity it) {
                    Intrinsics.checkNotNullParameter(it, "it");
                    return ArticleMapper.getValidator(ArticleMapper.this).isValidAttachment(it);
                }
            });
            if (filtered != null) {
                Sequence<ArticleAttachment> mapped = SequencesKt.map(filtered, new Function1<ArticleAttachmentEntity, ArticleAttachment>() {
                    public final ArticleAttachment invoke(ArticleAttachmentEntity it) {
                        Intrinsics.checkNotNullParameter(it, "it");
                        return ArticleMapper.this.convertAttachment(it);
                    }
                });
                if (mapped != null) {
                    result = SequencesKt.toList(mapped);
                    if (result != null) {
                        return result;
                    }
                }
            }
        }
        result = CollectionsKt.emptyList();
        return result;
    }

    // Throws the given exception without declaring it, as the converter methods declare no checked exceptions.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original exception propagates unchanged.
        // The RuntimeException return type lets callers write "throw sneakyThrow(...)", so the
        // compiler treats that branch as ending there.
        throw (T) thrown;
    }
}
