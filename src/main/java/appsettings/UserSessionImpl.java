/*
 * Keeps the current user in preferences. Username, display name and password pass through
 * StringCipher.encrypt before storage, and username and display name are decrypted on read.
 * isAnonymous compares the decrypted username with the marker __anonymous__. saveUser and
 * clearUser write the fields and then push the recomputed anonymous state into a MutableStateFlow,
 * so observers of observeAnonymous see changes made through those two methods.
 */
package appsettings;

import android.content.Context;

import app.crypto.StringCipher;
import app.ui.extensions.PrefsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class UserSessionImpl implements UserSession {
    public static final Companion companion = new Companion(null);

    private final MutableStateFlow<Boolean> anonymousFlow;
    private final Context context;
    private final StringCipher encryptor;

    public UserSessionImpl(Context context, StringCipher encryptor) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(encryptor, "encryptor");
        this.context = context;
        this.encryptor = encryptor;
        // The flow starts from the stored state; saveUser and clearUser update it.
        this.anonymousFlow = StateFlowKt.MutableStateFlow(Boolean.valueOf(isAnonymous()));
    }

    @Override
    public boolean isLoginCompleted() {
        return PrefsKt.getBooleanPref$default(this.context, "IS_LOGIN_COMPLETED", false, null, 4, null);
    }

    @Override
    public void setLoginCompleted(boolean completed) {
        PrefsKt.putBooleanPref$default(this.context, "IS_LOGIN_COMPLETED", completed, null, 4, null);
    }

    @Override
    public boolean isAnonymous() {
        // clearUser stores this same marker encrypted, so after clearUser this returns true as
        // long as decrypt reverses encrypt.
        return Intrinsics.areEqual(getUsername(), "__anonymous__");
    }

    @Override
    public String getUsername() {
        // When no username is stored, the plain default __anonymous__ is passed to decrypt rather
        // than an encrypted value.
        return this.encryptor.decrypt(PrefsKt.getStringPref$default(this.context, "USERNAME_KEY", "__anonymous__", null, 4, null));
    }

    @Override
    public void clearUser() {
        setUsername("__anonymous__");
        // The password is reset here, but saveUser never writes it; only setPassword does.
        setPassword("");
        setDisplayName("");
        // The value is recomputed from storage rather than set to true, so it reflects what
        // decrypt returns.
        this.anonymousFlow.setValue(Boolean.valueOf(isAnonymous()));
    }

    @Override
    public String getDisplayName() {
        return this.encryptor.decrypt(PrefsKt.getStringPref$default(this.context, "DISPLAY_NAME_KEY", "", null, 4, null));
    }

    @Override
    public void saveUser(String username, String displayName) {
        Intrinsics.checkNotNullParameter(username, "username");
        Intrinsics.checkNotNullParameter(displayName, "displayName");
        setUsername(username);
        setDisplayName(displayName);
        // Saving the username "__anonymous__" also makes the flow report true.
        this.anonymousFlow.setValue(Boolean.valueOf(isAnonymous()));
    }

    @Override
    public MutableStateFlow<Boolean> observeAnonymous() {
        // Returns the mutable flow itself, so holders of it can also set its value.
        return this.anonymousFlow;
    }

    public final void setDisplayName(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        PrefsKt.putStringPref$default(this.context, "DISPLAY_NAME_KEY", this.encryptor.encrypt(value), null, 4, null);
    }

    public final void setPassword(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        PrefsKt.putStringPref$default(this.context, "PASSWORD_NAME_KEY", this.encryptor.encrypt(value), null, 4, null);
    }

    /**
     * Writes storage only. anonymousFlow is not updated, so a direct call leaves observeAnonymous
     * on its old value until saveUser or clearUser runs.
     */
    public final void setUsername(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        PrefsKt.putStringPref$default(this.context, "USERNAME_KEY", this.encryptor.encrypt(value), null, 4, null);
    }

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker arg1) {
            this();
        }
    }
}
