package app.views;

import androidx.lifecycle.LifecycleObserver;

import app.article.model.ArticlesFilterScreen;
import app.articles.filter.ArticlesFilterAction;

import view.MviView;

/**
 * Filter screen view. It also extends LifecycleObserver and takes item toggles by integer id.
 */
public interface ArticlesFilterView extends MviView<ArticlesFilterAction>, LifecycleObserver {
   public abstract void showEmpty();

   public abstract void showContent();

   public abstract void onRefresh();

   /**
    * The int argument identifies the item.
    */
   public abstract void setItemEnabled(int name, boolean enabled);

   public abstract void setItemVisible(int name, boolean visible);

   public abstract void showItems(ArticlesFilterScreen screen);
}
