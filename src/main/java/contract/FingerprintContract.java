package contract;

import app.fingerprint.FingerprintAction;
import view.MviView;

/**
 * Fingerprint login offer: turn it on, turn it off, or report which form of the screen to show.
 */
public interface FingerprintContract extends MviView<FingerprintAction> {
    /**
     * Turns fingerprint login on; the outcome comes back through the actions.
     */
    void onToggle();

    void onCancel();

    void onStart();
}
