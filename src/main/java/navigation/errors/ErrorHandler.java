package navigation.errors;

import me.aartikov.alligator.Screen;

public interface ErrorHandler {
    void handleError(Throwable th, Screen screen);

    void handleErrorAndReplace(Throwable th, Screen screen);

    public final class DefaultHandling {
        // Bit 2 of the mask means the screen argument was left at its default (null).
        public static void handleErrorWithDefaults$default(ErrorHandler errorHandler, Throwable throwable, Screen screen, int i, Object obj) {
            // A non-null last argument is rejected, since super calls with default arguments
            // cannot be expressed here.
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: handleError");
            }
            if ((i & 2) != 0) {
                screen = null;
            }
            // Only the screen has a default; the throwable is passed on unchanged.
            errorHandler.handleError(throwable, screen);
        }
    }
}
