package app.logging;

import android.util.Log;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Writes the container's log to Logcat; debug lines only when showDebug is set.
 */
public final class AndroidLogger implements Logger {
    private static final String TAG = "[Koin]";
    private final boolean showDebug;

    public AndroidLogger(boolean showDebug) {
        this.showDebug = showDebug;
    }

    // Default-argument constructor: bit 1 of the mask selects showDebug = false.
    public AndroidLogger(boolean showDebug, int mask, DefaultConstructorMarker marker) {
        // For example, mask 1 gives false whatever is passed, and mask 0 keeps the given value.
        this((mask & 1) == 0 && showDebug);
    }

    @Override
    public void logDebug(String msg) {
        if (showDebug) {
            Log.d(TAG, msg);
        }
    }

    /**
     * Info and warnings are always written; only debug output depends on showDebug.
     */
    @Override
    public void logInfo(String msg) {
        Log.i(TAG, msg);
    }

    @Override
    public void logWarning(String msg) {
        Log.w(TAG, msg);
    }
}
