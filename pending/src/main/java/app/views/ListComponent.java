package app.views;

import app.bookmarks.ArticleListAction;
import app.bookmarks.BookmarksEvent;
import app.bookmarks.BookmarksViewState;

import re.MviComponent;

/**
 * MVI component for the bookmarks screen.
 */
public interface ListComponent extends MviComponent<BookmarksViewState, BookmarksEvent, ArticleListAction> {
}
