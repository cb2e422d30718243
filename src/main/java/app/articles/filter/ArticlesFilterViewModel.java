/*
 * Presents the article filter screen. It subscribes to the interactor's action stream, writes each
 * action into the LiveData holders of its ArticlesFilterState, and turns user events into calls
 * back on the interactor. The constructor resolves the scope, builds a state with all-new holders,
 * subscribes to actions and then asks the interactor to show the screen's items, in that order.
 */
package app.articles.filter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.MutableLiveData;

import app.article.model.ArticlesFilterScreen;
import app.articles.filter.ArticlesFilterAction.HideLoadingAction;
import app.articles.filter.ArticlesFilterAction.LoadingErrorAction;
import app.articles.filter.ArticlesFilterAction.ResetFiltersAction;
import app.articles.filter.ArticlesFilterAction.SetupCategoriesModulesAction;
import app.articles.filter.ArticlesFilterAction.SetupSelectedCategoriesModulesAction;
import app.articles.filter.ArticlesFilterAction.ShowLoadingAction;
import app.articles.filter.ArticlesFilterEvent.ResetEvent;
import app.articles.filter.ArticlesFilterEvent.CategoryChangedEvent;
import app.articles.filter.ArticlesFilterEvent.ApplyEvent;
import app.articles.filter.ArticlesFilterEvent.CloseEvent;
import app.articles.filter.ArticlesFilterEvent.ModuleChangedEvent;
import app.mvi.MviPresenter;
import app.views.ArticlesFilterComponent;
import app.views.ArticlesFilterView;

import app.scope2.Scope;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.SetsKt;

public final class ArticlesFilterViewModel extends MviPresenter<ArticlesFilterState, ArticlesFilterEvent, ArticlesFilterAction> implements ArticlesFilterComponent {

   /**
    * The view-side collaborator: it supplies the action stream, receives the event commands and
    * observes the host lifecycle.
    */
   private final ArticlesFilterView interactor;
   /**
    * Resolved once from the dependency container by the name ARTICLE_FILTER_SCOPE and handed out
    * through getScope.
    */
   private final Scope scope;
   private final ArticlesFilterState state;

   public ArticlesFilterViewModel(ArticlesFilterScreen articlesFilterScreen, ArticlesFilterView articlesFilterInteractor) {
      super();
      Intrinsics.checkNotNullParameter(articlesFilterScreen, "articlesFilterScreen");
      Intrinsics.checkNotNullParameter(articlesFilterInteractor, "articlesFilterInteractor");
      this.interactor = articlesFilterInteractor;
      this.scope = this.getKoin().getScope("ARTICLE_FILTER_SCOPE");
      // Mask 31 replaces all five nulls with fresh holders, the same as the no-argument
      // constructor.
      this.state = new ArticlesFilterState(null, null, null, null, null, 31, null);
      this.subscribeToActions(articlesFilterInteractor.getActions());
      articlesFilterInteractor.showItems(articlesFilterScreen);
   }

   @Override
   public void observeLifecycle(Lifecycle lifecycle) {
      Intrinsics.checkNotNullParameter(lifecycle, "lifecycle");
      // The interactor is registered as a lifecycle observer, so it gets the host's lifecycle
      // callbacks from here on.
      lifecycle.addObserver(this.interactor);
   }

   @Override
   public ArticlesFilterState getState() {
      return this.state;
   }

   @Override
   protected void handleAction(ArticlesFilterAction action) {
      Intrinsics.checkNotNullParameter(action, "action");
      Object value;
      if (action instanceof SetupCategoriesModulesAction) {
         MutableLiveData liveData = this.getState().getCategories();
         SetupCategoriesModulesAction setupAction = (SetupCategoriesModulesAction)action;
         // Both lists are set one after the other, not as a single update.
         liveData.setValue(setupAction.getCategories());
         liveData = this.getState().getModules();
         value = setupAction.getModules();
         liveData.setValue(value);
      } else {
         if (action instanceof SetupSelectedCategoriesModulesAction) {
            MutableLiveData liveData = this.getState().getSelectedCategoryIds();
            SetupSelectedCategoriesModulesAction selectionAction = (SetupSelectedCategoriesModulesAction)action;
            liveData.setValue(selectionAction.getSelectedCategoryIds());
            liveData = this.getState().getSelectedModuleIds();
            value = selectionAction.getSelectedModuleIds();
            liveData.setValue(value);
            // Returns early because both selections are already written, so the shared write below
            // is skipped.
            return;
         }

         MutableLiveData target;
         Object newValue;
         if (action instanceof ResetFiltersAction) {
            // Reset writes empty sets, not null, clearing categories first and then, through the
            // shared write, modules.
            this.getState().getSelectedCategoryIds().setValue(SetsKt.emptySet());
            target = this.getState().getSelectedModuleIds();
            newValue = SetsKt.emptySet();
         } else if (action instanceof ShowLoadingAction) {
            target = this.getState().getLoading();
            newValue = true;
         } else {
            // A load error ends loading just like HideLoadingAction; any other action returns with
            // no write.
            if (!(action instanceof HideLoadingAction) && !(action instanceof LoadingErrorAction)) {
               return;
            }

            target = this.getState().getLoading();
            newValue = false;
         }

         // One write serves the reset, show and hide branches, using the holder and value each
         // branch picked.
         target.setValue(newValue);
      }

   }

   @Override
   protected void handleEvent(ArticlesFilterEvent event) {
      Intrinsics.checkNotNullParameter(event, "event");
      if (event instanceof CloseEvent) {
         this.interactor.close();
      } else if (event instanceof CategoryChangedEvent) {
         ArticlesFilterView interactor = this.interactor;
         CategoryChangedEvent categoryEvent = (CategoryChangedEvent)event;
         // Category changes go through setCategorySelected and module changes through setModuleSelected.
         interactor.setCategorySelected(categoryEvent.getCategoryId(), categoryEvent.isSelected());
      } else if (event instanceof ModuleChangedEvent) {
         ArticlesFilterView interactor = this.interactor;
         ModuleChangedEvent moduleEvent = (ModuleChangedEvent)event;
         interactor.setModuleSelected(moduleEvent.getModuleId(), moduleEvent.isSelected());
      } else if (event instanceof ResetEvent) {
         this.interactor.resetFilters();
      } else if (event instanceof ApplyEvent) {
         this.interactor.saveFilters();
      }

   }

   @Override
   protected Scope getScope() {
      return this.scope;
   }
}
