/*
 * Store contract for the articles filter, fixing its state, event and action types.
 */
package app.views;

import app.articles.filter.ArticlesFilterAction;
import app.articles.filter.ArticlesFilterEvent;
import app.articles.filter.ArticlesFilterState;

import app.mvi.MviStore;

public interface ArticlesFilterComponent extends MviStore<ArticlesFilterState, ArticlesFilterEvent, ArticlesFilterAction> {
}
