/*
 * Holds the screen state as seven MutableLiveData fields, which the view model writes in
 * handleAction and the fragment observes in renderState. The fields are final, so each LiveData
 * object stays the same for the state's lifetime and only its value changes, which keeps the
 * fragment's observers attached to the objects being written. The mask constructor lets a caller
 * have any subset of the fields created fresh; SettingsViewModel and the no-argument constructor
 * both pass 127 to create all seven.
 */
package security.setup;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.state.MviState;

public final class SettingsState implements MviState {
    /**
     * Starts with no value; set true by LoadingAction and false by LoginStateAction.
     */
    private final MutableLiveData<Boolean> loading;
    private final MutableLiveData<Boolean> login;
    private final MutableLiveData<String> username;
    private final MutableLiveData<Boolean> fingerprintVisible;
    private final MutableLiveData<Boolean> fingerprintChecked;
    private final MutableLiveData<Boolean> pinChecked;
    /**
     * SetupAction, RefreshedPinAction and PinChangedAction each write this with the same flag as
     * pinChecked, so through handleAction the two stay equal once any of those actions has run.
     */
    private final MutableLiveData<Boolean> changePinVisible;

    /**
     * Every argument must be non-null; the checks throw, naming the missing parameter, before any
     * field is assigned.
     */
    public SettingsState(MutableLiveData<Boolean> loading, MutableLiveData<Boolean> login, MutableLiveData<String> username, MutableLiveData<Boolean> fingerprintVisible, MutableLiveData<Boolean> fingerprintChecked, MutableLiveData<Boolean> pinChecked, MutableLiveData<Boolean> changePinVisible) {
        Intrinsics.checkNotNullParameter(loading, "loading");
        Intrinsics.checkNotNullParameter(login, "login");
        Intrinsics.checkNotNullParameter(username, "username");
        Intrinsics.checkNotNullParameter(fingerprintVisible, "fingerprintVisible");
        Intrinsics.checkNotNullParameter(fingerprintChecked, "fingerprintChecked");
        Intrinsics.checkNotNullParameter(pinChecked, "pinChecked");
        Intrinsics.checkNotNullParameter(changePinVisible, "changePinVisible");
        this.loading = loading;
        this.login = login;
        this.username = username;
        this.fingerprintVisible = fingerprintVisible;
        this.fingerprintChecked = fingerprintChecked;
        this.pinChecked = pinChecked;
        this.changePinVisible = changePinVisible;
    }

    public SettingsState() {
        // 127 is 1+2+4+8+16+32+64, every mask bit, so all seven null arguments are replaced with
        // new MutableLiveData instances.
        this(null, null, null, null, null, null, null, 127, null);
    }

    // Each set bit of mask replaces the matching argument with a new MutableLiveData.
    public SettingsState(MutableLiveData loading, MutableLiveData login, MutableLiveData username, MutableLiveData fingerprintVisible, MutableLiveData fingerprintChecked, MutableLiveData pinChecked, MutableLiveData changePinVisible, int mask, DefaultConstructorMarker marker) {
        // Example: mask 0x21 (33) has bits 1 and 0x20 set, so loading and pinChecked are created
        // fresh and the other five come from the arguments; any of those passed as null then fails
        // the checks in the main constructor.
        this((mask & 1) != 0 ? new MutableLiveData() : loading, (mask & 2) != 0 ? new MutableLiveData() : login, (mask & 4) != 0 ? new MutableLiveData() : username,
                (mask & 8) != 0 ? new MutableLiveData() : fingerprintVisible, (mask & 0x10) != 0 ? new MutableLiveData() : fingerprintChecked,
                (mask & 0x20) != 0 ? new MutableLiveData() : pinChecked, (mask & 0x40) != 0 ? new MutableLiveData() : changePinVisible);
    }

    public final MutableLiveData<Boolean> getChangePinVisible() {
        return this.changePinVisible;
    }

    public final MutableLiveData<Boolean> getFingerprintChecked() {
        return this.fingerprintChecked;
    }

    public final MutableLiveData<Boolean> getFingerprintVisible() {
        return this.fingerprintVisible;
    }

    public final MutableLiveData<Boolean> getLoading() {
        return this.loading;
    }

    public final MutableLiveData<Boolean> getLogin() {
        return this.login;
    }

    public final MutableLiveData<Boolean> getPinChecked() {
        return this.pinChecked;
    }

    public final MutableLiveData<String> getUsername() {
        return this.username;
    }
}
