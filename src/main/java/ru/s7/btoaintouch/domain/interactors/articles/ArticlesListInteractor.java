/*
 * Drives the paged articles list. start subscribes to repository state effects, builds the first
 * pager through reload and listens for connectivity, reloading whenever the connection returns.
 * reload creates a pager for a query, disposes the previous paging subscription and posts each
 * PagingData, while loading, empty, completed and error states arrive separately as repository
 * effects and are mapped by onRepositoryEffect. Opening an article, opening filters and toggling a
 * bookmark each run one repository call whose result becomes a view action through the main
 * schedulers; failures are reported to the error handler and posted as ErrorAction. ON_START
 * refreshes the filter indicator and reloads while the repository reports loading, and ON_DESTROY
 * disposes the connectivity subscription.
 */
package ru.s7.btoaintouch.domain.interactors.articles;

import rxpaging.PagingRx;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;
import kotlinx.coroutines.CoroutineScope;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import presenter.BasePresenter;
import app.paging.PagingInteractor;

import app.emptyview.EmptyViewData;

import app.article.Article;

import navigation.errors.ErrorHandler;

import kotlin.jvm.internal.Intrinsics;

import androidx.paging.Pager;
import androidx.paging.PagingData;

import java.util.List;

import app.article.model.ArticleDetailScreen;
import app.article.model.ArticlesFilterScreen;

import app.article.ui.ArticlesListAction;
import app.article.ui.ArticlesListEffect;

import articles.ConnectivityProvider;

import app.articles.ArticleRepository;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import app.views.ArticlesListView;

import kotlin.Pair;

import api.error.ParseException;

import io.reactivex.SingleSource;

import me.aartikov.alligator.Navigator;

import app.ui.extensions.Dispatcher;
import app.ui.extensions.RxSchedulers;

import ru.s7.btoaintouch.R;

public final class ArticlesListInteractor extends BasePresenter<ArticlesListAction> implements ArticlesListView {
    /**
     * Current pager, replaced on each reload; read through getArticles, which throws if it was
     * never set.
     */
    public Pager<String, Article> articles;
    /**
     * Subscription to the current pager's flow; disposed before the next one is created.
     */
    private Disposable articlesDisposable;

    private final ArticleRepository articlesRepository;

    private final ErrorHandler errorHandler;
    /**
     * Set only by start and disposed by clean.
     */
    private Disposable connectivityDisposable;
    private final ConnectivityProvider connectivityService;

    /**
     * Scope given to cachedIn so paging data is cached in it; created on the IO dispatcher.
     */
    private final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO());

    private final Navigator navigator;
    /**
     * Query of the latest reload. Unlike the other list screens, every reload overwrites it, null
     * included.
     */
    private String query;

    private final RxSchedulers rxSchedulers;

    public ArticlesListInteractor(ArticleRepository articlesRepository, ErrorHandler errorHandler, RxSchedulers rxSchedulers, Navigator navigator, ConnectivityProvider connectivityService) {
        Intrinsics.checkNotNullParameter(articlesRepository, "articlesRepository");
        Intrinsics.checkNotNullParameter(errorHandler, "errorHandler");
        Intrinsics.checkNotNullParameter(rxSchedulers, "rxSchedulers");
        Intrinsics.checkNotNullParameter(navigator, "navigator");
        Intrinsics.checkNotNullParameter(connectivityService, "connectivityService");
        this.articlesRepository = articlesRepository;
        this.errorHandler = errorHandler;
        this.rxSchedulers = rxSchedulers;
        this.navigator = navigator;
        this.connectivityService = connectivityService;
    }

    // Reloads the list once the connection comes back.
    private static final void onConnectivityChanged(ArticlesListInteractor articlesListInteractor, Boolean connected) {
        Intrinsics.checkNotNullParameter(articlesListInteractor, "this$0");
        // Only a true value reloads; a false value, a disconnect, leaves the list as it is.
        if (!connected) {
            return;
        }
        PagingInteractor.DefaultImpls.reload$default(articlesListInteractor, null, 1, null);
    }

    /**
     * Used when fetching the full article fails during a save: the article passed to
     * toggleBookmark is saved instead, so the save still goes ahead.
     */
    private static final Article fallbackToArticle(Article article, Throwable error) {
        Intrinsics.checkNotNullParameter(article, "$article");
        Intrinsics.checkNotNullParameter(error, "it");
        return article;
    }

    /**
     * flatMap step that saves whichever article the previous step produced, either the fetched one
     * or the fallback.
     */
    private static final SingleSource<Boolean> saveFetchedArticle(ArticlesListInteractor articlesListInteractor, Article article) {
        Intrinsics.checkNotNullParameter(articlesListInteractor, "this$0");
        Intrinsics.checkNotNullParameter(article, "it");
        return articlesListInteractor.articlesRepository.saveArticle(article);
    }

    private static final ArticlesListAction mapArticleToggleResult(Article article, boolean wasSaved, Boolean saved) {
        Intrinsics.checkNotNullParameter(article, "$article");
        Intrinsics.checkNotNullParameter(saved, "it");
        // The flag is set to the opposite of the state read before the toggle, and only on
        // success. The action carries the article's id.
        article.setInDatabase(!wasSaved);
        return new ArticlesListAction.UpdateItemAction(article.getId());
    }

    /**
     * A failure of the delete or of the save ends here; the flag keeps its old value because
     * mapArticleToggleResult did not run.
     */
    private static final ArticlesListAction onToggleError(ArticlesListInteractor articlesListInteractor, Throwable error) {
        Intrinsics.checkNotNullParameter(articlesListInteractor, "this$0");
        Intrinsics.checkNotNullParameter(error, "it");
        ErrorHandler.DefaultHandling.handleErrorWithDefaults$default(articlesListInteractor.errorHandler, error, null, 2, null);
        return ArticlesListAction.ErrorAction.INSTANCE;
    }

    private static final void postToggleAction(ArticlesListInteractor articlesListInteractor, ArticlesListAction articlesListAction) {
        Intrinsics.checkNotNullParameter(articlesListInteractor, "this$0");
        articlesListInteractor.actions().onNext(articlesListAction);
    }

    // A query gets the search empty state; otherwise the message depends on whether filters are active.
    private final ArticlesListAction.EmptyAction emptyStateFor(String query) {
        EmptyViewData emptyViewData;
        if (query == null || query.length() == 0) {
            // Example: with no query and active filters the filtered empty texts are used; with no
            // query and no filters, the general list texts. Both use the same icon.
            emptyViewData = this.articlesRepository.hasActiveFilters() ? new EmptyViewData(R.drawable.ic_hacker, R.string.articles_filtered_empty_title, R.string.articles_filtered_empty_description) : new EmptyViewData(R.drawable.ic_hacker, R.string.list_empty_view_title_text, R.string.list_empty_view_description_text);
        } else {
            emptyViewData = new EmptyViewData(R.drawable.ic_nothing_found, R.string.search_empty_title, R.string.search_empty_description);
        }
        return new ArticlesListAction.EmptyAction(emptyViewData);
    }

    // The filter screen opens only when both categories and modules are available.
    private static final ArticlesListAction onFilterOptionsLoaded(ArticlesListInteractor articlesListInteractor, Pair pair) {
        Intrinsics.checkNotNullParameter(articlesListInteractor, "this$0");
        Intrinsics.checkNotNullParameter(pair, "it");
        ArticlesListAction action;
        // If either list is empty, it is reported as a ParseException and ErrorAction is posted
        // instead of navigating.
        if (!((List) pair.getFirst()).isEmpty() && !((List) pair.getSecond()).isEmpty()) {
            // The ids the repository currently holds as selected are passed along so the filter
            // screen starts from them; navigation happens inside the map, before
            // FiltersOpenedAction is posted.
            articlesListInteractor.navigator.goForward(new ArticlesFilterScreen((List) pair.getFirst(), (List) pair.getSecond(), articlesListInteractor.articlesRepository.getCategoryIds(), articlesListInteractor.articlesRepository.getModuleIds()));
            action = ArticlesListAction.FiltersOpenedAction.INSTANCE;
        } else {
            ErrorHandler.DefaultHandling.handleErrorWithDefaults$default(articlesListInteractor.errorHandler, new ParseException(), null, 2, null);
            action = ArticlesListAction.ErrorAction.INSTANCE;
        }
        return action;
    }

    /**
     * Handles errors raised by observeFilterOptions itself; empty lists are handled in
     * onFilterOptionsLoaded instead.
     */
    private static final ArticlesListAction onFilterOptionsError(ArticlesListInteractor articlesListInteractor, Throwable error) {
        Intrinsics.checkNotNullParameter(articlesListInteractor, "this$0");
        Intrinsics.checkNotNullParameter(error, "it");
        ErrorHandler.DefaultHandling.handleErrorWithDefaults$default(articlesListInteractor.errorHandler, error, null, 2, null);
        return ArticlesListAction.ErrorAction.INSTANCE;
    }

    private static final void postFilterAction(ArticlesListInteractor articlesListInteractor, ArticlesListAction articlesListAction) {
        Intrinsics.checkNotNullParameter(articlesListInteractor, "this$0");
        articlesListInteractor.actions().onNext(articlesListAction);
    }

    /**
     * Each PagingData from the current pager is posted as its own SetupArticlesPagedListAction,
     * not only the first.
     */
    private static final void postPagedList(ArticlesListInteractor articlesListInteractor, PagingData pagedList) {
        Intrinsics.checkNotNullParameter(articlesListInteractor, "this$0");
        PublishSubject<ArticlesListAction> actions = articlesListInteractor.actions();
        Intrinsics.checkNotNullExpressionValue(pagedList, "articles");
        actions.onNext(new ArticlesListAction.SetupArticlesPagedListAction(pagedList));
    }

    private static final void postOpenArticleAction(ArticlesListInteractor articlesListInteractor, ArticlesListAction articlesListAction) {
        Intrinsics.checkNotNullParameter(articlesListInteractor, "this$0");
        articlesListInteractor.actions().onNext(articlesListAction);
    }

    /**
     * Navigates with the article returned by getArticle, so the detail screen gets the fetched
     * copy rather than a list item.
     */
    private static final ArticlesListAction navigateToArticle(ArticlesListInteractor articlesListInteractor, Article article) {
        Intrinsics.checkNotNullParameter(articlesListInteractor, "this$0");
        Intrinsics.checkNotNullParameter(article, "it");
        articlesListInteractor.navigator.goForward(new ArticleDetailScreen(null, article, 1, null));
        return ArticlesListAction.ArticleOpenedAction.INSTANCE;
    }

    private static final ArticlesListAction onOpenArticleError(ArticlesListInteractor articlesListInteractor, Throwable error) {
        Intrinsics.checkNotNullParameter(articlesListInteractor, "this$0");
        Intrinsics.checkNotNullParameter(error, "it");
        ErrorHandler.DefaultHandling.handleErrorWithDefaults$default(articlesListInteractor.errorHandler, error, null, 2, null);
        return ArticlesListAction.ErrorAction.INSTANCE;
    }

    private static final void onRepositoryEffect(ArticlesListInteractor articlesListInteractor, ArticlesListEffect articlesListEffect) {
        Intrinsics.checkNotNullParameter(articlesListInteractor, "this$0");
        // Each repository effect becomes one view action. An ErrorEffect is reported before
        // ErrorAction is posted, and any other effect type is ignored.
        if (articlesListEffect instanceof ArticlesListEffect.LoadingEffect) {
            articlesListInteractor.actions().onNext(ArticlesListAction.StartLoadingAction.INSTANCE);
        } else if (articlesListEffect instanceof ArticlesListEffect.EmptyEffect) {
            articlesListInteractor.actions().onNext(articlesListInteractor.emptyStateFor(articlesListInteractor.query));
        } else if (articlesListEffect instanceof ArticlesListEffect.CompletedEffect) {
            articlesListInteractor.actions().onNext(ArticlesListAction.StopLoadingAction.INSTANCE);
        } else if (articlesListEffect instanceof ArticlesListEffect.ErrorEffect) {
            ErrorHandler.DefaultHandling.handleErrorWithDefaults$default(articlesListInteractor.errorHandler, ((ArticlesListEffect.ErrorEffect) articlesListEffect).getError(), null, 2, null);
            articlesListInteractor.actions().onNext(ArticlesListAction.ErrorAction.INSTANCE);
        }
    }

    /**
     * The effect subscription is set up before the first reload and connectivity is subscribed
     * last; connectivityDisposable is assigned here, and clean relies on it.
     */
    @Override
    public void start() {
        Dispatcher.applyMainObservable(this.articlesRepository.getStateSubject(), this.rxSchedulers).subscribe(effect -> onRepositoryEffect(this, effect));
        PagingInteractor.DefaultImpls.reload$default(this, null, 1, null);
        Disposable disposable = Dispatcher.applyMainObservable(this.connectivityService.observeConnectivity(), this.rxSchedulers).subscribe(connected -> onConnectivityChanged(this, connected));
        Intrinsics.checkNotNullExpressionValue(disposable, "connectivityService\n    \u2026loadItems()\n            }");
        this.connectivityDisposable = disposable;
    }

    /**
     * Order: store the query, build the new pager, then dispose the old paging subscription and
     * subscribe to the new one. Example: a search after an earlier load replaces both the pager
     * and the subscription, so only the new pager's data is posted afterwards.
     */
    @Override
    public void reload(String query) {
        this.query = query;
        setArticles(this.articlesRepository.createPagingSource(query));
        Disposable disposable = this.articlesDisposable;
        if (disposable != null) {
            disposable.dispose();
        }
        // The pager's flowable is moved onto the main schedulers and cached in scope before
        // subscribing; each PagingData goes to postPagedList.
        this.articlesDisposable = PagingRx.cachedIn(Dispatcher.applyMainFlowable(PagingRx.getFlowable(getArticles()), this.rxSchedulers), this.scope).subscribe(pagedList -> postPagedList(this, pagedList));
    }

    /**
     * Searching is a plain reload; an empty or null query is stored as given and later selects the
     * non-search empty state.
     */
    @Override
    public void search(String query) {
        reload(query);
    }

    @Override
    public void openArticle(String id) {
        Intrinsics.checkNotNullParameter(id, "id");
        // On success the detail screen opens and ArticleOpenedAction is posted. A failure is reported and
        // ErrorAction is posted.
        Observable<ArticlesListAction> actions = this.articlesRepository.getArticle(id).toObservable().map(article -> navigateToArticle(this, article)).startWith(ArticlesListAction.StartLoadingAction.INSTANCE).onErrorReturn(error -> onOpenArticleError(this, error));
        Intrinsics.checkNotNullExpressionValue(actions, "articlesRepository.getAr\u2026ErrorAction\n            }");
        Dispatcher.applyMainObservable(actions, this.rxSchedulers).subscribe(action -> postOpenArticleAction(this, action));
    }

    /**
     * observeFilterOptions returns an Observable, so every emitted pair of category and module
     * lists goes through onFilterOptionsLoaded, and each non-empty pair navigates.
     */
    @Override
    public void openFilters() {
        Observable<ArticlesListAction> actions = this.articlesRepository.observeFilterOptions().map(pair -> onFilterOptionsLoaded(this, pair)).startWith(ArticlesListAction.StartLoadingAction.INSTANCE).onErrorReturn(error -> onFilterOptionsError(this, error));
        Intrinsics.checkNotNullExpressionValue(actions, "articlesRepository.getFi\u2026ErrorAction\n            }");
        Dispatcher.applyMainObservable(actions, this.rxSchedulers).subscribe(action -> postFilterAction(this, action));
    }

    // Saved articles are deleted; others are fetched (falling back to the given one) and saved.
    @Override
    public void toggleBookmark(Article article) {
        Intrinsics.checkNotNullParameter(article, "article");
        // The saved state is read once, before any call, and later decides the new flag in
        // mapArticleToggleResult.
        boolean isSaved = this.articlesRepository.isSaved(article.getId());
        Single<Boolean> single;
        if (isSaved) {
            single = this.articlesRepository.deleteArticle(article);
        } else {
            // A fetch failure is replaced by fallbackToArticle, so on this branch only a failing
            // save reaches onToggleError.
            single = this.articlesRepository.getArticle(article.getId()).onErrorReturn(error -> fallbackToArticle(article, error)).flatMap(fetched -> saveFetchedArticle(this, fetched));
            Intrinsics.checkNotNullExpressionValue(single, "{\n            articlesRe\u2026oDatabase(it) }\n        }");
        }
        // StartLoadingAction is posted first, then either UpdateItemAction or ErrorAction.
        Observable<ArticlesListAction> actions = single.toObservable().map(saved -> mapArticleToggleResult(article, isSaved, saved)).startWith(ArticlesListAction.StartLoadingAction.INSTANCE).onErrorReturn(error -> onToggleError(this, error));
        Intrinsics.checkNotNullExpressionValue(actions, "changeArticleDatabaseSin\u2026ErrorAction\n            }");
        Dispatcher.applyMainObservable(actions, this.rxSchedulers).subscribe(action -> postToggleAction(this, action));
    }

    /**
     * On each ON_START the filter indicator is refreshed first; a reload with the stored query
     * happens only while the repository reports it is loading.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public final void updateIfRequired() {
        actions().onNext(new ArticlesListAction.SetupFilterAction(this.articlesRepository.hasActiveFilters()));
        if (this.articlesRepository.isLoading()) {
            actions().onNext(ArticlesListAction.StartLoadingAction.INSTANCE);
            reload(this.query);
        }
    }

    /**
     * Throws the uninitialized-property exception if reload has never run, so the null return is
     * not reached.
     */
    public final Pager<String, Article> getArticles() {
        Pager<String, Article> pagingSource = this.articles;
        if (pagingSource != null) {
            return pagingSource;
        }
        Intrinsics.throwUninitializedPropertyAccessException("articles");
        return null;
    }

    /**
     * Rejects null; reload is the only caller in this class.
     */
    public final void setArticles(Pager<String, Article> pagingSource) {
        Intrinsics.checkNotNullParameter(pagingSource, "<set-?>");
        this.articles = pagingSource;
    }

    /**
     * Disposes the connectivity subscription on ON_DESTROY, which stops reloads on reconnect.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public final void clean() {
        // Requires start to have run; otherwise the uninitialized-property exception is
        // thrown here.
        Disposable disposable = this.connectivityDisposable;
        if (disposable == null) {
            Intrinsics.throwUninitializedPropertyAccessException("connectivityDisposable");
        }
        disposable.dispose();
    }
}
