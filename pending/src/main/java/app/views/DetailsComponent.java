package app.views;

import app.articledetail.ArticleDetailAction;
import app.articledetail.ArticleDetailEvent;
import app.articledetail.ArticleDetailState;

import re.MviComponent;

/**
 * MVI component tying detail state, events and actions together.
 */
public interface DetailsComponent extends MviComponent<ArticleDetailState, ArticleDetailEvent, ArticleDetailAction> {
}
