/*
 * Store contract for the articles list, fixing its view state, event and action types.
 */
package app.views;

import app.article.ui.ArticlesListAction;
import app.article.ui.ArticlesListEvent;
import app.article.ui.ArticlesListViewState;

import app.mvi.MviStore;

public interface ArticlesListComponent extends MviStore<ArticlesListViewState, ArticlesListEvent, ArticlesListAction> {
}
