package app.views;

import androidx.lifecycle.u_2;

import app.bookmarks.ArticleListAction;

import article.detail.ArticleView;

/**
 * Bookmark list view, also extending u_2.
 */
public interface ListView extends ArticleView<ArticleListAction>, u_2 {
}
