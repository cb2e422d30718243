package contract;

import app.fingerprint.FingerprintEvent;
import app.fingerprint.FingerprintState;
import app.fingerprint.FingerprintAction;
import app.mvi.MviStore;

/**
 * MVI component for the fingerprint setup screen.
 */
public interface FingerprintSetupViewModel extends MviStore<FingerprintState, FingerprintEvent, FingerprintAction> {
}
