package contract;

import app.fingerprint.PinViewState;
import view.MviView;

/**
 * Fingerprint login offer: turn it on, turn it off, or report which form of the screen to show.
 */
public interface FingerprintContract extends MviView<PinViewState> {
    void onToggle();

    void onCancel();

    void onStart();
}
