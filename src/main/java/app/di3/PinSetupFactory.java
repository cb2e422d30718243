/*
 * Builds the PinContract used to set up a PIN. It ignores its arguments, resolves PinService,
 * FingerprintService and an unnamed Navigator from the module's container, and passes them to a
 * ConfirmPinPresenter.
 */
package app.di3;

import me.aartikov.alligator.Navigator;
import app.arguments.Arguments;
import app.arguments.ArgumentsKt;
import app.instance.InstanceRequest;
import module.ModuleDefinition;
import app.pin.ConfirmPinPresenter;
import app.fingerprint2.FingerprintService;
import app.fingerprint2.PinService;
import contract.PinContract;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

final class PinSetupFactory extends Lambda<PinContract> implements Function1<Arguments, PinContract> {
    /**
     * The module is used at each invoke to reach the container, so dependencies are looked up when
     * a PIN_SETUP_NAME instance is created.
     */
    final ModuleDefinition module;

    PinSetupFactory(ModuleDefinition module) {
        super(1);
        this.module = module;
    }

    /**
     * Unlike the reset factory, this one resolves no SessionStorage and no named
     * NavigatorInterface.
     */
    @Override
    public final PinContract invoke(Arguments it) {
        PinService pinService = (PinService) module.getKoinContext().getInstanceResolver().resolve(new InstanceRequest("", Reflection.getOrCreateKotlinClass(PinService.class), null, ArgumentsKt.factory()));

        FingerprintService fingerprintService = (FingerprintService) module.getKoinContext().getInstanceResolver().resolve(new InstanceRequest("", Reflection.getOrCreateKotlinClass(FingerprintService.class), null, ArgumentsKt.factory()));

        // The Navigator value must be bound unnamed elsewhere, or this resolve fails.
        Navigator navigator = (Navigator) module.getKoinContext().getInstanceResolver().resolve(new InstanceRequest("", Reflection.getOrCreateKotlinClass(Navigator.class), null, ArgumentsKt.factory()));

        // The three values go to the constructor in the order they were resolved.
        return new ConfirmPinPresenter(pinService, fingerprintService, navigator);
    }
}
