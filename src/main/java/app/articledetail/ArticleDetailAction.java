/*
 * Defines the actions the detail interactor emits and ArticleDetailViewModel.handleAction turns
 * into state changes. The two classes that carry data use value equality over their fields.
 * ShowLoading, LoadingFinished and LoadingCancelled are singletons without equals, so they compare
 * by identity. The base constructor is private, and subclasses reach it through the marker
 * constructor by passing null.
 */
package app.articledetail;

import app.action.MviAction;
import app.article.Article;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class ArticleDetailAction implements MviAction {

    /**
     * Reports a changed saved-in-database flag; the view model also clears loading when this
     * arrives.
     */
    public static final class ArticleInDatabaseChanged extends ArticleDetailAction {
        private final boolean articleInDatabase;

        public ArticleInDatabaseChanged(boolean articleInDatabase) {
            super(null);
            this.articleInDatabase = articleInDatabase;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ArticleInDatabaseChanged)) {
                return false;
            }
            return this.articleInDatabase == ((ArticleInDatabaseChanged) obj).articleInDatabase;
        }

        public final boolean isArticleInDatabase() {
            return this.articleInDatabase;
        }

        @Override
        public int hashCode() {
            // true hashes to 1 and false to 0, so equal instances always share a hash.
            return this.articleInDatabase ? 1 : 0;
        }

        @Override
        public String toString() {
            return "ArticleInDatabaseChangedAction(articleInDatabase=" + this.articleInDatabase + ")";
        }
    }

    /**
     * Carries the loaded article and its saved flag; the view model clears loading, then publishes
     * the article and then the flag.
     */
    public static final class ArticleLoaded extends ArticleDetailAction {
        private final Article article;
        private final boolean articleInDatabase;

        public ArticleLoaded(Article article, boolean articleInDatabase) {
            super(null);
            Intrinsics.checkNotNullParameter(article, "article");
            this.article = article;
            this.articleInDatabase = articleInDatabase;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ArticleLoaded)) {
                return false;
            }
            ArticleLoaded articleLoaded = (ArticleLoaded) obj;
            if (!Intrinsics.areEqual(this.article, articleLoaded.article) || this.articleInDatabase != articleLoaded.articleInDatabase) {
                return false;
            }
            return true;
        }

        public final Article getArticle() {
            return this.article;
        }

        public final boolean isArticleInDatabase() {
            return this.articleInDatabase;
        }

        @Override
        public int hashCode() {
            int hashCode = this.article.hashCode();
            // The article hash is multiplied by 31 and the flag adds 1 or 0; for an article hash
            // of 10, true gives 311 and false gives 310.
            return (hashCode * 31) + (this.articleInDatabase ? 1 : 0);
        }

        @Override
        public String toString() {
            return "SetupAction(article=" + this.article + ", articleInDatabase=" + this.articleInDatabase + ")";
        }
    }

    public static final class LoadingCancelled extends ArticleDetailAction {
        /**
         * Shared instance; the constructor is private, so this is the only LoadingCancelled.
         */
        public static final LoadingCancelled instance = new LoadingCancelled();

        private LoadingCancelled() {
            super(null);
        }
    }

    public static final class LoadingFinished extends ArticleDetailAction {
        public static final LoadingFinished instance = new LoadingFinished();

        private LoadingFinished() {
            super(null);
        }
    }

    public static final class ShowLoading extends ArticleDetailAction {
        public static final ShowLoading instance = new ShowLoading();

        private ShowLoading() {
            super(null);
        }
    }

    private ArticleDetailAction() {
    }

    /**
     * The marker argument is ignored; nested subclasses call this with null to reach the private
     * constructor.
     */
    public ArticleDetailAction(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }
}
