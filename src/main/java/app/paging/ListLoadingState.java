/*
 * Fixed set of list loading states. Loading and NotLoading are stateless singletons, Error carries
 * the failure, and Success carries an emptiness flag and an item count. The nested cases reach the
 * private constructor through the marker constructor, passing null because the marker is never
 * read.
 */
package app.paging;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class ListLoadingState {
    private ListLoadingState() {
    }

    public ListLoadingState(DefaultConstructorMarker marker) {
        this();
    }

    public static final class Error extends ListLoadingState {
        private final Throwable throwable;

        public Error(Throwable throwable) {
            super(null);
            Intrinsics.checkNotNullParameter(throwable, "throwable");
            this.throwable = throwable;
        }

        public final Throwable getThrowable() {
            return this.throwable;
        }
    }

    public static final class Success extends ListLoadingState {
        private final boolean empty;
        private final int itemCount;

        /**
         * empty and itemCount both come from the caller and are stored as given.
         */
        public Success(boolean empty, int itemCount) {
            super(null);
            this.empty = empty;
            this.itemCount = itemCount;
        }

        public final int getItemCount() {
            return this.itemCount;
        }

        public final boolean isEmpty() {
            return this.empty;
        }
    }

    public static final class NotLoading extends ListLoadingState {
        /**
         * Single shared instance, so callers can test for this state with == or instanceof.
         */
        public static final NotLoading INSTANCE = new NotLoading();

        private NotLoading() {
            super(null);
        }
    }

    public static final class Loading extends ListLoadingState {
        public static final Loading INSTANCE = new Loading();

        private Loading() {
            super(null);
        }
    }
}
