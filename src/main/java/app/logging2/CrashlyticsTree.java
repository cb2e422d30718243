/*
 * A Timber tree that forwards log messages above DEBUG to Firebase Crashlytics, along with any
 * attached throwable.
 */
package app.logging2;

import timber.log.Timber;
import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import kotlin.jvm.internal.Intrinsics;

public final class CrashlyticsTree extends Timber.Tree {

    public CrashlyticsTree() {
        // Creating the tree turns Crashlytics collection on.
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);
    }

    @Override
    protected void log(int priority, String tag, String message, Throwable t) {
        Intrinsics.checkNotNullParameter(message, "message");
        // Log.DEBUG is 3, so VERBOSE and DEBUG are dropped, while INFO, WARN, ERROR and ASSERT are
        // sent.
        if (priority > Log.DEBUG) {
            if (t != null) {
                FirebaseCrashlytics.getInstance().recordException(t);
            }
            FirebaseCrashlytics.getInstance().log(message);
        }
    }
}
