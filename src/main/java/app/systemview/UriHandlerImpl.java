package app.systemview;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;
import me.aartikov.alligator.Navigator;

/**
 * Opens a Uri in the app the system picks for viewing it.
 */
public final class UriHandlerImpl implements UriHandler {
    private final Navigator navigator;

    /** The navigator's bound activity starts the viewer, so the context is not needed. */
    public UriHandlerImpl(Context context, Navigator navigator) {
        // The context is neither checked nor kept.
        Intrinsics.checkNotNullParameter(navigator, "navigator");
        this.navigator = navigator;
    }

    @Override
    public void handleUri(Uri uri) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        // The read grant applies to content Uris, so the chosen viewer can open content this app
        // can read; http links need no grant.
        navigator.goForward(new SystemViewScreen(new Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)));
    }
}
