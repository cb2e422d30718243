/*
 * Serves the article list both as a paging source and as the article repository, and hands this
 * same instance to every Pager it creates. A first-page load waits for the database user check,
 * the saved article ids and the stored filter state. It then asks the API for articles with the
 * current filters and query. Later pages use the last article id of the previous page as the
 * cursor. Saved ids, filter sets, the query and the loading flag are mutable state that the loads
 * read. Each load reports to the list screen through stateSubject: first loading, then completed,
 * empty or error.
 */
package app.articles;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.subjects.BehaviorSubject;
import rxpaging.RxPagingSource;
import android.annotation.SuppressLint;


import app.article.Article;
import app.article.ArticleCategory;
import app.article.ArticleModule;
import app.article.ArticlesFiltersData;

import data.local.LocalDataRepository;

import kotlin.jvm.internal.Intrinsics;

import androidx.paging.Pager;
import androidx.paging.PagingConfig;
import androidx.paging.PagingSource;
import androidx.paging.PagingState;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import app.article.ui.ArticlesListEffect;

import kotlin.Pair;
import kotlin.Unit;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import kotlin.collections.SetsKt;
import kotlin.collections.CollectionsKt;

/**
 * Extends RxPagingSource so loadSingle and getRefreshKey drive paging, while the ArticleRepository
 * methods change the state those loads read.
 */
public final class ArticleRepositoryImpl extends RxPagingSource<String, Article> implements ArticleRepository {
    /**
     * Network API, declared with the fully qualified articles.ArticleRepository, which is a
     * different type from the interface implemented here.
     */
    private final articles.ArticleRepository apiService;
    private final LocalDataRepository databaseService;
    /**
     * Set true whenever filters are loaded or saved, and cleared only when a first page is turned
     * into a result.
     */
    private boolean loading;
    /**
     * Set by createPagingSource and read by every later load, whether first or next page.
     */
    private String query;
    private final PagingConfig pagingConfig;
    private Set<Integer> categoryIds;
    private Set<Integer> moduleIds;
    /**
     * Ids of articles stored in the database, kept in memory so isSaved can mark API results
     * without a database call. loadSavedIds fills it, and saveArticle and deleteArticle keep it in
     * step.
     */
    private final Set<String> savedIds;
    /**
     * A BehaviorSubject, so a new observer immediately receives the most recent effect.
     */
    private final BehaviorSubject<ArticlesListEffect> stateSubject;

    public ArticleRepositoryImpl(articles.ArticleRepository apiService, LocalDataRepository databaseService) {
        Intrinsics.checkNotNullParameter(apiService, "apiService");
        Intrinsics.checkNotNullParameter(databaseService, "databaseService");
        this.apiService = apiService;
        this.databaseService = databaseService;
        // Pages of 20 with a prefetch distance of 20, no placeholders, and an initial load size of
        // 40, so the first request normally asks for 40 articles and later ones for 20.
        this.pagingConfig = new PagingConfig(20, 20, false, 40);
        // Both filter sets start empty, so hasActiveFilters is false until filters are loaded or
        // saved.
        this.categoryIds = SetsKt.emptySet();
        this.moduleIds = SetsKt.emptySet();
        this.savedIds = new LinkedHashSet<>();
        BehaviorSubject<ArticlesListEffect> subject = BehaviorSubject.create();
        Intrinsics.checkNotNullExpressionValue(subject, "create()");
        this.stateSubject = subject;
    }

    /**
     * Runs only after the database delete succeeded. It returns whether the id was in the
     * in-memory set rather than the database result, so deleting an article not in savedIds gives
     * false.
     */
    private static final Boolean unsaveAfterDelete(ArticleRepositoryImpl articleRepositoryImpl, Article article, Boolean result) {
        Intrinsics.checkNotNullParameter(articleRepositoryImpl, "this$0");
        Intrinsics.checkNotNullParameter(article, "$article");
        Intrinsics.checkNotNullParameter(result, "it");
        return articleRepositoryImpl.getSavedIds().remove(article.getId());
    }

    private static final Pair combineFilters(List categories, List modules) {
        Intrinsics.checkNotNullParameter(categories, "categories");
        Intrinsics.checkNotNullParameter(modules, "modules");
        return new Pair(categories, modules);
    }

    /**
     * Returns Set.add's result, so saving an article whose id is already present yields false even
     * though the insert succeeded.
     */
    private static final Boolean saveAfterInsert(ArticleRepositoryImpl articleRepositoryImpl, Article article, Boolean result) {
        Intrinsics.checkNotNullParameter(articleRepositoryImpl, "this$0");
        Intrinsics.checkNotNullParameter(article, "$article");
        Intrinsics.checkNotNullParameter(result, "it");
        return articleRepositoryImpl.getSavedIds().add(article.getId());
    }

    /**
     * Applies the new filters in memory only after the database insert succeeded. It also raises
     * the loading flag, which the next first page clears.
     */
    private static final Boolean applyFiltersAfterInsert(ArticleRepositoryImpl articleRepositoryImpl, Set categoriesIds, Set modulesIds, Boolean result) {
        Intrinsics.checkNotNullParameter(articleRepositoryImpl, "this$0");
        Intrinsics.checkNotNullParameter(categoriesIds, "$categoriesIds");
        Intrinsics.checkNotNullParameter(modulesIds, "$modulesIds");
        Intrinsics.checkNotNullParameter(result, "it");
        articleRepositoryImpl.setCategoryIds(categoriesIds);
        articleRepositoryImpl.setModuleIds(modulesIds);
        articleRepositoryImpl.setLoading(true);
        return Boolean.TRUE;
    }

    /**
     * Replaces the whole set rather than merging, so the memory copy matches the database list.
     * The addAll result is false for an empty list, but bothLoaded ignores it.
     */
    private static final Boolean replaceSavedIds(ArticleRepositoryImpl articleRepositoryImpl, List list) {
        Intrinsics.checkNotNullParameter(articleRepositoryImpl, "this$0");
        Intrinsics.checkNotNullParameter(list, "it");
        articleRepositoryImpl.getSavedIds().clear();
        return articleRepositoryImpl.getSavedIds().addAll(list);
    }

    /**
     * Runs inside each first-page load before the API call, so that request uses the stored
     * filters; it also raises the loading flag.
     */
    private static final Boolean applyFilterState(ArticleRepositoryImpl articleRepositoryImpl, ArticlesFiltersData articlesFilters) {
        Intrinsics.checkNotNullParameter(articleRepositoryImpl, "this$0");
        Intrinsics.checkNotNullParameter(articlesFilters, "it");
        articleRepositoryImpl.setCategoryIds(articlesFilters.getCategoriesIds());
        articleRepositoryImpl.setModuleIds(articlesFilters.getModulesIds());
        articleRepositoryImpl.setLoading(true);
        return Boolean.TRUE;
    }

    /**
     * Discards the user-check value and switches to observeFiltersReady, so createUser emits only
     * after saved ids and filters are loaded.
     */
    private static final ObservableSource awaitFiltersReady(ArticleRepositoryImpl articleRepositoryImpl, Boolean result) {
        Intrinsics.checkNotNullParameter(articleRepositoryImpl, "this$0");
        Intrinsics.checkNotNullParameter(result, "it");
        return articleRepositoryImpl.observeFiltersReady();
    }

    /**
     * Sets the in-database flag on each article in place and returns the same list, so stored
     * articles show as saved in the fetched page.
     */
    private static final List markSavedOnFirstPage(ArticleRepositoryImpl articleRepositoryImpl, List articles) {
        Intrinsics.checkNotNullParameter(articleRepositoryImpl, "this$0");
        Intrinsics.checkNotNullParameter(articles, "articles");
        Collection collection = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(articles, 10));
        for (Article article : (List<Article>) articles) {
            article.setInDatabase(articleRepositoryImpl.isSaved(article.getId()));
            collection.add(Unit.INSTANCE);
        }
        return articles;
    }

    /**
     * A failed first page still becomes a page: the error effect is emitted here, and the empty
     * list then makes toFirstPage emit the empty effect as well.
     */
    private static final List<Article> onFirstPageError(ArticleRepositoryImpl articleRepositoryImpl, Throwable it) {
        Intrinsics.checkNotNullParameter(articleRepositoryImpl, "this$0");
        Intrinsics.checkNotNullParameter(it, "it");
        articleRepositoryImpl.getStateSubject().onNext(new ArticlesListEffect.ErrorEffect(it));
        return CollectionsKt.emptyList();
    }

    private static final PagingSource.LoadResult toFirstPage(ArticleRepositoryImpl articleRepositoryImpl, List list) {
        Intrinsics.checkNotNullParameter(articleRepositoryImpl, "this$0");
        Intrinsics.checkNotNullParameter(list, "list");
        articleRepositoryImpl.setLoading(false);
        // An empty first page emits the empty effect, not completed, and loading is cleared in
        // both cases.
        articleRepositoryImpl.getStateSubject().onNext(list.isEmpty() ? ArticlesListEffect.EmptyEffect.INSTANCE : ArticlesListEffect.CompletedEffect.INSTANCE);
        // The first page has no previous key. The next key is the last article's id: a page ending
        // in id X makes the next load use key X. An empty page gives a null next key, which ends
        // paging.
        return new PagingSource.LoadResult.Page(list, null, list.isEmpty() ? null : ((Article) CollectionsKt.last(list)).getId());
    }

    private static final List markSavedOnNextPage(ArticleRepositoryImpl articleRepositoryImpl, List articles) {
        Intrinsics.checkNotNullParameter(articleRepositoryImpl, "this$0");
        Intrinsics.checkNotNullParameter(articles, "articles");
        Collection collection = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(articles, 10));
        for (Article article : (List<Article>) articles) {
            article.setInDatabase(articleRepositoryImpl.isSaved(article.getId()));
            collection.add(Unit.INSTANCE);
        }
        return articles;
    }

    /**
     * Works like onFirstPageError, but the empty list then reaches toNextPage, which emits the
     * completed effect after the error effect.
     */
    private static final List<Article> onNextPageError(ArticleRepositoryImpl articleRepositoryImpl, Throwable it) {
        Intrinsics.checkNotNullParameter(articleRepositoryImpl, "this$0");
        Intrinsics.checkNotNullParameter(it, "it");
        articleRepositoryImpl.getStateSubject().onNext(new ArticlesListEffect.ErrorEffect(it));
        return CollectionsKt.emptyList();
    }

    /**
     * Leaves the loading flag untouched and emits completed even for an empty list. The key that
     * loaded this page becomes its previous key, and its last article id becomes the next key.
     */
    private static final PagingSource.LoadResult toNextPage(ArticleRepositoryImpl articleRepositoryImpl, String key, List list) {
        Intrinsics.checkNotNullParameter(articleRepositoryImpl, "this$0");
        Intrinsics.checkNotNullParameter(list, "list");
        articleRepositoryImpl.getStateSubject().onNext(ArticlesListEffect.CompletedEffect.INSTANCE);
        return new PagingSource.LoadResult.Page(list, key, list.isEmpty() ? null : ((Article) CollectionsKt.last(list)).getId());
    }

    /**
     * Runs only after createUser emits, so categoryIds and moduleIds already hold the stored
     * filters. It passes null where later pages pass the cursor key, together with the current
     * filter sets and query.
     */
    private static final SingleSource<List<Article>> fetchFirstPage(ArticleRepositoryImpl articleRepositoryImpl, int loadSize, Boolean ready) {
        Intrinsics.checkNotNullParameter(articleRepositoryImpl, "this$0");
        Intrinsics.checkNotNullParameter(ready, "it");
        return articles.ArticleRepository.DefaultImpls.getArticles(articleRepositoryImpl.apiService, loadSize, articleRepositoryImpl.getCategoryIds(), articleRepositoryImpl.getModuleIds(), articleRepositoryImpl.query, null, 16, null);
    }

    /**
     * Both values are ignored. combineLatest calls this once both loads have emitted, and an error
     * in either load reaches the subscriber instead.
     */
    private static final Boolean bothLoaded(Boolean ids, Boolean filters) {
        Intrinsics.checkNotNullParameter(ids, "ids");
        Intrinsics.checkNotNullParameter(filters, "filters");
        return Boolean.TRUE;
    }

    /**
     * Returns the closest page's previous key, else its next key, else null, and returns null when
     * there is no anchor position. For the first page, whose previous key is null, this gives the
     * id of its last article.
     */
    @Override
    public String getRefreshKey(PagingState<String, Article> state) {
        PagingSource.LoadResult.Page<String, Article> samePage;
        Intrinsics.checkNotNullParameter(state, "state");
        Integer anchorPosition = state.getAnchorPosition();
        String refreshKey = null;
        if (anchorPosition != null) {
            int intValue = anchorPosition.intValue();
            PagingSource.LoadResult.Page<String, Article> closestPage = state.closestPageToPosition(intValue);
            String key = closestPage != null ? closestPage.getPrevKey() : null;
            // Short-circuit: the page is looked up again and its next key read only when the
            // previous key is null. If both keys are null, refreshKey stays null.
            if (key != null || (samePage = state.closestPageToPosition(intValue)) == null || (key = samePage.getNextKey()) != null) {
                refreshKey = key;
            }
        }
        if (refreshKey != null) {
            return refreshKey;
        }
        return null;
    }

    @Override
    public Single<Boolean> createUser() {
        // The value from checkUserExists only triggers the switch. single(TRUE) turns the one
        // combined emission into the result and falls back to TRUE if none arrives. Any error
        // propagates to the caller.
        Single single = this.databaseService.checkUserExists().flatMapObservable(result -> awaitFiltersReady(this, result)).single(Boolean.TRUE);
        Intrinsics.checkNotNullExpressionValue(single, "databaseService.createUs\u2026            .single(true)");
        return single;
    }

    @Override
    public Single<Boolean> deleteArticle(Article article) {
        // The saved-id set changes only after the database delete succeeds, so a failed delete
        // leaves isSaved unchanged.
        return this.databaseService.deleteArticle(article).map(result -> unsaveAfterDelete(this, article, result));
    }

    @Override
    public Single<Article> getArticle(String id) {
        Intrinsics.checkNotNullParameter(id, "id");
        return apiService.getArticle(id);
    }

    @Override
    public Set<Integer> getCategoryIds() {
        return this.categoryIds;
    }

    @Override
    public Set<Integer> getModuleIds() {
        return this.moduleIds;
    }

    public Single<List<ArticleCategory>> loadCategories() {
        return this.apiService.getCategories();
    }

    @Override
    public Set<String> getSavedIds() {
        return this.savedIds;
    }

    @Override
    public BehaviorSubject<ArticlesListEffect> getStateSubject() {
        return this.stateSubject;
    }

    @Override
    public boolean isLoading() {
        return this.loading;
    }

    @Override
    public boolean isSaved(String id) {
        return ArticleRepository.ArticleRepositoryDefaults.containsId(this, id);
    }

    @Override
    public Single<List<Article>> loadArticles(String query) {
        // Reads from the database, not the API: a null or empty query returns all stored articles,
        // and any other text returns the search result.
        return (query == null || query.length() == 0) ? this.databaseService.getArticles() : this.databaseService.getArticlesBySearch(query);
    }

    public Single<Boolean> loadFilterState() {
        Single single = this.databaseService.getArticlesFilters().map(filters -> applyFilterState(this, filters));
        Intrinsics.checkNotNullExpressionValue(single, "databaseService.getArtic\u2026       true\n            }");
        return single;
    }

    public Single<Boolean> loadSavedIds() {
        Single single = this.databaseService.loadAllArticleIds().map(list -> replaceSavedIds(this, list));
        Intrinsics.checkNotNullExpressionValue(single, "databaseService.loadAllA\u2026.addAll(it)\n            }");
        return single;
    }

    public Single<List<ArticleModule>> loadModules() {
        return this.apiService.getModules();
    }

    @Override
    public boolean hasActiveFilters() {
        return ArticleRepository.ArticleRepositoryDefaults.hasFilters(this);
    }

    @Override
    public Observable<Pair<List<ArticleCategory>, List<ArticleModule>>> observeFilterOptions() {
        // Requests categories and modules from the API together and emits one pair once both
        // arrive; a failure in either fails the whole stream.
        Observable combined = Observable.combineLatest(loadCategories().toObservable(), loadModules().toObservable(), (categories, modules) -> combineFilters(categories, modules));
        Intrinsics.checkNotNullExpressionValue(combined, "combineLatest(\n         \u2026, modules)\n            })");
        return combined;
    }

    @Override
    public Observable<Boolean> observeFiltersReady() {
        // Each subscription runs both database loads again, which also reapplies the stored
        // filters and raises the loading flag.
        Observable combined = Observable.combineLatest(loadSavedIds().toObservable(), loadFilterState().toObservable(), (ids, filters) -> bothLoaded(ids, filters));
        Intrinsics.checkNotNullExpressionValue(combined, "combineLatest(\n         \u2026e\n            }\n        )");
        return combined;
    }

    @Override
    public Pager<String, Article> createPagingSource(String query) {
        // Stores the query on this shared instance, so a second call changes the query used by any
        // pager already created from it. The factory hands out this same object every time a
        // source is requested.
        this.query = query;
        return new Pager<>(this.pagingConfig, () -> this);
    }

    @Override
    @SuppressLint("CheckResult")
    public Single<PagingSource.LoadResult<String, Article>> loadSingle(PagingSource.LoadParams<String> params) {
        Single<List<Article>> mapped;
        Single<PagingSource.LoadResult<String, Article>> result;
        Intrinsics.checkNotNullParameter(params, "params");
        // Loading is emitted before each request so observers can tell a new load from the previous
        // outcome.
        getStateSubject().onNext(ArticlesListEffect.LoadingEffect.INSTANCE);
        int loadSize = params.getLoadSize();
        String key = params.getKey();
        // A null key means the first page, whether initial load or refresh; only this path reloads
        // saved ids and filters before fetching.
        if (key == null) {
            mapped = createUser().flatMap(ready -> fetchFirstPage(this, loadSize, ready)).map(list -> markSavedOnFirstPage(this, list));
            // onErrorReturn sits before the page mapping, so a failure becomes an empty page
            // rather than a LoadResult.Error, and the paging library never sees the error.
            result = mapped.onErrorReturn(error -> onFirstPageError(this, error)).map(list -> toFirstPage(this, list));
            Intrinsics.checkNotNullExpressionValue(result, "{\n            loadArticl\u2026              }\n        }");
        } else {
            // Later pages skip the user and filter wait and use the filters already in memory. The
            // key is the last article id of the previous page.
            mapped = this.apiService.getArticles(loadSize, getCategoryIds(), getModuleIds(), this.query, params.getKey()).map(list -> markSavedOnNextPage(this, list));
            result = mapped.onErrorReturn(error -> onNextPageError(this, error)).map(list -> toNextPage(this, key, list));
            Intrinsics.checkNotNullExpressionValue(result, "{\n            apiService\u2026              }\n        }");
        }
        return result;
    }

    @Override
    public Single<Boolean> saveArticle(Article article) {
        // The id joins savedIds only after the insert succeeds.
        return this.databaseService.insertArticle(article).map(result -> saveAfterInsert(this, article, result));
    }

    @Override
    public Single<Boolean> saveFilters(Set<Integer> categoriesIds, Set<Integer> modulesIds) {
        // The saved filters affect only later loads; nothing here reloads the pages already shown.
        return this.databaseService.insertArticlesFilters(new ArticlesFiltersData(categoriesIds, modulesIds)).map(result -> applyFiltersAfterInsert(this, categoriesIds, modulesIds, result));
    }

    public void setCategoryIds(Set<Integer> categoryIds) {
        Intrinsics.checkNotNullParameter(categoryIds, "<set-?>");
        this.categoryIds = categoryIds;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public void setModuleIds(Set<Integer> moduleIds) {
        Intrinsics.checkNotNullParameter(moduleIds, "<set-?>");
        this.moduleIds = moduleIds;
    }
}
