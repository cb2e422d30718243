package app.views;

import androidx.lifecycle.LifecycleObserver;

import app.article.model.ArticlesFilterScreen;
import app.articles.filter.ArticlesFilterAction;

import view.MviView;

/**
 * Filter screen view. It also extends LifecycleObserver and takes module and category selections
 * by integer id.
 */
public interface ArticlesFilterView extends MviView<ArticlesFilterAction>, LifecycleObserver {
   public abstract void showEmpty();

   public abstract void showContent();

   public abstract void onRefresh();

   /**
    * The int argument identifies the module.
    */
   public abstract void setModuleSelected(int moduleId, boolean selected);

   public abstract void setCategorySelected(int categoryId, boolean selected);

   public abstract void showItems(ArticlesFilterScreen screen);
}
