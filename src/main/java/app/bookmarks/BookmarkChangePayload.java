/*
 * Closed set of payload singletons, BookmarkOnly and Full, each reachable only through its
 * INSTANCE because its constructor is private.
 */
package app.bookmarks;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Change payloads for bookmark rows; each subtype is a stateless singleton.
 */
public abstract class BookmarkChangePayload {

    public static final class BookmarkOnly extends BookmarkChangePayload {
        public static final BookmarkOnly INSTANCE = new BookmarkOnly();

        private BookmarkOnly() {
            super(null);
        }
    }

    public static final class Full extends BookmarkChangePayload {
        public static final Full INSTANCE = new Full();

        private Full() {
            super(null);
        }
    }

    private BookmarkChangePayload() {
    }

    /**
     * The marker argument is never read; subtypes pass null, and this constructor just forwards to
     * the private one.
     */
    public BookmarkChangePayload(DefaultConstructorMarker marker) {
        this();
    }

}
