/*
 * Store contract for article details, fixing its state, event and action types.
 */
package app.views;

import app.articledetail.ArticleDetailAction;
import app.articledetail.ArticleDetailEvent;
import app.articledetail.ArticleDetailState;

import app.mvi.MviStore;

public interface DetailsComponent extends MviStore<ArticleDetailState, ArticleDetailEvent, ArticleDetailAction> {
}
