package app.bookmarks;

import app.article.Article;
import app.event.MviEvent;

import kotlin.jvm.internal.Intrinsics;

/**
 * User events of the bookmarks screen.
 */
public abstract class BookmarksEvent implements MviEvent {

    /**
     * No event overrides equals, so two events with the same data compare unequal.
     */
    private BookmarksEvent() {
    }

    /**
     * Bookmark button of a row: the article is removed from (or put back into) the bookmarks.
     */
    public static final class ToggleBookmark extends BookmarksEvent {
        private final Article article;

        public ToggleBookmark(Article article) {
            // A null article throws here at construction.
            Intrinsics.checkNotNullParameter(article, "article");
            this.article = article;
        }

        public final Article getArticle() {
            return this.article;
        }
    }

    /**
     * Row click: the article with this id is opened.
     */
    public static final class OpenWithTransition extends BookmarksEvent {
        private final String id;

        public OpenWithTransition(String id) {
            Intrinsics.checkNotNullParameter(id, "id");
            this.id = id;
        }

        public final String getId() {
            return this.id;
        }
    }

    /**
     * The text is kept as given, without trimming, so an empty string is a valid search.
     */
    public static final class Search extends BookmarksEvent {
        private final String searchText;

        public Search(String searchText) {
            Intrinsics.checkNotNullParameter(searchText, "searchText");
            this.searchText = searchText;
        }

        public final String getSearchText() {
            return this.searchText;
        }
    }
}
