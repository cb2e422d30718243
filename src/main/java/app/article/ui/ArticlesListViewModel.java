/*
 * Presenter for the articles list that turns user events into calls on an interactor and turns the
 * interactor's actions into values on one ArticlesListViewState. The constructor wires this up in
 * order: it subscribes to the interactor's action stream, sets up the search pipeline, starts the
 * interactor and, when an article id is given, opens that article at once. The scope comes from
 * Koin under the ARTICLES_LIST_SCOPE name. The interactor also follows the screen's lifecycle once
 * observeLifecycle is called.
 */
package app.article.ui;

import io.reactivex.subjects.PublishSubject;
import androidx.lifecycle.Lifecycle;

import app.paging.PagingInteractor;
import app.views.ArticlesListView;
import app.views.ArticlesListComponent;

import app.scope2.Scope;

import kotlin.jvm.internal.Intrinsics;

import app.mvi.MviPresenter;

import java.util.concurrent.TimeUnit;

public final class ArticlesListViewModel extends MviPresenter<ArticlesListViewState, ArticlesListEvent, ArticlesListAction> implements ArticlesListComponent {

    private final ArticlesListView articlesListInteractor;

    private final Scope scope;

    /**
     * One state object serves the whole life of the presenter; handleAction changes its holders
     * and never replaces it, and mask 63 gives all six holders fresh instances.
     */
    private final ArticlesListViewState state;

    /**
     * For example, typing a, ab and abc within 500 ms sends only abc. Pausing after abc and then
     * typing ab and abc again within 500 ms sends nothing new, because abc repeats the last query.
     */
    private final PublishSubject<String> searchSubject;

    public ArticlesListViewModel(String articleId, ArticlesListView articlesListInteractor) {
        Intrinsics.checkNotNullParameter(articlesListInteractor, "articlesListInteractor");
        this.articlesListInteractor = articlesListInteractor;
        this.scope = getKoin().getScope("ARTICLES_LIST_SCOPE");
        this.state = new ArticlesListViewState(null, null, null, null, null, null, 63, null);
        PublishSubject<String> subject = PublishSubject.create();
        Intrinsics.checkNotNullExpressionValue(subject, "create()");
        this.searchSubject = subject;
        // Subscribed before start() below, so handleAction is in place for actions produced once
        // the interactor starts.
        subscribeToActions(articlesListInteractor.getActions());
        // search text is debounced and repeated queries are dropped
        subject.debounce(500L, TimeUnit.MILLISECONDS).distinctUntilChanged().subscribe(query -> onSearchQuery(this, query));
        articlesListInteractor.start();
        if (articleId != null) {
            // Runs only when an id was passed in; a null id leaves the list as the first screen.
            articlesListInteractor.openArticle(articleId);
        }
    }

    private static void onSearchQuery(ArticlesListViewModel this$0, String query) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.articlesListInteractor.search(query);
    }

    @Override
    protected Scope getScope() {
        return this.scope;
    }

    @Override
    public ArticlesListViewState getState() {
        return this.state;
    }

    @Override
    public void observeLifecycle(Lifecycle lifecycle) {
        Intrinsics.checkNotNullParameter(lifecycle, "lifecycle");
        // From here on the interactor receives the lifecycle's callbacks, starting with those that
        // lead up to the lifecycle's current state.
        lifecycle.addObserver(this.articlesListInteractor);
    }

    @Override
    protected void handleEvent(ArticlesListEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        // An event that matches none of the branches is ignored.
        if (event instanceof ArticlesListEvent.FilterClickedEvent) {
            this.articlesListInteractor.openFilters();
        } else if (event instanceof ArticlesListEvent.RefreshEvent) {
            // Pull-to-refresh reloads the list from the first page.
            PagingInteractor.DefaultImpls.reload$default(this.articlesListInteractor, null, 1, null);
        } else if (event instanceof ArticlesListEvent.TextChangedEvent) {
            this.searchSubject.onNext(((ArticlesListEvent.TextChangedEvent) event).getText());
        } else if (event instanceof ArticlesListEvent.ItemClickedEvent) {
            this.articlesListInteractor.openArticle(((ArticlesListEvent.ItemClickedEvent) event).getId());
        } else if (event instanceof ArticlesListEvent.BookmarkClickedEvent) {
            this.articlesListInteractor.toggleBookmark(((ArticlesListEvent.BookmarkClickedEvent) event).getArticle());
        }
    }

    @Override
    protected void handleAction(ArticlesListAction action) {
        Intrinsics.checkNotNullParameter(action, "action");
        // SetupFilterAction and SetupArticlesPagedListAction leave loading as it is,
        // StartLoadingAction sets it true, and every other branch sets it false.
        if (action instanceof ArticlesListAction.SetupFilterAction) {
            getState().getFiltersEnabled().setValue(Boolean.valueOf(((ArticlesListAction.SetupFilterAction) action).getFiltersEnabled()));
        } else if (action instanceof ArticlesListAction.SetupArticlesPagedListAction) {
            // Hiding the empty view first means a fresh list replaces any empty view shown
            // earlier.
            getState().getEmptyViewVisible().setValue(Boolean.FALSE);
            getState().getArticles().setValue(((ArticlesListAction.SetupArticlesPagedListAction) action).getArticles());
        } else if (action instanceof ArticlesListAction.StartLoadingAction) {
            getState().getLoading().setValue(Boolean.TRUE);
        } else if (action instanceof ArticlesListAction.StopLoadingAction) {
            getState().getLoading().setValue(Boolean.FALSE);
        } else if (action instanceof ArticlesListAction.EmptyAction) {
            getState().getLoading().setValue(Boolean.FALSE);
            getState().getEmptyViewVisible().setValue(Boolean.TRUE);
            getState().getEmptyViewData().setValue(((ArticlesListAction.EmptyAction) action).getEmptyViewData());
        } else if (action instanceof ArticlesListAction.UpdateItemAction) {
            getState().getLoading().setValue(Boolean.FALSE);
            // Setting true and then false at once turns updateList into a pulse: active LiveData
            // observers see both values in turn, while an observer that becomes active later only
            // gets the final false.
            getState().getUpdateList().setValue(Boolean.TRUE);
            getState().getUpdateList().setValue(Boolean.FALSE);
        } else if ((action instanceof ArticlesListAction.ArticleOpenedAction) || (action instanceof ArticlesListAction.FiltersOpenedAction) || (action instanceof ArticlesListAction.ErrorAction)) {
            getState().getLoading().setValue(Boolean.FALSE);
        }
    }
}
