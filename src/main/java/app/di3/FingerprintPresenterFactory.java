/*
 * Builds a FingerprintContract by resolving a FingerprintService and then a Navigator from the
 * module's Koin context and handing both to a new FingerprintPresenter. The Arguments passed to
 * invoke are never read or null-checked, and nothing is cached, so each call creates a new
 * presenter.
 */
package app.di3;

import me.aartikov.alligator.Navigator;
import app.arguments.Arguments;
import app.arguments.ArgumentsKt;
import app.instance.InstanceRequest;
import module.ModuleDefinition;
import app.pin.FingerprintPresenter;
import app.fingerprint2.FingerprintService;
import contract.FingerprintContract;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

final class FingerprintPresenterFactory extends Lambda<FingerprintContract> implements Function1<Arguments, FingerprintContract> {
    final ModuleDefinition module;

    FingerprintPresenterFactory(ModuleDefinition module) {
        super(1);
        this.module = module;
    }

    @Override
    public final FingerprintContract invoke(Arguments it) {
        // The resolved object is cast to FingerprintService, so a binding of another type for this
        // request throws ClassCastException at this line. The result is not checked for null
        // before it is passed to the presenter.
        FingerprintService fingerprintService = (FingerprintService) module.getKoinContext().getInstanceResolver().resolve(new InstanceRequest("", Reflection.getOrCreateKotlinClass(FingerprintService.class), null, ArgumentsKt.factory()));

        // Navigator must be bound unnamed in some listed module.
        Navigator navigator = (Navigator) module.getKoinContext().getInstanceResolver().resolve(new InstanceRequest("", Reflection.getOrCreateKotlinClass(Navigator.class), null, ArgumentsKt.factory()));

        return new FingerprintPresenter(fingerprintService, navigator);
    }
}
