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
   public abstract void resetFilters();

   /**
    * Keeps the current module and category selections.
    */
   public abstract void saveFilters();

   public abstract void close();

   /**
    * The int argument identifies the module.
    */
   public abstract void setModuleSelected(int moduleId, boolean selected);

   /**
    * As with modules, selected tells whether the category is now chosen or cleared.
    */
   public abstract void setCategorySelected(int categoryId, boolean selected);

   /**
    * Shows the filter items described by the given screen.
    */
   public abstract void showItems(ArticlesFilterScreen screen);
}
