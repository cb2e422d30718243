/*
 * Defines the actions that drive the bookmarked-articles list screen. Idle and loading are shared
 * singletons, so they compare by identity. The other two actions each carry one value, the
 * bookmarked articles or the empty-state data, and base equals and hashCode on that value alone.
 * The base constructor is private. Subclasses reach it through the public constructor that takes a
 * DefaultConstructorMarker, and they always pass null for the marker.
 */
package app.bookmarks;

import app.article.Article;

import app.emptyview.EmptyViewData;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.action.MviAction;

public abstract class ArticleListAction implements MviAction {

    private ArticleListAction() {
    }

    /**
     * The marker is never read; it only gives subclasses a public way into the private no-argument
     * constructor.
     */
    public ArticleListAction(DefaultConstructorMarker marker) {
        this();
    }

    /**
     * There is no equals override, so the single INSTANCE is compared by reference.
     */
    public static final class IdleAction extends ArticleListAction {

        public static final IdleAction INSTANCE = new IdleAction();

        private IdleAction() {
            super(null);
        }
    }

    public static final class LoadingAction extends ArticleListAction {

        public static final LoadingAction INSTANCE = new LoadingAction();

        private LoadingAction() {
            super(null);
        }
    }

    /**
     * Action carrying the bookmarked articles.
     * @param bookmarks list of bookmarked articles
     */
    public static final class BookmarksListAction extends ArticleListAction {

        private final List<Article> bookmarks;

        public BookmarksListAction(List<Article> bookmarks) {
            super(null);
            // The null check runs after the super call, so a null list is rejected before the
            // field is stored.
            Intrinsics.checkNotNullParameter(bookmarks, "bookmarks");
            this.bookmarks = bookmarks;
        }

        public final List<Article> getBookmarks() {
            return this.bookmarks;
        }

        /**
         * Two actions are equal when their lists are equal under List.equals, element by element
         * in order, which Intrinsics.areEqual reaches after its null handling.
         */
        public boolean equals(Object object) {
            if (this != object) {
                if (object instanceof BookmarksListAction) {
                    BookmarksListAction bookmarksListAction = (BookmarksListAction) object;
                    if (Intrinsics.areEqual(this.bookmarks, bookmarksListAction.bookmarks)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        public int hashCode() {
            // The field cannot be null after construction, so hashing it directly cannot throw,
            // and the result agrees with equals.
            return this.bookmarks.hashCode();
        }

        public String toString() {
            return "BookmarksListAction(bookmarks=" + this.bookmarks + ")";
        }
    }

    /**
     * Action showing the empty state.
     * @param emptyViewData empty ui
     */
    public static final class EmptyAction extends ArticleListAction {

        private final EmptyViewData emptyViewData;

        public EmptyAction(EmptyViewData emptyViewData) {
            super(null);
            Intrinsics.checkNotNullParameter(emptyViewData, "emptyViewData");
            this.emptyViewData = emptyViewData;
        }

        public final EmptyViewData getEmptyViewData() {
            return this.emptyViewData;
        }

        public boolean equals(Object object) {
            if (this != object) {
                // Equality depends only on the EmptyViewData value, so two actions built from
                // equal data are interchangeable.
                if (object instanceof EmptyAction) {
                    EmptyAction emptyAction = (EmptyAction) object;
                    if (Intrinsics.areEqual(this.emptyViewData, emptyAction.emptyViewData)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        public int hashCode() {
            return this.emptyViewData.hashCode();
        }

        public String toString() {
            return "EmptyAction(emptyViewData=" + this.emptyViewData + ")";
        }
    }
}
