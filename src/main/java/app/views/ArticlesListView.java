package app.views;

import androidx.lifecycle.LifecycleObserver;

import app.article.ui.ArticlesListAction;
import app.paging.PagingInteractor;

import article.detail.ArticleView;

/**
 * Article list view that can also be started and open the filter screen.
 */
public interface ArticlesListView extends ArticleView<ArticlesListAction>, PagingInteractor, LifecycleObserver {
   /**
    * Asks to open the filter screen for this list.
    */
   public abstract void openFilters();

   /**
    * Starts the list; the paging and article calls come from the extended interfaces.
    */
   public abstract void start();
}
