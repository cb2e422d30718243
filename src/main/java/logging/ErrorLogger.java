package logging;

import timber.log.Timber;

/**
 * Static log facade. Messages and throwables go to Timber, whose planted trees (CrashlyticsTree)
 * pass them on.
 */
public final class ErrorLogger {
    private ErrorLogger() {
    }

    /**
     * Messages go out at info level; only throwables are logged as errors.
     */
    public static void log(String message) {
        Timber.i(message);
    }

    public static void log(Throwable throwable) {
        Timber.e(throwable);
    }
}
