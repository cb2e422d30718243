package app.views;

import androidx.lifecycle.LifecycleObserver;

import app.article.ui.ArticlesListAction;
import app.paging.PagingInteractor;

import article.detail.ArticleView;

/**
 * Article list view that adds spinner control.
 */
public interface ContentView extends ArticleView<ArticlesListAction>, PagingInteractor, LifecycleObserver {
   public abstract void showSpinner();

   public abstract void hideSpinner();
}
