/*
 * User input events for the articles list, each handled by ArticlesListViewModel.handleEvent. A
 * bookmark tap toggles that article's bookmark, an item tap opens the article by id, refresh
 * reloads the list, a filter tap opens filters, and typed text feeds the debounced search. Events
 * that carry data have value equality on their one field, while the data-free ones are shared
 * singletons. handleEvent matches them by instanceof, so a new subclass is ignored until a branch
 * is added there.
 */
package app.article.ui;

import app.article.Article;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.event.MviEvent;

public abstract class ArticlesListEvent implements MviEvent {

    private ArticlesListEvent() {
    }

    public ArticlesListEvent(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    public static final class BookmarkClickedEvent extends ArticlesListEvent {

        /**
         * The whole Article is carried because toggleBookmark takes the article rather than its
         * id.
         */
        private final Article article;

        public BookmarkClickedEvent(Article article) {
            super(null);
            Intrinsics.checkNotNullParameter(article, "article");
            this.article = article;
        }

        public int hashCode() {
            // Equality and hashing come from Article's own, so two taps on the same article give
            // equal events.
            return this.article.hashCode();
        }

        public String toString() {
            return "BookmarkClickedEvent(article=" + this.article + ")";
        }

        public final Article getArticle() {
            return this.article;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof BookmarkClickedEvent)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.article, ((BookmarkClickedEvent) obj).article)) {
                return false;
            }
            return true;
        }
    }

    public static final class ItemClickedEvent extends ArticlesListEvent {

        /**
         * This is the article id that is passed straight to openArticle.
         */
        private final String id;

        public ItemClickedEvent(String id) {
            super(null);
            Intrinsics.checkNotNullParameter(id, "id");
            // A null id is refused here, so openArticle never receives null from this event.
            this.id = id;
        }

        public int hashCode() {
            return this.id.hashCode();
        }

        public String toString() {
            return "ItemClickedEvent(id=" + this.id + ")";
        }

        public final String getId() {
            return this.id;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ItemClickedEvent)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.id, ((ItemClickedEvent) obj).id)) {
                return false;
            }
            return true;
        }
    }

    public static final class RefreshEvent extends ArticlesListEvent {

        /**
         * A single shared instance, so this event is matched by type and not by content.
         */
        public static final RefreshEvent INSTANCE = new RefreshEvent();

        private RefreshEvent() {
            super(null);
        }
    }

    public static final class FilterClickedEvent extends ArticlesListEvent {

        public static final FilterClickedEvent INSTANCE = new FilterClickedEvent();

        private FilterClickedEvent() {
            super(null);
        }
    }

    public static final class TextChangedEvent extends ArticlesListEvent {

        /**
         * Holds the raw text from every change, and the view model debounces it, so not every
         * TextChangedEvent becomes a search.
         */
        private final String text;

        public TextChangedEvent(String text) {
            super(null);
            Intrinsics.checkNotNullParameter(text, "text");
            this.text = text;
        }

        public int hashCode() {
            return this.text.hashCode();
        }

        public String toString() {
            return "TextChangedEvent(text=" + this.text + ")";
        }

        public final String getText() {
            return this.text;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof TextChangedEvent)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.text, ((TextChangedEvent) obj).text)) {
                return false;
            }
            return true;
        }
    }
}
