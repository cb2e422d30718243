/*
 * Declares the asynchronous article operations, each returning an RxJava Single: categories,
 * modules, one article, a page of articles, attachment download, and push subscribe and
 * unsubscribe. DefaultImpls adds a static helper that clears getArticles arguments marked as
 * omitted, then calls the repository's own getArticles.
 */
package articles;

import app.article.Article;
import app.article.ArticleCategory;
import app.article.ArticleModule;

import okhttp3.ResponseBody;

import java.util.List;
import java.util.Set;

import ru.s7.btoaintouch.data.network.model.requests.PushNotificationsRequest;

import io.reactivex.Single;

public interface ArticleRepository {

    /**
     * Категории статей
     */
    Single<List<ArticleCategory>> getCategories();

    /**
     * Модули статей
     */
    Single<List<ArticleModule>> getModules();

    /**
     * Emits a Boolean once the subscription call finishes; what that value means is left to the
     * implementation.
     */
    Single<Boolean> subscribePushNotifications(PushNotificationsRequest pushNotificationsRequest);

    Single<ResponseBody> downloadAttachment(String attachmentUrl);

    Single<Boolean> logoutPushNotifications(PushNotificationsRequest pushNotificationsRequest);

    /**
     * Looks up one article by its id string.
     */
    Single<Article> getArticle(String id);

    /**
     * Статьи
     */
    Single<List<Article>> getArticles(int pageSize, Set<Integer> categoryIds, Set<Integer> moduleIds, String searchPhrase, String lastItemId);

    /**
     * A static helper, not an implementation: callers pass the repository in explicitly, together
     * with a mask of omitted arguments.
     */
    final class DefaultImpls {
        // Подставляет null вместо аргументов, отмеченных в маске как не переданные.
        public static Single getArticles(ArticleRepository repository,
            int pageSize, Set categoryIds, Set moduleIds, String searchPhrase, String lastItemId, int mask, Object superCall) {
            // Any non-null superCall is rejected, so callers must always pass null here.
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getArticles");
            }
            // Bit 8 marks searchPhrase as omitted, and bit 0x10 marks lastItemId; for example,
            // mask 0x18 clears both.
            if ((mask & 8) != 0) {
                searchPhrase = null;
            }
            if ((mask & 0x10) != 0) {
                lastItemId = null;
            }
            // Only the two trailing string arguments can be cleared; pageSize and both sets are
            // forwarded as given, whatever the mask holds.
            return repository.getArticles(pageSize, categoryIds, moduleIds, searchPhrase, lastItemId);
        }
    }
}
