package app.result;

import android.content.Intent;

import com.google.android.gms.common.api.internal.LifecycleFragment;
import com.google.android.gms.common.internal.DialogRedirect;

/**
 * A {@link DialogRedirect} that starts the given {@code Intent} from a {@link LifecycleFragment} with request code 2.
 */
final class FragmentIntentStarter extends DialogRedirect {

    final LifecycleFragment host;
    final Intent intent;

    /**
     * The third argument is ignored; the request code is always 2.
     */
    FragmentIntentStarter(Intent intent, LifecycleFragment fragment, int requestCode) {
        this.intent = intent;
        host = fragment;
    }

    @Override
    public final void redirect() {
        // A null intent makes this a no-op.
        if (intent != null) {
            host.startActivityForResult(intent, 2);
        }
    }
}
