package app.result;

import android.content.Intent;

import host.ResultHost;

/**
 * An {@link IntentStarter} that starts the given {@code Intent} from a {@link ResultHost} with request code 2.
 */
final class FragmentIntentStarter extends IntentStarter {

    final ResultHost host;
    final Intent intent;

    /**
     * The third argument is ignored; the request code is always 2.
     */
    FragmentIntentStarter(Intent intent, ResultHost fragment, int i) {
        this.intent = intent;
        host = fragment;
    }

    @Override
    public final void start() {
        // A null intent makes this a no-op.
        if (intent != null) {
            host.startActivityForResult(intent, 2);
        }
    }
}
