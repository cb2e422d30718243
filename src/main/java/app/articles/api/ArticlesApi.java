/*
 * Declares the HTTP endpoints used by the articles feature as a Retrofit interface. It covers
 * categories, modules, paged news, one news item, a raw fetch of any URL, and subscribing or
 * unsubscribing push notifications. Every method returns an RxJava Single that emits one parsed
 * response or one error.
 */
package app.articles.api;

import okhttp3.ResponseBody;

import java.util.List;
import java.util.Set;

import ru.s7.btoaintouch.data.network.model.articles.ArticleCategoryEntity;
import ru.s7.btoaintouch.data.network.model.articles.ArticleEntity;
import ru.s7.btoaintouch.data.network.model.articles.ArticleModuleEntity;
import ru.s7.btoaintouch.data.network.model.requests.PushNotificationsRequest;
import ru.s7.btoaintouch.data.network.model.responses.DetailResponse;
import ru.s7.btoaintouch.data.network.model.responses.OkResponse;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

import io.reactivex.Single;

public interface ArticlesApi {
    @GET("categories/list")
    Single<DetailResponse<List<ArticleCategoryEntity>>> getCategories();

    @GET("modules/list")
    Single<DetailResponse<List<ArticleModuleEntity>>> getModules();

    /**
     * Pages are cut by pageSize and continue after lastItemId. Retrofit sends each id in a set as
     * a repeated query parameter and leaves out a null searchPhrase or lastItemId. The
     * Authorization value is sent exactly as the caller passes it.
     */
    @GET("news/list")
    Single<DetailResponse<List<ArticleEntity>>> getNews(@Query("pageSize") int pageSize, @Query("categories") Set<Integer> categories, @Query("modules") Set<Integer> modules, @Query("searchPhrase") String searchPhrase, @Query("lastItemId") String lastItemId, @Header("Authorization") String authorization);

    @GET("news/detail")
    Single<DetailResponse<ArticleEntity>> getNewsDetail(@Query("id") String id, @Header("Authorization") String authorization);

    @GET
    Single<ResponseBody> fetchUrl(@Url String url, @Header("Authorization") String authorization);

    /**
     * The same request type is posted here to subscribe and to push/logout to unsubscribe.
     */
    @POST("push/subscribe")
    Single<DetailResponse<OkResponse>> subscribePush(@Body PushNotificationsRequest pushNotificationsRequest, @Header("Authorization") String authorization);

    @POST("push/logout")
    Single<DetailResponse<OkResponse>> unsubscribePush(@Body PushNotificationsRequest pushNotificationsRequest, @Header("Authorization") String authorization);
}
