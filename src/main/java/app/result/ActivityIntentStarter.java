package app.result;

import android.app.Activity;
import android.content.Intent;
import com.google.android.gms.common.internal.DialogRedirect;

/**
 * A {@link DialogRedirect} that starts the given {@code Intent} from an activity for a result.
 */
final class ActivityIntentStarter extends DialogRedirect {

    final Activity activity;
    final Intent intent;
    final int requestCode;

    /**
     * The request code is passed back with the result so the activity can match it.
     */
    ActivityIntentStarter(Intent intent, Activity activity, int requestCode) {
       this.intent = intent;
       this.activity = activity;
       this.requestCode = requestCode;
    }

    @Override
    public final void redirect() {
        // A null intent makes this a no-op rather than a failure.
        if (intent != null) {
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
