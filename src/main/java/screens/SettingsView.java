package screens;

import androidx.lifecycle.LifecycleObserver;
import security.setup.SettingsAction;
import view.MviView;

/**
 * Settings screen interactor: opens PIN reset and login, refreshes the PIN state, switches
 * fingerprint and PIN on or off, and logs out.
 */
public interface SettingsView extends LifecycleObserver, MviView<SettingsAction> {
    void openPinReset();

    void openLogin();

    void refreshPinState();

    /**
     * true switches fingerprint on and false switches it off; setPinEnabled works the same way.
     */
    void setFingerprintEnabled(boolean enabled);

    void logout();

    void setPinEnabled(boolean enabled);
}
