/*
 * Drives the bookmarks screen. search loads articles for the current query from the repository,
 * turns the result into one ArticleListAction and pushes it onto the presenter's actions subject
 * through the main schedulers. The loaded list is mirrored into the bookmarks field, which
 * openArticle searches and onBookmarkToggled re-sends after flipping an article's saved flag.
 * loadItems, bound to ON_START, reruns search with the stored query, so the list refreshes each
 * time the screen starts. Failures in either stream are reported to the error handler and become
 * IdleAction instead of stream errors.
 */
package ru.s7.btoaintouch.domain.interactors;

import ru.s7.btoaintouch.R;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import presenter.BasePresenter;

import app.emptyview.EmptyViewData;

import app.article.Article;

import navigation.errors.ErrorHandler;

import app.bookmarks.ArticleListAction;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.article.model.ArticleDetailScreen;

import app.articles.ArticleRepository;

import app.views.BookmarksView;

import io.reactivex.Observable;
import io.reactivex.Single;

import me.aartikov.alligator.Navigator;

import app.ui.extensions.Dispatcher;
import app.ui.extensions.RxSchedulers;

/**
 * Presenter for the bookmarks list. It keeps the last loaded bookmarks so openArticle can find
 * one by id without another repository call.
 */
public final class BookmarksListInteractor extends BasePresenter<ArticleListAction> implements BookmarksView {

    private final ArticleRepository articlesRepository;
    /**
     * Cleared at the start of every successful load, so an empty result leaves it empty; besides
     * openArticle, onBookmarkToggled re-sends this same list.
     */
    private final List<Article> bookmarks;
    private final ErrorHandler errorHandler;
    private final Navigator navigator;
    /**
     * Last non-null query given to search; null until one arrives, and a null argument keeps the
     * previous value instead of clearing it.
     */
    private String query;
    private final RxSchedulers rxSchedulers;

    public BookmarksListInteractor(ArticleRepository articlesRepository, ErrorHandler errorHandler, RxSchedulers rxSchedulers, Navigator navigator) {
        Intrinsics.checkNotNullParameter(articlesRepository, "articlesRepository");
        Intrinsics.checkNotNullParameter(errorHandler, "errorHandler");
        Intrinsics.checkNotNullParameter(rxSchedulers, "rxSchedulers");
        Intrinsics.checkNotNullParameter(navigator, "navigator");
        this.articlesRepository = articlesRepository;
        this.errorHandler = errorHandler;
        this.rxSchedulers = rxSchedulers;
        this.navigator = navigator;
        this.bookmarks = new ArrayList();
    }

    @Override
    public void search(String query) {
        // A null argument, as loadItems passes before any search, reuses the stored query; an
        // empty string is stored and later selects the bookmarks empty state rather than the
        // search one.
        if (query != null) {
            this.query = query;
        }
        // LoadingAction is emitted first, then one list or empty action; onErrorReturn comes after
        // startWith, so a load failure ends the stream with IdleAction instead of an error
        // reaching the subscriber.
        Observable<ArticleListAction> actions = this.articlesRepository.loadArticles(this.query).toObservable().map(list -> onBookmarksLoaded(this, list)).startWith(ArticleListAction.LoadingAction.INSTANCE).onErrorReturn(error -> onLoadError(this, error));
        Intrinsics.checkNotNullExpressionValue(actions, "articlesRepository.getAr\u2026ErrorAction\n            }");
        Dispatcher.applyMainObservable(actions, this.rxSchedulers).subscribe(action -> postLoadAction(this, action));
    }

    /**
     * Reports the failure with the error handler's default handling and replaces it with
     * IdleAction, so the actions subject receives a normal action.
     */
    private static final ArticleListAction onLoadError(BookmarksListInteractor bookmarksListInteractor, Throwable error) {
        Intrinsics.checkNotNullParameter(bookmarksListInteractor, "this$0");
        Intrinsics.checkNotNullParameter(error, "it");
        ErrorHandler.DefaultHandling.handleErrorWithDefaults$default(bookmarksListInteractor.errorHandler, error, null, 2, null);
        return ArticleListAction.IdleAction.INSTANCE;
    }

    /**
     * Example: a load of three articles empties the cache, refills it with those three and emits
     * BookmarksListAction; a later empty load leaves the cache empty and emits the empty state
     * chosen from the stored query.
     */
    private static final ArticleListAction onBookmarksLoaded(BookmarksListInteractor bookmarksListInteractor, List list) {
        Intrinsics.checkNotNullParameter(bookmarksListInteractor, "this$0");
        Intrinsics.checkNotNullParameter(list, "it");
        bookmarksListInteractor.bookmarks.clear();
        ArticleListAction action;
        if (list.isEmpty()) {
            action = bookmarksListInteractor.emptyStateFor(bookmarksListInteractor.query);
        } else {
            bookmarksListInteractor.bookmarks.addAll(list);
            action = new ArticleListAction.BookmarksListAction(list);
        }
        return action;
    }

    // Without a query the bookmarks are simply empty; with one, the search found nothing.
    private final ArticleListAction.EmptyAction emptyStateFor(String query) {
        return query == null || query.length() == 0
                ? new ArticleListAction.EmptyAction(new EmptyViewData(R.drawable.ic_empty_bookmarks, R.string.bookmarks_empty_title, R.string.bookmarks_empty_description))
                : new ArticleListAction.EmptyAction(new EmptyViewData(R.drawable.ic_nothing_found, R.string.search_empty_title, R.string.search_empty_description));
    }

    /**
     * Runs on every ON_START; passing the stored query back into search keeps it unchanged.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public final void loadItems() {
        search(this.query);
    }

    /**
     * Linear search of the cached bookmarks by id, and the first match wins. If nothing matches,
     * for example before the first load, the detail screen is still opened, with a null article.
     */
    @Override
    public void openArticle(String id) {
        Intrinsics.checkNotNullParameter(id, "id");
        Iterator<Article> it = this.bookmarks.iterator();
        Article bookmark = null;
        while (it.hasNext()) {
            Article next = it.next();
            if (Intrinsics.areEqual(next.getId(), id)) {
                bookmark = next;
                break;
            }
        }
        this.navigator.goForward(new ArticleDetailScreen(null, bookmark, 1, null));
    }

    private static final void postLoadAction(BookmarksListInteractor bookmarksListInteractor, ArticleListAction articleListAction) {
        Intrinsics.checkNotNullParameter(bookmarksListInteractor, "this$0");
        bookmarksListInteractor.actions().onNext(articleListAction);
    }

    /**
     * The saved state is read once, before the repository call; it picks delete or save here and
     * decides the new flag in onBookmarkToggled.
     */
    @Override
    public void toggleBookmark(Article article) {
        Intrinsics.checkNotNullParameter(article, "bookmark");
        boolean isSaved = this.articlesRepository.isSaved(article.getId());
        Single<Boolean> single = isSaved ? this.articlesRepository.deleteArticle(article) : this.articlesRepository.saveArticle(article);
        Observable<ArticleListAction> actions = single.toObservable().map(saved -> onBookmarkToggled(article, isSaved, this, saved)).onErrorReturn(error -> onToggleError(this, error));
        Intrinsics.checkNotNullExpressionValue(actions, "changeArticleDatabaseSin\u2026ErrorAction\n            }");
        Dispatcher.applyMainObservable(actions, this.rxSchedulers).subscribe(action -> postToggleAction(this, action));
    }

    /**
     * Runs only on success, whatever Boolean the repository returns. The flag becomes the opposite
     * of the state read before the call, and the cached list is re-sent as it is, so which
     * articles it holds changes only on the next load.
     */
    private static final ArticleListAction onBookmarkToggled(Article article, boolean wasSaved, BookmarksListInteractor bookmarksListInteractor, Boolean result) {
        Intrinsics.checkNotNullParameter(article, "$bookmark");
        Intrinsics.checkNotNullParameter(bookmarksListInteractor, "this$0");
        Intrinsics.checkNotNullParameter(result, "it");
        article.setInDatabase(!wasSaved);
        return new ArticleListAction.BookmarksListAction(bookmarksListInteractor.bookmarks);
    }

    /**
     * Toggle failures get the same handling as load failures; the article's flag keeps its old
     * value because onBookmarkToggled never ran.
     */
    private static final ArticleListAction onToggleError(BookmarksListInteractor bookmarksListInteractor, Throwable error) {
        Intrinsics.checkNotNullParameter(bookmarksListInteractor, "this$0");
        Intrinsics.checkNotNullParameter(error, "it");
        ErrorHandler.DefaultHandling.handleErrorWithDefaults$default(bookmarksListInteractor.errorHandler, error, null, 2, null);
        return ArticleListAction.IdleAction.INSTANCE;
    }

    private static final void postToggleAction(BookmarksListInteractor bookmarksListInteractor, ArticleListAction articleListAction) {
        Intrinsics.checkNotNullParameter(bookmarksListInteractor, "this$0");
        bookmarksListInteractor.actions().onNext(articleListAction);
    }
}
