package navigation.screen;

import java.io.Serializable;

import actions.Action;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import me.aartikov.alligator.Screen;
import navigation.cause.NavigationCause;

/**
 * Where a screen asks to go; a NavigatorInterface carries it out. isAddToBackStack tells whether
 * the current screen stays under the one opened (true) or is replaced by it (false).
 */
public interface NavigationEvent extends Action, Serializable {
    boolean isAddToBackStack();

    abstract class Flagged implements NavigationEvent {
        private final boolean addToBackStack;

        /**
         * Package-private, so only types in navigation.screen can extend Flagged.
         */
        Flagged(boolean addToBackStack) {
            this.addToBackStack = addToBackStack;
        }

        @Override
        public boolean isAddToBackStack() {
            return addToBackStack;
        }
    }

    /** Opens the PIN screen of the given presenter name. */
    class PinNavigation extends Flagged {
        private final String pinName;
        private final NavigationCause navigationCause;

        /**
         * A null pinName or cause fails at construction.
         */
        public PinNavigation(String pinName, NavigationCause navigationCause, boolean addToBackStack) {
            super(addToBackStack);
            Intrinsics.checkNotNullParameter(pinName, "pinName");
            Intrinsics.checkNotNullParameter(navigationCause, "navigationCause");
            this.pinName = pinName;
            this.navigationCause = navigationCause;
        }

        public final String getPinName() {
            return pinName;
        }

        public final NavigationCause getNavigationCause() {
            return navigationCause;
        }
    }

    /** The outcome of a flow: opens the screen, or just leaves the current one when it is null. */
    final class ResultNavigation extends Flagged {
        private final Screen screen;

        /**
         * screen may be null; the handler then goes back instead of opening a screen.
         */
        public ResultNavigation(Screen screen, boolean addToBackStack) {
            super(addToBackStack);
            this.screen = screen;
        }

        /**
         * Default-argument form: mask bit 1 sets screen to null, and bit 2 sets addToBackStack to
         * false. Example: mask 3 gives ResultNavigation(null, false), which just goes back.
         */
        public ResultNavigation(Screen screen, boolean addToBackStack, int mask, DefaultConstructorMarker marker) {
            this((mask & 1) != 0 ? null : screen, (mask & 2) == 0 && addToBackStack);
        }

        public final Screen getScreen() {
            return screen;
        }
    }

    /** Leaves the current screen. */
    final class ExitNavigation extends Flagged {
        public ExitNavigation(boolean addToBackStack) {
            super(addToBackStack);
        }

        /**
         * Mask bit 1 sets addToBackStack to false. Example: mask 1 with true still gives false.
         */
        public ExitNavigation(boolean addToBackStack, int mask, DefaultConstructorMarker marker) {
            this((mask & 1) == 0 && addToBackStack);
        }
    }

    /** Closes the top dialog, or the current screen when none is shown. */
    final class DismissNavigation extends Flagged {
        public DismissNavigation(boolean addToBackStack) {
            super(addToBackStack);
        }

        /**
         * Same mask rule as ExitNavigation: bit 1 forces false.
         */
        public DismissNavigation(boolean addToBackStack, int mask, DefaultConstructorMarker marker) {
            this((mask & 1) == 0 && addToBackStack);
        }
    }

    /** Goes back one screen. */
    final class BackNavigation extends Flagged {
        public BackNavigation(boolean addToBackStack) {
            super(addToBackStack);
        }

        /**
         * Same mask rule as ExitNavigation: bit 1 forces false.
         */
        public BackNavigation(boolean addToBackStack, int mask, DefaultConstructorMarker marker) {
            this((mask & 1) == 0 && addToBackStack);
        }
    }

    /** Returns to the main screen, closing the screens above it. */
    final class HomeNavigation extends Flagged {
        public HomeNavigation(boolean addToBackStack) {
            super(addToBackStack);
        }

        /**
         * Same mask rule as ExitNavigation: bit 1 forces false.
         */
        public HomeNavigation(boolean addToBackStack, int mask, DefaultConstructorMarker marker) {
            this((mask & 1) == 0 && addToBackStack);
        }
    }

    /** Starts over from a new main screen. */
    final class ResetNavigation extends Flagged {
        public ResetNavigation(boolean addToBackStack) {
            super(addToBackStack);
        }

        /**
         * Same mask rule as ExitNavigation: bit 1 forces false.
         */
        public ResetNavigation(boolean addToBackStack, int mask, DefaultConstructorMarker marker) {
            this((mask & 1) == 0 && addToBackStack);
        }
    }

    /** Shows a dialog with the message over the current screen. */
    final class MessageNavigation extends Flagged {
        private final String message;

        public MessageNavigation(String message, boolean addToBackStack) {
            super(addToBackStack);
            this.message = message;
        }

        /**
         * Only bit 2 is read, setting addToBackStack to false; the message is always taken as
         * given.
         */
        public MessageNavigation(String message, boolean addToBackStack, int mask, DefaultConstructorMarker marker) {
            this(message, (mask & 2) == 0 && addToBackStack);
        }

        public final String getMessage() {
            return message;
        }
    }
}
