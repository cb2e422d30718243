/*
 * Store contract for bookmarks, fixing its view state, event and action types.
 */
package app.views;

import app.bookmarks.ArticleListAction;
import app.bookmarks.BookmarksEvent;
import app.bookmarks.BookmarksViewState;

import app.mvi.MviStore;

public interface BookmarksComponent extends MviStore<BookmarksViewState, BookmarksEvent, ArticleListAction> {
}
