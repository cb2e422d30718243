package app.views;

import androidx.lifecycle.LifecycleObserver;

import app.bookmarks.ArticleListAction;

import article.detail.ArticleView;

/**
 * Bookmark list view, also extending LifecycleObserver.
 */
public interface BookmarksView extends ArticleView<ArticleListAction>, LifecycleObserver {
}
