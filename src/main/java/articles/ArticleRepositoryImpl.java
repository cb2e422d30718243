/*
 * Implements the article repository on top of ArticlesApi: each method makes one API call,
 * converts the reply into app models with ArticleConverter where needed, and wraps the Single with
 * Dispatcher.applySchedulers using the injected RxSchedulers. Every call except categories and
 * modules also sends a token that getToken reads from storage and decrypts. Because getToken runs
 * while the Single is being built, the token is fixed when the method is invoked, and subscribing
 * to the same Single again later reuses it. Push subscribe and unsubscribe discard the server's
 * DetailResponse and emit true once the call succeeds.
 */
package articles;

import android.content.Context;

import app.article.Article;
import app.article.ArticleCategory;
import app.article.ArticleModule;
import app.articles.api.ArticlesApi;
import app.crypto.StringCipher;
import app.ui.extensions.Dispatcher;
import app.ui.extensions.PrefsKt;
import app.ui.extensions.RxSchedulers;

import apiresult.ApiResultsKt;

import selvolix.ArticleConverter;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.ResponseBody;

import java.util.List;
import java.util.Set;

import ru.s7.btoaintouch.data.network.model.requests.PushNotificationsRequest;
import ru.s7.btoaintouch.data.network.model.responses.DetailResponse;

import io.reactivex.Single;

/**
 * Обеспечивает взаимодействие остального приложения с источниками новостей.
 */
public final class ArticleRepositoryImpl implements ArticleRepository {

    /**
     * Every dependency is required and checked for null; the api argument is reported under the
     * name virtualManagerApi in the null-check message.
     */
    public ArticleRepositoryImpl(
            Context context,
            StringCipher encryptor,
            ArticlesApi s7VirtualManagerApi,
            ArticleConverter apiMapper,
            RxSchedulers rxSchedulers
    ) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(encryptor, "encryptor");
        Intrinsics.checkNotNullParameter(s7VirtualManagerApi, "virtualManagerApi");
        Intrinsics.checkNotNullParameter(apiMapper, "apiMapper");
        Intrinsics.checkNotNullParameter(rxSchedulers, "rxSchedulers");
        this.context = context;
        this.encryptor = encryptor;
        this.api = s7VirtualManagerApi;
        this.apiMapper = apiMapper;
        this.rxSchedulers = rxSchedulers;
    }

    /**
     * Used only by getToken to read the stored token.
     */
    private final Context context;

    /**
     * Used only by getToken, to decrypt the stored token.
     */
    private final StringCipher encryptor;

    private final ArticlesApi api;

    /**
     * Turns API responses into Article, ArticleCategory and ArticleModule values.
     */
    private final ArticleConverter apiMapper;

    private final RxSchedulers rxSchedulers;

    @Override
    public Single<List<ArticleCategory>> getCategories() {
        // Categories are fetched without a token; mapResponse joins the API call to the converter
        // before the schedulers are applied.
        return Dispatcher.applySchedulers(
                ApiResultsKt
                        .mapResponse(api.getCategories(), categories -> apiMapper.convertCategories(categories)),
                rxSchedulers
        );
    }

    @Override
    public Single<List<ArticleModule>> getModules() {
        return Dispatcher.applySchedulers(
                ApiResultsKt
                        .mapResponse(api.getModules(), modules -> apiMapper.convertModules(modules)),
                rxSchedulers
        );
    }

    @Override
    public Single<Boolean> subscribePushNotifications(PushNotificationsRequest pushNotificationsRequest) {
        Intrinsics.checkNotNullParameter(pushNotificationsRequest, "pushNotificationsRequest");
        // getToken() runs now, while the chain is assembled; if no token is stored, null is passed
        // to the API as is.
        Single observable = api
                .subscribePush(pushNotificationsRequest, getToken())
                .map(response -> ignoreSubscribeResponse(response));
        Intrinsics.checkNotNullExpressionValue(observable, "virtualManagerApi.subs\u2026            .map { true }");
        return Dispatcher.applySchedulers(observable, rxSchedulers);
    }

    @Override
    public Single<ResponseBody> downloadAttachment(String attachmentUrl) {
        Intrinsics.checkNotNullParameter(attachmentUrl, "attachmentUrl");
        // The response body is returned without conversion or inspection, so the caller gets it
        // unread.
        return Dispatcher.applySchedulers(api.fetchUrl(attachmentUrl, getToken()), rxSchedulers);
    }

    /**
     * Serves as the map step: any DetailResponse becomes TRUE, so the Single emits true on
     * success, while an upstream error passes through map unchanged.
     */
    private static final Boolean ignoreSubscribeResponse(DetailResponse it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return Boolean.TRUE;
    }

    @Override
    public Single<Boolean> logoutPushNotifications(PushNotificationsRequest pushNotificationsRequest) {
        Intrinsics.checkNotNullParameter(pushNotificationsRequest, "pushNotificationsRequest");
        Single observable = api
                .unsubscribePush(pushNotificationsRequest, getToken())
                .map(response -> ignoreLogoutResponse(response));
        Intrinsics.checkNotNullExpressionValue(observable, "virtualManagerApi.logo\u2026            .map { true }");
        return Dispatcher.applySchedulers(observable, rxSchedulers);
    }

    /**
     * Same as for subscribe: the logout response content is never examined, and any response
     * yields TRUE.
     */
    private static final Boolean ignoreLogoutResponse(DetailResponse it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return Boolean.TRUE;
    }

    @Override
    public Single<Article> getArticle(String id) {
        Intrinsics.checkNotNullParameter(id, "id");
        return Dispatcher.applySchedulers(
                ApiResultsKt.mapResponse(api.getNewsDetail(id, getToken()),
                        article -> {
                            // Rejects a null payload before it reaches the converter.
                            Intrinsics.checkNotNullParameter(article, "p0");
                            return apiMapper.convertArticle(article);
                        }
                ),
                rxSchedulers
        );
    }

    @Override
    public Single<List<Article>> getArticles(int pageSize, Set<Integer> categoryIds, Set<Integer> moduleIds, String searchPhrase, String lastItemId) {
        // Paging goes by lastItemId rather than by an offset, and pageSize is forwarded without
        // any check, so a zero or negative size reaches the API unchanged.
        Intrinsics.checkNotNullParameter(categoryIds, "categoryIds");
        Intrinsics.checkNotNullParameter(moduleIds, "moduleIds");
        // A null search phrase or last item id is passed on unchanged; category and module sets must be non-null but may be
        // empty.
        return Dispatcher.applySchedulers(
                ApiResultsKt.mapResponse(api.getNews(pageSize, categoryIds, moduleIds, searchPhrase, lastItemId, getToken()),
                        articles -> {
                            Intrinsics.checkNotNullParameter(articles, "p0");
                            return apiMapper.convertArticles(articles);
                        }
                ),
                rxSchedulers
        );
    }

    /**
     * Returns null without touching the cipher when no value is stored under TOKEN_KEY; otherwise
     * it returns the decrypted string.
     */
    public String getToken() {
        String encoded = PrefsKt.getNullableStringPref$default(context, "TOKEN_KEY", null, null, 6, null);
        return encoded == null ? null : encryptor.decrypt(encoded);
    }

}
