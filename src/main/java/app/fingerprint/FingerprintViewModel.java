/*
 * Connects the fingerprint contract to the screen. The contract's actions come in through
 * handleAction and set the dialog flag in the state, while user events go out through handleEvent
 * to the contract's methods. Construction first looks up the scope named FINGERPRINT_SCOPE, then
 * resolves the contract, subscribes to its actions and only after that calls onStart.
 */
package app.fingerprint;

import androidx.lifecycle.MutableLiveData;

import app.mvi.MviPresenter;
import app.scope2.Scope;
import app.arguments.Arguments;
import app.arguments.ArgumentsKt;

import contract.FingerprintContract;
import contract.FingerprintSetupViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.instance.InstanceRequest;

public final class FingerprintViewModel extends MviPresenter<FingerprintState, FingerprintEvent, FingerprintAction> implements FingerprintSetupViewModel {

    private final FingerprintState state = new FingerprintState();

    private final Scope scope;

    public FingerprintViewModel() {
        // Fetched before anything else, so getScope returns this scope for the whole life of the
        // view model.
        this.scope = this.getKoin().requireScope("FINGERPRINT_SCOPE");

        {
            // This parameters function is handed to the resolver together with the contract's
            // class, an empty-string field and a null field.
            Function0<Arguments> parameters = ArgumentsKt.factory();
            // Though lazy, the calls just below force it at once. So the contract is resolved from
            // the open fingerprint scope during construction.
            this.model = LazyKt.lazy(() -> (FingerprintContract) this.getKoin().getInstanceResolver().resolve(
                    new InstanceRequest("", Reflection.getOrCreateKotlinClass(FingerprintContract.class), null, parameters)));
            this.subscribeToActions(this.getModel().getActions());
            // Runs once, from the constructor. Later events only call onToggle or onCancel.
            this.getModel().onStart();
        }
    }

    /**
     * Kotlin's lazy computes its value once, so every call returns the same resolved contract and
     * the resolver runs at most once per view model.
     */
    private final FingerprintContract getModel() {
        return this.model.getValue();
    }

    @Override
    public FingerprintState getState() {
        return this.state;
    }

    @Override
    protected void handleAction(FingerprintAction action) {
        // A null action throws here, before the state is touched.
        Intrinsics.checkNotNullParameter(action, "action");
        MutableLiveData<Boolean> dialogVisible;
        Boolean visible;
        if (action instanceof FingerprintAction.ShowAction) {
            dialogVisible = this.getState().getDialogVisible();
            visible = true;

        } else {
            // Any action other than show or hide returns early and leaves the flag unchanged.
            if (!(action instanceof FingerprintAction.HideAction)) {
                return;
            }
            dialogVisible = this.getState().getDialogVisible();
            visible = false;
        }
        // LiveData.setValue must run on the main thread, so actions have to be delivered there.
        dialogVisible.setValue(visible);
    }

    @Override
    protected void handleEvent(FingerprintEvent event) {
        // Retry reuses onToggle, the same as continue. Unmatched events do nothing.
        Intrinsics.checkNotNullParameter(event, "event");
        if (event instanceof FingerprintEvent.ContinueEvent) {

            this.getModel().onToggle();
        } else if (event instanceof FingerprintEvent.CancelEvent) {
            this.getModel().onCancel();
        } else if (event instanceof FingerprintEvent.RetryEvent) {
            this.getModel().onToggle();
        }
    }

    @Override
    protected Scope getScope() {
        return this.scope;
    }

    private final Lazy<FingerprintContract> model;
}
