/*
 * Turns BookmarksEvent objects from the fragment into calls on the BookmarksView interactor, and
 * turns ArticleListAction objects from the interactor into values on the four LiveData fields of
 * BookmarksViewState. Search text goes through a PublishSubject that debounces and de-duplicates
 * it before the interactor's search is called. Opening an article and toggling a bookmark go
 * straight to the interactor. The constructor reads the BOOKMARKS_LIST_SCOPE scope, so that scope
 * must exist before this class is built.
 */
package app.bookmarks;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.MutableLiveData;

import app.article.Article;
import app.scope2.Scope;
import app.article3.ArticleVM;
import app.mvi.MviPresenter;
import app.views.BookmarksComponent;
import app.views.BookmarksView;

import io.reactivex.subjects.PublishSubject;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import article.mapping.ArticleMapper;

public final class BookmarksViewModel extends MviPresenter<BookmarksViewState, BookmarksEvent, ArticleListAction> implements BookmarksComponent {
    private final BookmarksView interactor;
    private final ArticleMapper viewModelMapper;
    private final Scope scope;
    private final BookmarksViewState state;
    private final PublishSubject<String> searchSubject;

    /**
     * Called from the debounced search subscription built in the constructor.
     */
    private static final void searchBookmarks(BookmarksViewModel viewModel, String query) {
        Intrinsics.checkParameterIsNotNull(viewModel, "this$0");
        viewModel.interactor.search(query);
    }

    @Override
    public BookmarksViewState getState() {
        return this.state;
    }

    /**
     * LoadingAction sets loading to true and IdleAction sets it to false, both through the shared
     * setValue at the end. EmptyAction and BookmarksListAction set every field they touch and
     * return early. Any other action is ignored.
     */
    @Override
    protected void handleAction(ArticleListAction action) {
        MutableLiveData<Boolean> loading;
        Boolean value;
        Intrinsics.checkParameterIsNotNull(action, "action");
        if (action instanceof ArticleListAction.LoadingAction) {
            loading = getState().getLoading();
            value = Boolean.TRUE;
        } else if (action instanceof ArticleListAction.EmptyAction) {
            getState().getLoading().setValue(Boolean.FALSE);
            getState().getEmptyViewVisible().setValue(Boolean.TRUE);
            getState().getEmptyViewData().setValue(((ArticleListAction.EmptyAction) action).getEmptyViewData());
            // Clears the list, so the adapter holds no items while the empty panel is showing.
            getState().getBookmarks().setValue(CollectionsKt.emptyList());
            return;
        } else if (action instanceof ArticleListAction.BookmarksListAction) {
            getState().getLoading().setValue(Boolean.FALSE);
            getState().getEmptyViewVisible().setValue(Boolean.FALSE);
            MutableLiveData<List<ArticleVM>> bookmarks = getState().getBookmarks();
            Iterable bookmarkedArticles = ((ArticleListAction.BookmarksListAction) action).getBookmarks();
            // The capacity is the source size when the source is a Collection, and 10 otherwise;
            // for example, 3 articles give capacity 3, and each Article is mapped to an ArticleVM
            // in the same order.
            Collection items = new ArrayList(CollectionsKt.collectionSizeOrDefault(bookmarkedArticles, 10));
            Iterator it = bookmarkedArticles.iterator();
            while (it.hasNext()) {
                items.add(this.viewModelMapper.mapArticle((Article) it.next()));
            }
            bookmarks.setValue((List) items);
            return;
        } else if (!(action instanceof ArticleListAction.IdleAction)) {
            return;
        } else {
            loading = getState().getLoading();
            value = Boolean.FALSE;
        }
        loading.setValue(value);
    }

    @Override
    protected void handleEvent(BookmarksEvent event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        // Search text does not go to the interactor directly; it enters searchSubject and reaches
        // search only through the debounced chain. Unknown events are ignored.
        if (event instanceof BookmarksEvent.Search) {
            this.searchSubject.onNext(((BookmarksEvent.Search) event).getSearchText());
        } else if (event instanceof BookmarksEvent.OpenWithTransition) {
            this.interactor.openArticle(((BookmarksEvent.OpenWithTransition) event).getId());
        } else if (event instanceof BookmarksEvent.ToggleBookmark) {
            this.interactor.toggleBookmark(((BookmarksEvent.ToggleBookmark) event).getArticle());
        }
    }

    @Override
    public void observeLifecycle(Lifecycle lifecycle) {
        Intrinsics.checkParameterIsNotNull(lifecycle, "lifecycle");
        // The interactor itself is registered as the lifecycle observer.
        lifecycle.addObserver(this.interactor);
    }

    @Override
    protected Scope getScope() {
        return this.scope;
    }

    public BookmarksViewModel(BookmarksView bookmarksListInteractor, ArticleMapper viewModelMapper) {
        super();
        Intrinsics.checkParameterIsNotNull(bookmarksListInteractor, "bookmarksListInteractor");
        Intrinsics.checkParameterIsNotNull(viewModelMapper, "viewModelMapper");
        this.interactor = bookmarksListInteractor;
        this.viewModelMapper = viewModelMapper;
        // Needs the scope that BookmarksFragment.initViews creates.
        this.scope = getKoin().getScope("BOOKMARKS_LIST_SCOPE");
        // Mask 15 sets all four default bits, so each field starts as a new, empty
        // MutableLiveData.
        this.state = new BookmarksViewState(null, null, null, null, 15, null);
        PublishSubject create = PublishSubject.create();
        Intrinsics.checkExpressionValueIsNotNull(create, "create()");
        this.searchSubject = create;
        subscribeToActions(bookmarksListInteractor.getActions());

        // Search fires 500 ms after typing stops, and is skipped if the text matches the last
        // value sent.
        this.searchSubject.debounce(500, TimeUnit.MILLISECONDS).distinctUntilChanged().subscribe(text -> searchBookmarks(this, text));
    }
}
