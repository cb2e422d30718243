/*
 * Holds the article filter selection while the filter screen is open. showItems seeds two sets of
 * selected category and module ids from the incoming screen and posts the available options; the
 * set methods then edit the sets one id at a time. On ON_CREATE the current sets are posted so the
 * view can mark them. saveFilters writes both sets through the repository: a successful save
 * navigates back, and a failure is reported and posted as LoadingErrorAction.
 */
package ru.s7.btoaintouch.domain.interactors.articles;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import presenter.BasePresenter;

import navigation.errors.ErrorHandler;

import kotlin.jvm.internal.Intrinsics;

import app.articles.filter.ArticlesFilterAction;

import java.util.LinkedHashSet;
import java.util.Set;

import app.article.model.ArticlesFilterScreen;

import app.articles.ArticleRepository;

import app.views.ArticlesFilterView;

import io.reactivex.Observable;

import me.aartikov.alligator.Navigator;

import app.ui.extensions.Dispatcher;
import app.ui.extensions.RxSchedulers;

public final class ArticlesFilterInteractor extends BasePresenter<ArticlesFilterAction> implements ArticlesFilterView {

    private final ArticleRepository articlesRepository;

    private final ErrorHandler errorHandler;

    private final RxSchedulers rxSchedulers;

    private final Navigator navigator;
    /**
     * Insertion-ordered set, so a repeated id is ignored and ids keep the order they were added
     * in; the same set objects are handed to the setup action and to the repository on save.
     */
    private final Set<Integer> selectedCategories = new LinkedHashSet();
    private final Set<Integer> selectedModules = new LinkedHashSet();

    public ArticlesFilterInteractor(ArticleRepository articlesRepository, ErrorHandler errorHandler, RxSchedulers rxSchedulers, Navigator navigator) {
        Intrinsics.checkNotNullParameter(articlesRepository, "articlesRepository");
        Intrinsics.checkNotNullParameter(errorHandler, "errorHandler");
        Intrinsics.checkNotNullParameter(rxSchedulers, "rxSchedulers");
        Intrinsics.checkNotNullParameter(navigator, "navigator");
        this.articlesRepository = articlesRepository;
        this.errorHandler = errorHandler;
        this.rxSchedulers = rxSchedulers;
        this.navigator = navigator;
    }

    /**
     * Reports the save failure and emits LoadingErrorAction; no navigation happens, and the
     * selection is kept for another save.
     */
    private static final ArticlesFilterAction onSaveFiltersError(ArticlesFilterInteractor articlesFilterInteractor, Throwable error) {
        Intrinsics.checkNotNullParameter(articlesFilterInteractor, "this$0");
        Intrinsics.checkNotNullParameter(error, "it");
        ErrorHandler.DefaultHandling.handleErrorWithDefaults$default(articlesFilterInteractor.errorHandler, error, null, 2, null);
        return ArticlesFilterAction.LoadingErrorAction.instance;
    }

    /**
     * Runs only on success, whatever Boolean is returned: it leaves the filter screen first, then
     * emits HideLoadingAction.
     */
    private static final ArticlesFilterAction onFiltersSaved(ArticlesFilterInteractor articlesFilterInteractor, Boolean saved) {
        Intrinsics.checkNotNullParameter(articlesFilterInteractor, "this$0");
        Intrinsics.checkNotNullParameter(saved, "it");
        articlesFilterInteractor.navigator.goBack();
        return ArticlesFilterAction.HideLoadingAction.instance;
    }

    private static final void postAction(ArticlesFilterInteractor articlesFilterInteractor, ArticlesFilterAction articlesFilterAction) {
        Intrinsics.checkNotNullParameter(articlesFilterInteractor, "this$0");
        articlesFilterInteractor.actions().onNext(articlesFilterAction);
    }

    /**
     * Posts the current sets on ON_CREATE; they are empty unless showItems or the set methods have
     * already filled them.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public final void setupSelectedCategoriesModules() {
        actions().onNext(new ArticlesFilterAction.SetupSelectedCategoriesModulesAction(this.selectedCategories, this.selectedModules));
    }

    @Override
    public void resetFilters() {
        // Clears the selection locally and resets the view. Nothing is saved until saveFilters
        // runs.
        this.selectedCategories.clear();
        this.selectedModules.clear();
        actions().onNext(ArticlesFilterAction.ResetFiltersAction.instance);
    }

    /**
     * Goes back without calling saveFilters, so the edited selection is not written to the
     * repository.
     */
    @Override
    public void close() {
        this.navigator.goBack();
    }

    @Override
    public void setCategorySelected(int categoryId, boolean selected) {
        // This method changes categories and setModuleSelected changes modules. Removing an id that
        // was never added has no effect.
        if (selected) {
            this.selectedCategories.add(Integer.valueOf(categoryId));
        } else {
            this.selectedCategories.remove(Integer.valueOf(categoryId));
        }
    }

    @Override
    public void setModuleSelected(int moduleId, boolean selected) {
        if (selected) {
            this.selectedModules.add(Integer.valueOf(moduleId));
        } else {
            this.selectedModules.remove(Integer.valueOf(moduleId));
        }
    }

    @Override
    public void saveFilters() {
        // ShowLoadingAction comes before the save result, and an error anywhere in the chain ends
        // as LoadingErrorAction.
        Observable<ArticlesFilterAction> actions = this.articlesRepository.saveFilters(this.selectedCategories, this.selectedModules).toObservable().map(saved -> onFiltersSaved(this, saved)).startWith(ArticlesFilterAction.ShowLoadingAction.instance).onErrorReturn(error -> onSaveFiltersError(this, error));
        Intrinsics.checkNotNullExpressionValue(actions, "articlesRepository.inser\u2026ErrorAction\n            }");
        Dispatcher.applyMainObservable(actions, this.rxSchedulers).subscribe(action -> postAction(this, action));
    }

    @Override
    public void showItems(ArticlesFilterScreen articlesFilterScreen) {
        Intrinsics.checkNotNullParameter(articlesFilterScreen, "articlesFilterScreen");
        // The sets are cleared before adding, so afterwards they match the screen exactly; for
        // example, a previous selection {1, 2} and screen ids [2, 5] leave {2, 5}.
        this.selectedCategories.clear();
        this.selectedModules.clear();
        this.selectedCategories.addAll(articlesFilterScreen.getSelectedCategoryIds());
        this.selectedModules.addAll(articlesFilterScreen.getSelectedModuleIds());
        actions().onNext(new ArticlesFilterAction.SetupCategoriesModulesAction(articlesFilterScreen.getCategories(), articlesFilterScreen.getModules()));
    }
}
