package main;

import app.event.MviEvent;
import app.navigation.BottomNavigationItem;
import kotlin.jvm.internal.Intrinsics;

/**
 * What the user does on the main screen.
 */
public abstract class MainEvent implements MviEvent {
    /**
     * The private constructor means only the classes nested here can extend MainEvent.
     */
    private MainEvent() {
    }

    /** A tab of the bottom bar was tapped. */
    public static final class SelectItem extends MainEvent {
        private final BottomNavigationItem item;

        public SelectItem(BottomNavigationItem item) {
            // A null tab fails at construction.
            Intrinsics.checkNotNullParameter(item, "item");
            this.item = item;
        }

        public final BottomNavigationItem getItem() {
            return item;
        }
    }
}
