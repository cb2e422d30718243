/*
 * Shows bookmarked articles in a list with a search toolbar, a progress bar and an empty-state
 * panel, and sends user actions as BookmarksEvent objects to the view model's event stream.
 * initViews creates the Koin scope and obtains the view model, and onViewReady then sets up the
 * toolbar and the RecyclerView. renderState attaches four observers, one for each LiveData in
 * BookmarksViewState, and each observer updates only its own views. Views are found through
 * findViewById, which caches them in the views map until onDestroyView clears it. The toolbar
 * controller and the adapter are resolved lazily from Koin on first use.
 */
package app.bookmarks;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ru.s7.btoaintouch.R;
import app.arguments.Arguments;
import app.arguments.ArgumentsKt;
import app.article.Article;
import app.emptyview.EmptyViewData;
import app.article3.ArticleVM;
import app.feed.ArticleClickListener;
import navigation.BackPressHandler;
import app.toolbar.ToolbarController;
import app.ui.extensions.ViewExtensionsKt;
import app.views.BookmarksComponent;

import androidext.ComponentCallbacksKt;
import androidext.ViewModelKt;

import kotlin.LazyKt;
import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import ui.BaseFragment;
import ui.SearchListener;

public final class BookmarksFragment extends BaseFragment<BookmarksComponent, BookmarksViewState> implements BackPressHandler, ArticleClickListener, SearchListener {
    /**
     * Cache from view id to found View, filled by findViewById; it must be emptied when the view
     * hierarchy is destroyed so no view from an old layout is returned.
     */
    public Map<Integer, View> views;
    private final int layoutResId;
    private final Integer titleResId;
    /**
     * Resolved on first access through SearchPresenterFactory; later accesses return the same
     * controller.
     */
    private final Lazy<ToolbarController> searchPresenter;
    private final Lazy<ArticleListAdapter> adapter;
    /**
     * Kept so the transition started by onSharedElementsReady can use the views passed in; it
     * starts as an empty list.
     */
    private List<? extends Pair<? extends View, String>> sharedElements;

    /**
     * Lets BookmarksObserver reach the private adapter.
     */
    public static final ArticleListAdapter adapterOf(final BookmarksFragment bookmarksFragment) {
        return bookmarksFragment.getAdapter();
    }

    /**
     * The first call runs the Koin lookup in BookmarksAdapterFactory; later calls return that same
     * adapter.
     */
    private final ArticleListAdapter getAdapter() {
        return this.adapter.getValue();
    }

    private final ToolbarController getSearchPresenter() {
        return this.searchPresenter.getValue();
    }

    /**
     * Configures the list with a fixed size, a vertical linear layout, a divider and the adapter;
     * each findViewById after the first is served from the cache.
     */
    private final void setupRecyclerView() {
        ((RecyclerView) findViewById(R.id.rv)).setHasFixedSize(true);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        ((RecyclerView) findViewById(R.id.rv)).setLayoutManager(linearLayoutManager);

        // The divider needs a non-null context; without one the list is still set up, but with no
        // divider.
        Context context = getContext();
        if (context != null) {
            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(context,
                DividerItemDecoration.VERTICAL);
            // If the drawable cannot be loaded, the decoration keeps the default divider drawable
            // it was created with.
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.shape_divider);
            if (drawable != null) {
                dividerItemDecoration.setDrawable(drawable);
            }
            ((RecyclerView) findViewById(R.id.rv)).addItemDecoration(dividerItemDecoration);
        }

        ((RecyclerView) findViewById(R.id.rv)).setAdapter(getAdapter());
        // Item clicks come back to this fragment through onSharedElementsReady, and bookmark
        // clicks through onBookmarkClick.
        getAdapter().setArticleClickListener(this);
    }

    /**
     * Sets the title text, ties the search controller to the fragment's lifecycle, then hands it
     * the toolbar, this fragment (which implements SearchListener) and the bookmarks_search
     * string.
     */
    private final void setupToolbar() {
        ((TextView) findViewById(R.id.tv_title)).setText(getString(R.string.bookmarks_toolbar_title));

        getSearchPresenter().observeLifecycle(getLifecycle());
        ToolbarController searchPresenter = getSearchPresenter();
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // Throws if the layout has no toolbar view, rather than passing null to the controller.
        Intrinsics.checkExpressionValueIsNotNull(toolbar, "toolbar");
        String string = getString(R.string.bookmarks_search);
        Intrinsics.checkExpressionValueIsNotNull(string, "getString(R.string.bookmarks_search)");
        searchPresenter.setup(this, toolbar, string);
    }

    /**
     * Only stores values and lazy holders; nothing is resolved from Koin here, because the lazies
     * run their factories on first access.
     */
    public BookmarksFragment() {
        super();
        this.views = new LinkedHashMap();
        this.layoutResId = R.layout.fragment_bookmarks;
        this.titleResId = Integer.valueOf(R.string.title_bookmarks);
        Function0<Arguments> factory = ArgumentsKt.factory();
        // The controller is requested by the name BOOKMARKS_LIST_NAME with no explicit scope,
        // while the adapter below is requested with an empty name.
        this.searchPresenter = LazyKt.lazy(new SearchPresenterFactory(this, "BOOKMARKS_LIST_NAME", null, factory));
        Function0<Arguments> factory2 = ArgumentsKt.factory();
        this.adapter = LazyKt.lazy(new BookmarksAdapterFactory(this, "", null, factory2));
        this.sharedElements = CollectionsKt.emptyList();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cached views belong to the destroyed hierarchy; clearing the map makes findViewById
        // look them up again in the next view.
        clearViewCache();
    }

    @Override
    public void clearViewCache() {
        this.views.clear();
    }

    @Override
    protected Integer getScreenTitleId() {
        return this.titleResId;
    }

    @Override
    protected int getLayoutId() {
        return this.layoutResId;
    }

    @Override
    protected void onViewReady() {
        // Toolbar first, then list; both reach their views through findViewById, which needs
        // getView() to be non-null.
        super.onViewReady();
        setupToolbar();
        setupRecyclerView();
    }

    @Override
    protected void initViews() {
        // The scope must exist before the view model is built, because the BookmarksViewModel
        // constructor looks up BOOKMARKS_LIST_SCOPE with getScope.
        ComponentCallbacksKt.getKoin(this).createScope("BOOKMARKS_LIST_SCOPE");

        Function0 parametersDefinition = ArgumentsKt.factory();
        // The result is cast to BookmarksComponent, which BookmarksViewModel implements; the
        // fragment sends all of its events through that interface.
        setViewModel((BookmarksComponent) ViewModelKt.getViewModel(this, Reflection.getOrCreateKotlinClass(BookmarksViewModel.class), null, null, null, parametersDefinition));
    }

    /**
     * Returns the cached view for id, or else finds it in the root view and caches it. The result
     * is null when there is no root view or no such child, and a null result is not cached, so the
     * next call tries again.
     */
    public View findViewById(int id) {
        Map<Integer, View> map = this.views;
        View childAt = map.get(id);
        if (childAt == null) {
            View view = getView();
            childAt = view != null ? view.findViewById(id) : null;
            if (childAt != null) {
                map.put(id, childAt);
            }
        }
        return childAt;
    }

    public void hideProgress() {
        ProgressBar progressBar = (ProgressBar) findViewById(R.id.pb);
        // Throws if the layout has no pb view.
        Intrinsics.checkExpressionValueIsNotNull(progressBar, "pb");
        ViewExtensionsKt.makeGone(progressBar);
    }

    public void showProgress() {
        ProgressBar progressBar = (ProgressBar) findViewById(R.id.pb);
        Intrinsics.checkExpressionValueIsNotNull(progressBar, "pb");
        ViewExtensionsKt.makeVisible(progressBar);
    }

    @Override
    public void onBookmarkClick(Article article) {
        // Sends a ToggleBookmark event, which the view model forwards to the interactor's
        // toggleBookmark.
        Intrinsics.checkParameterIsNotNull(article, "article");
        ((BookmarksComponent) getViewModel()).getEvents().onNext(new BookmarksEvent.ToggleBookmark(article));
    }

    @Override
    protected void renderState(BookmarksViewState state) {
        Intrinsics.checkParameterIsNotNull(state, "state");
        // Each of the four LiveData fields in the state is bound to its own inner observer class.
        observeWith(state.getLoading(), new LoadingObserver());

        observeWith(state.getEmptyViewVisible(), new EmptyViewObserver());

        observeWith(state.getEmptyViewData(), new EmptyViewDataObserver());

        observeWith(state.getBookmarks(), new BookmarksObserver());
    }

    @Override
    public void onSearchTextChanged(String searchText) {
        // Every text change becomes a Search event; the view model debounces them, so the fragment
        // does no throttling of its own.
        Intrinsics.checkParameterIsNotNull(searchText, "searchText");
        ((BookmarksComponent) getViewModel()).getEvents().onNext(new BookmarksEvent.Search(searchText));
    }

    /**
     * Shows the progress bar on true and hides it on false.
     */
    final class LoadingObserver extends Lambda implements Function1 {
        LoadingObserver() {
            super(1);
        }

        public final void update(Boolean bool) {
            // A null value fails here with an exception; it is never read as false.
            Intrinsics.checkExpressionValueIsNotNull(bool, "it");
            if (bool) {
                BookmarksFragment.this.showProgress();
            } else {
                BookmarksFragment.this.hideProgress();
            }
        }

        @Override
        public Object invoke(Object t) {
            update((Boolean) t);
            return Unit.INSTANCE;
        }
    }

    /**
     * On true, the search button is disabled, the empty panel is shown and the list is gone; on
     * false, all three are reversed.
     */
    final class EmptyViewObserver extends Lambda implements Function1 {
        EmptyViewObserver() {
            super(1);
        }

        public final void update(Boolean bool) {
            Intrinsics.checkExpressionValueIsNotNull(bool, "it");
            if (bool) {
                ((ImageButton) BookmarksFragment.this.findViewById(R.id.ib_search)).setEnabled(false);
                LinearLayout emptyPanel = (LinearLayout) BookmarksFragment.this.findViewById(R.id.ll_empty);
                Intrinsics.checkExpressionValueIsNotNull(emptyPanel, "ll_empty");
                ViewExtensionsKt.makeVisible(emptyPanel);
                RecyclerView recyclerView = (RecyclerView) BookmarksFragment.this.findViewById(R.id.rv);
                Intrinsics.checkExpressionValueIsNotNull(recyclerView, "rv");
                ViewExtensionsKt.makeGone(recyclerView);
                // Returning here keeps the false branch from running and undoing the changes
                // above.
                return;
            }
            ((ImageButton) BookmarksFragment.this.findViewById(R.id.ib_search)).setEnabled(true);
            LinearLayout emptyPanel = (LinearLayout) BookmarksFragment.this.findViewById(R.id.ll_empty);
            Intrinsics.checkExpressionValueIsNotNull(emptyPanel, "ll_empty");
            ViewExtensionsKt.makeGone(emptyPanel);
            RecyclerView recyclerView = (RecyclerView) BookmarksFragment.this.findViewById(R.id.rv);
            Intrinsics.checkExpressionValueIsNotNull(recyclerView, "rv");
            ViewExtensionsKt.makeVisible(recyclerView);
        }

        @Override
        public Object invoke(Object t) {
            update((Boolean) t);
            return Unit.INSTANCE;
        }
    }

    final class EmptyViewDataObserver extends Lambda implements Function1 {
        EmptyViewDataObserver() {
            super(1);
        }

        /**
         * The EmptyViewData fields are resource ids, so the text is resolved with getString here
         * and the icon is set by id.
         */
        public final void update(EmptyViewData emptyViewData) {
            ((ImageView) BookmarksFragment.this.findViewById(R.id.iv_empty)).setImageResource(emptyViewData.getIconResId());
            ((TextView) BookmarksFragment.this.findViewById(R.id.tv_empty_title)).setText(BookmarksFragment.this.getString(emptyViewData.getTitleResId()));
            ((TextView) BookmarksFragment.this.findViewById(R.id.tv_empty_message)).setText(BookmarksFragment.this.getString(emptyViewData.getMessageResId()));
        }

        @Override
        public Object invoke(Object t) {
            update((EmptyViewData) t);
            return Unit.INSTANCE;
        }
    }

    final class BookmarksObserver extends Lambda implements Function1 {
        BookmarksObserver() {
            super(1);
        }

        /**
         * The view model sends an empty list together with the empty view, so the adapter is
         * cleared in that case as well.
         */
        public final void update(List<ArticleVM> list) {
            BookmarksFragment.adapterOf(BookmarksFragment.this).submitList(list);
        }

        @Override
        public Object invoke(Object t) {
            update((List) t);
            return Unit.INSTANCE;
        }
    }

    /**
     * Back first acts on the search controller: if hasSearchText() it calls clearSearch(), if
     * isExpanded() it closes the search, and only if neither holds does the activity finish.
     */
    @Override
    public void onBackPressed() {
        if (getSearchPresenter().hasSearchText()) {
            getSearchPresenter().clearSearch();
        } else if (getSearchPresenter().isExpanded()) {
            getSearchPresenter().closeSearch();
        } else {
            // When the fragment is not attached, getActivity() is null and the back press does
            // nothing.
            FragmentActivity activity = getActivity();
            if (activity != null) {
                // Finishes the activity after any shared-element exit transition has run.
                activity.supportFinishAfterTransition();
            }
        }
    }

    @Override
    public void onSharedElementsReady(String id, List<? extends Pair<? extends View, String>> sharedElements) {
        Intrinsics.checkParameterIsNotNull(id, "id");
        Intrinsics.checkParameterIsNotNull(sharedElements, "sharedElements");
        this.sharedElements = sharedElements;
        ((BookmarksComponent) getViewModel()).getEvents().onNext(new BookmarksEvent.OpenWithTransition(id));
    }
}
