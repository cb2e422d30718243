package app.result;

import android.app.Activity;
import android.content.Intent;

/**
 * An {@link IntentStarter} that starts the given {@code Intent} from an activity for a result.
 */
final class ActivityIntentStarter extends IntentStarter {

    final Activity activity;
    final Intent intent;
    final int requestCode;

    /**
     * The request code is passed back with the result so the activity can match it.
     */
    ActivityIntentStarter(Intent intent, Activity activity, int i) {
       this.intent = intent;
       this.activity = activity;
       this.requestCode = i;
    }

    @Override
    public final void start() {
        // A null intent makes this a no-op rather than a failure.
        if (intent != null) {
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
