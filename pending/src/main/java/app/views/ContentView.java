package app.views;

import androidx.lifecycle.u_2;

import app.article.ui.ArticlesListAction;

import article.detail.ArticleView;

/**
 * Article list view that adds spinner control.
 */
public interface ContentView extends ArticleView<ArticlesListAction>, u_2 {
   public abstract void showSpinner();

   public abstract void hideSpinner();
}
