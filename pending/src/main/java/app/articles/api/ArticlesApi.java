package app.articles.api;

import ha.i0_2;

import java.util.List;
import java.util.Set;

import ru.s7.btoaintouch.data.network.model.articles.ArticleCategoryEntity;
import ru.s7.btoaintouch.data.network.model.articles.ArticleEntity;
import ru.s7.btoaintouch.data.network.model.articles.ArticleModuleEntity;
import ru.s7.btoaintouch.data.network.model.requests.PushNotificationsRequest;
import ru.s7.btoaintouch.data.network.model.responses.DetailResponse;
import ru.s7.btoaintouch.data.network.model.responses.OkResponse;

import annotations.a_2;
import annotations.f_2;
import annotations.i_2;
import annotations.o_2;
import annotations.t_2;
import annotations.y_2;

import w7.m_2;

/**
 * Every call returns a deferred stream, and no request is sent until it is subscribed.
 */
public interface ArticlesApi {
    @f_2("categories/list")
    m_2<DetailResponse<List<ArticleCategoryEntity>>> getCategories();

    @f_2("modules/list")
    m_2<DetailResponse<List<ArticleModuleEntity>>> getModules();

    @f_2("news/list")
    m_2<DetailResponse<List<ArticleEntity>>> getNews(@t_2("pageSize") int pageSize, @t_2("categories") Set<Integer> categories, @t_2("modules") Set<Integer> modules, @t_2("searchPhrase") String searchPhrase, @t_2("lastItemId") String lastItemId, @i_2("Authorization") String authorization);

    @f_2("news/detail")
    m_2<DetailResponse<ArticleEntity>> getNewsDetail(@t_2("id") String id, @i_2("Authorization") String authorization);

    /**
     * No fixed path here: the full url argument is the request target, and the raw response body
     * is returned unparsed.
     */
    @f_2
    m_2<i0_2> fetchUrl(@y_2 String url, @i_2("Authorization") String authorization);

    /**
     * Subscribe and logout both post the same request body, and each takes the Authorization
     * header.
     */
    @o_2("push/subscribe")
    m_2<DetailResponse<OkResponse>> subscribePush(@a_2 PushNotificationsRequest pushNotificationsRequest, @i_2("Authorization") String authorization);

    @o_2("push/logout")
    m_2<DetailResponse<OkResponse>> unsubscribePush(@a_2 PushNotificationsRequest pushNotificationsRequest, @i_2("Authorization") String authorization);
}
