/*
 * Connects SettingsFragment to the settings interactor: events from the fragment arrive in
 * handleEvent and each becomes one interactor call, while actions from the interactor arrive in
 * handleAction and are written into the SettingsState LiveData the fragment observes. The state
 * object is created once in the constructor and never replaced, and observeLifecycle registers the
 * interactor as an observer of the Lifecycle it is given. The state is assigned before the action
 * subscription starts, so handleAction finds it set even if an action arrives during subscribing.
 */
package security.setup;

import androidx.lifecycle.Lifecycle;

import app.scope2.Scope;

import kotlin.jvm.internal.Intrinsics;

import app.mvi.MviPresenter;

import screens.SettingsView;
import screens.SettingsComponent;

public final class SettingsViewModel extends MviPresenter<SettingsState, SettingsEvent, SettingsAction> implements SettingsComponent {
    private final SettingsView settingsInteractor;
    private final Scope scope;
    private final SettingsState state;

    public SettingsViewModel(SettingsView settingsInteractor) {
        super();
        Intrinsics.checkNotNullParameter(settingsInteractor, "settingsInteractor");
        this.settingsInteractor = settingsInteractor;
        // Looks up the same scope id as SettingsFragment.initViews; getScope hands it to
        // MviPresenter.
        this.scope = getKoin().getScope("SETTINGS_SCOPE");
        // Mask 127 has all seven bits set, so every LiveData in the state is new.
        this.state = new SettingsState(null, null, null, null, null, null, null, 127, null);
        // From here on, each action the interactor emits reaches handleAction below.
        subscribeToActions(settingsInteractor.getActions());
    }

    @Override
    protected Scope getScope() {
        return this.scope;
    }

    @Override
    public SettingsState getState() {
        return this.state;
    }

    @Override
    protected void handleAction(SettingsAction action) {
        Intrinsics.checkNotNullParameter(action, "action");
        if (action instanceof SettingsAction.LoadingAction) {
            getState().getLoading().setValue(Boolean.TRUE);
        } else if (action instanceof SettingsAction.LoginStateAction) {
            // Loading is cleared before login is written, so active observers hide the progress
            // bar before building the signed-in or signed-out view.
            getState().getLoading().setValue(Boolean.FALSE);
            getState().getLogin().setValue(Boolean.valueOf(((SettingsAction.LoginStateAction) action).getLogin()));
        } else if (action instanceof SettingsAction.SetupAction) {
            getState().getUsername().setValue(((SettingsAction.SetupAction) action).getUsername());
            getState().getFingerprintVisible().setValue(Boolean.valueOf(((SettingsAction.SetupAction) action).getFingerprintVisible()));
            getState().getFingerprintChecked().setValue(Boolean.valueOf(((SettingsAction.SetupAction) action).getFingerprintChecked()));
            getState().getPinChecked().setValue(Boolean.valueOf(((SettingsAction.SetupAction) action).getPinChecked()));
            // changePinVisible is taken from pinChecked, so the change-pin entry is shown only
            // when the pin is on.
            getState().getChangePinVisible().setValue(Boolean.valueOf(((SettingsAction.SetupAction) action).getPinChecked()));
        } else if (action instanceof SettingsAction.RefreshedPinAction) {
            getState().getPinChecked().setValue(Boolean.valueOf(((SettingsAction.RefreshedPinAction) action).getPinChecked()));
            getState().getChangePinVisible().setValue(Boolean.valueOf(((SettingsAction.RefreshedPinAction) action).getPinChecked()));
            // fingerprintVisible follows the pin flag here as well, so with the pin off the
            // fingerprint switch is hidden.
            getState().getFingerprintVisible().setValue(Boolean.valueOf(((SettingsAction.RefreshedPinAction) action).getPinChecked()));
        } else if (action instanceof SettingsAction.FingerprintChangedAction) {
            getState().getFingerprintChecked().setValue(Boolean.valueOf(((SettingsAction.FingerprintChangedAction) action).getFingerprintChecked()));
        } else if (action instanceof SettingsAction.PinChangedAction) {
            getState().getFingerprintVisible().setValue(Boolean.valueOf(((SettingsAction.PinChangedAction) action).getPinChecked()));
            getState().getPinChecked().setValue(Boolean.valueOf(((SettingsAction.PinChangedAction) action).getPinChecked()));
            getState().getChangePinVisible().setValue(Boolean.valueOf(((SettingsAction.PinChangedAction) action).getPinChecked()));
        }
    }

    @Override
    protected void handleEvent(SettingsEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        if (event instanceof SettingsEvent.LoginClickEvent) {
            this.settingsInteractor.openLogin();
        } else if (event instanceof SettingsEvent.ToolbarActionClickEvent) {
            this.settingsInteractor.logout();
        } else if (event instanceof SettingsEvent.FingerprintChangedEvent) {
            this.settingsInteractor.setFingerprintEnabled(((SettingsEvent.FingerprintChangedEvent) event).getFingerprintChecked());
        } else if (event instanceof SettingsEvent.PinChangedEvent) {
            this.settingsInteractor.setPinEnabled(((SettingsEvent.PinChangedEvent) event).getPinChecked());
        } else if (event instanceof SettingsEvent.ChangePinClickEvent) {
            this.settingsInteractor.openPinReset();
        } else if (event instanceof SettingsEvent.ScreenResumedEvent) {
            // Requested on every resume, right after SettingsFragment resets its pin flags.
            this.settingsInteractor.refreshPinState();
        }
    }

    @Override
    public void observeLifecycle(Lifecycle lifecycle) {
        Intrinsics.checkNotNullParameter(lifecycle, "lifecycle");
        // addObserver takes a LifecycleObserver, so the interactor receives the lifecycle
        // callbacks of whichever owner passes its Lifecycle here.
        lifecycle.addObserver(this.settingsInteractor);
    }
}
