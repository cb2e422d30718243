/*
 * Converts between milliseconds and seconds; millisToSeconds truncates, so 1999 ms gives 1.
 */
package app.ui.extensions;

public final class TimeUtils {
    public static final long millisToSeconds(long millis) {
        return millis / 1000;
    }

    public static final long secondsToMillis(long seconds) {
        return seconds * 1000;
    }
}
