package app.views;

import app.article.ArticleAttachment;
import app.article.model.ArticleDetailScreen;
import app.articledetail.ArticleDetailAction;

import view.MviView;

/**
 * View for article detail actions, with progress, retry, message and dialog callbacks.
 */
public interface DetailsView extends MviView<ArticleDetailAction> {
   public abstract void showProgress();

   public abstract void hideProgress();

   public abstract void onRetry();

   public abstract void showMessage(ArticleAttachment message);

   public abstract void showDialog(ArticleDetailScreen screen);
}
