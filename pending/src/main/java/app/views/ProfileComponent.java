package app.views;

import app.article.ui.ArticlesListAction;
import app.article.ui.ArticlesListEvent;
import app.article.ui.ArticlesListViewState;

import re.MviComponent;

/**
 * MVI component for the article list screen.
 */
public interface ProfileComponent extends MviComponent<ArticlesListViewState, ArticlesListEvent, ArticlesListAction> {
}
