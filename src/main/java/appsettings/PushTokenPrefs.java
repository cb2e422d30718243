/*
 * Stores the push token and a sent flag through PrefsKt. Each getter and setter reads or writes
 * storage directly, with no cached copy.
 */
package appsettings;

import android.content.Context;

import app.ui.extensions.PrefsKt;

import kotlin.jvm.internal.Intrinsics;

public final class PushTokenPrefs implements PushTokenStorage {

    private final Context context;

    public PushTokenPrefs(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    @Override
    public void setToken(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        PrefsKt.putStringPref$default(context, "PUSH_TOKEN_KEY", value, null, 4, null);
    }

    @Override
    public String getToken() {
        // Returns "" when no token has been stored yet.
        return PrefsKt.getStringPref$default(context, "PUSH_TOKEN_KEY", "", null, 4, null);
    }

    @Override
    public boolean isTokenSent() {
        // Reads false until setTokenSent(true) has been called.
        return PrefsKt.getBooleanPref$default(this.context, "PUSH_TOKEN_SENT_KEY", false, null, 4, null);
    }

    @Override
    public void setTokenSent(boolean sent) {
        PrefsKt.putBooleanPref$default(this.context, "PUSH_TOKEN_SENT_KEY", sent, null, 4, null);
    }
}
