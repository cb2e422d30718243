/*
 * Closed set of actions that the articles list interactor emits and
 * ArticlesListViewModel.handleAction turns into view state. Subclasses reach the private base
 * constructor through the public marker constructor, passing null. Actions without data are single
 * shared instances and compare by identity, while the ones with data have value equality on their
 * one field. handleAction matches them by instanceof, so a new subclass changes nothing until a
 * branch for it is added there.
 */
package app.article.ui;

import app.article.Article;

import app.emptyview.EmptyViewData;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import androidx.paging.PagingData;

import app.action.MviAction;

public abstract class ArticlesListAction implements MviAction {

    private ArticlesListAction() {
    }

    public ArticlesListAction(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    public static final class EmptyAction extends ArticlesListAction {

        /**
         * On this action, handleAction turns loading off, shows the empty view and publishes this
         * data to the view state.
         */
        private final EmptyViewData emptyViewData;

        public EmptyAction(EmptyViewData emptyViewData) {
            // super(null) goes through the marker constructor, and the null marker carries no
            // meaning.
            super(null);
            Intrinsics.checkNotNullParameter(emptyViewData, "emptyViewData");
            this.emptyViewData = emptyViewData;
        }

        public final EmptyViewData getEmptyViewData() {
            return this.emptyViewData;
        }

        public int hashCode() {
            return this.emptyViewData.hashCode();
        }

        public String toString() {
            return "EmptyAction(emptyViewData=" + this.emptyViewData + ")";
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // The instanceof check rejects null and other action types before the cast.
            if (!(obj instanceof EmptyAction)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.emptyViewData, ((EmptyAction) obj).emptyViewData)) {
                return false;
            }
            return true;
        }
    }

    public static final class ErrorAction extends ArticlesListAction {

        /**
         * handleAction only clears the loading flag for this action, as it does for
         * ArticleOpenedAction and FiltersOpenedAction.
         */
        public static final ErrorAction INSTANCE = new ErrorAction();

        private ErrorAction() {
            super(null);
        }
    }

    public static final class ArticleOpenedAction extends ArticlesListAction {

        public static final ArticleOpenedAction INSTANCE = new ArticleOpenedAction();

        private ArticleOpenedAction() {
            super(null);
        }
    }

    public static final class FiltersOpenedAction extends ArticlesListAction {

        public static final FiltersOpenedAction INSTANCE = new FiltersOpenedAction();

        private FiltersOpenedAction() {
            super(null);
        }
    }

    public static final class SetupArticlesPagedListAction extends ArticlesListAction {

        /**
         * On this action, handleAction hides the empty view before publishing the new PagingData.
         */
        private final PagingData<Article> articles;

        /**
         * The paging data is stored as given, and equality rests on PagingData's own equals.
         */
        public SetupArticlesPagedListAction(PagingData<Article> articles) {
            super(null);
            Intrinsics.checkNotNullParameter(articles, "articles");
            this.articles = articles;
        }

        public final PagingData<Article> getArticles() {
            return this.articles;
        }

        public int hashCode() {
            return this.articles.hashCode();
        }

        public String toString() {
            return "SetupArticlesPagedListAction(articles=" + this.articles + ")";
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof SetupArticlesPagedListAction)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.articles, ((SetupArticlesPagedListAction) obj).articles)) {
                return false;
            }
            return true;
        }
    }

    public static final class SetupFilterAction extends ArticlesListAction {

        /**
         * Copied unchanged into the view state's filtersEnabled value.
         */
        private final boolean filtersEnabled;

        public SetupFilterAction(boolean filtersEnabled) {
            super(null);
            this.filtersEnabled = filtersEnabled;
        }

        public final boolean getFiltersEnabled() {
            return this.filtersEnabled;
        }

        /**
         * Returns 1 when enabled and 0 otherwise, so the two values hash apart.
         */
        public int hashCode() {
            boolean enabled = this.filtersEnabled;
            if (enabled) {
                return 1;
            }
            return enabled ? 1 : 0;
        }

        public String toString() {
            return "SetupFilterAction(filtersEnabled=" + this.filtersEnabled + ")";
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof SetupFilterAction)) {
                return false;
            }
            if (this.filtersEnabled != ((SetupFilterAction) obj).filtersEnabled) {
                return false;
            }
            return true;
        }
    }

    public static final class StartLoadingAction extends ArticlesListAction {

        /**
         * Sets loading to true, and StopLoadingAction sets it back to false.
         */
        public static final StartLoadingAction INSTANCE = new StartLoadingAction();

        private StartLoadingAction() {
            super(null);
        }
    }

    public static final class StopLoadingAction extends ArticlesListAction {

        public static final StopLoadingAction INSTANCE = new StopLoadingAction();

        private StopLoadingAction() {
            super(null);
        }
    }

    public static final class UpdateItemAction extends ArticlesListAction {

        /**
         * handleAction does not read the id; it clears loading and sets updateList to true and
         * then false.
         */
        private final String itemId;

        public UpdateItemAction(String id) {
            super(null);
            Intrinsics.checkNotNullParameter(id, "id");
            this.itemId = id;
        }

        public int hashCode() {
            return this.itemId.hashCode();
        }

        public String toString() {
            return "UpdateItemAction(id=" + this.itemId + ")";
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof UpdateItemAction)) {
                return false;
            }
            // Ids compare with String.equals through areEqual, so two actions for the same item
            // are equal.
            if (!Intrinsics.areEqual(this.itemId, ((UpdateItemAction) obj).itemId)) {
                return false;
            }
            return true;
        }
    }
}
