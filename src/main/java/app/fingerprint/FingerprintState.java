/*
 * Holds the observable dialog-visibility flag, which stays null until the view model handles its
 * first show or hide action.
 */
package app.fingerprint;

import androidx.lifecycle.MutableLiveData;

import app.state.MviState;

public final class FingerprintState implements MviState {
    private final MutableLiveData<Boolean> dialogVisible = new MutableLiveData();

    public final MutableLiveData<Boolean> getDialogVisible() {
        return this.dialogVisible;
    }


}
