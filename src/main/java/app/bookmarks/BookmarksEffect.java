package app.bookmarks;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * One-off effects for the bookmarks screen; each subtype is a stateless singleton.
 */
public abstract class BookmarksEffect {

    public static final class NavigateBack extends BookmarksEffect {
        public static final NavigateBack INSTANCE = new NavigateBack();

        private NavigateBack() {
            super(null);
        }
    }

    public static final class ShowSearch extends BookmarksEffect {
        public static final ShowSearch INSTANCE = new ShowSearch();

        private ShowSearch() {
            super(null);
        }
    }

    private BookmarksEffect() {
    }

    /**
     * Lets the nested subtypes call the private constructor; the marker argument is never read.
     */
    public BookmarksEffect(DefaultConstructorMarker marker) {
        this();
    }

}
