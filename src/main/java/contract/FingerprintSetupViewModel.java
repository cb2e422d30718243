package contract;

import app.fingerprint.FingerprintEvent;
import app.fingerprint.FingerprintState;
import app.fingerprint.PinViewState;
import app.mvi.MviStore;

/**
 * MVI component for the fingerprint setup screen.
 */
public interface FingerprintSetupViewModel extends MviStore<FingerprintState, FingerprintEvent, PinViewState> {
}
