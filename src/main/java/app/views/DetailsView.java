package app.views;

import app.article.ArticleAttachment;
import app.article.model.ArticleDetailScreen;
import app.articledetail.ArticleDetailAction;

import view.MviView;

/**
 * Article detail interactor: loads the article, toggles its bookmark, shares it, opens its
 * attachments and leaves the screen.
 */
public interface DetailsView extends MviView<ArticleDetailAction> {
   public abstract void share();

   public abstract void toggleBookmark();

   public abstract void goBack();

   public abstract void openAttachment(ArticleAttachment attachment);

   public abstract void loadArticle(ArticleDetailScreen screen);
}
