/*
 * Declares the contract for reporting a throwable, with an optional screen, either on top of the
 * current navigation or replacing it. DefaultHandling fills in a null screen when the mask says
 * that argument was left out.
 */
package navigation.errors;

import me.aartikov.alligator.Screen;

public interface ErrorHandler {
    void handleError(Throwable throwable, Screen screen);

    void handleErrorAndReplace(Throwable throwable, Screen screen);

    public final class DefaultHandling {
        // Bit 2 of the mask means the screen argument was left at its default (null).
        public static void handleErrorWithDefaults$default(ErrorHandler errorHandler, Throwable throwable, Screen screen, int mask, Object handler) {
            // A non-null handler is rejected with an exception; only a null handler lets the call
            // go ahead.
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: handleError");
            }
            if ((mask & 2) != 0) {
                screen = null;
            }
            errorHandler.handleError(throwable, screen);
        }
    }
}
