package app.di3;

import me.aartikov.alligator.Navigator;
import app.arguments.Arguments;
import app.arguments.ArgumentsKt;
import app.instance.InstanceRequest;
import app.instance.InstanceResolver;
import module.ModuleDefinition;
import app.pin.ConfirmPinPresenter;
import app.fingerprint2.FingerprintService;
import app.fingerprint2.PinService;
import contract.PinContract;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

final class PinSetupFactory extends Lambda<PinContract> implements Function1<Arguments, PinContract> {
    final ModuleDefinition $this_module;

    PinSetupFactory(ModuleDefinition $this_module) {
        super(1);
        this.$this_module = $this_module;
    }

    @Override
    public final PinContract invoke(Arguments it) {
        ModuleDefinition $this$invoke$iv = $this_module;
        Function0 factory$iv = ArgumentsKt.factory();
        InstanceResolver resolver$iv = $this$invoke$iv.getKoinContext().getInstanceResolver();
        PinService pinService = (PinService) resolver$iv.resolve(new InstanceRequest("", Reflection.getOrCreateKotlinClass(PinService.class), null, factory$iv));

        ModuleDefinition $this$invoke$iv_1 = $this_module;
        Function0 factory$iv_1 = ArgumentsKt.factory();
        InstanceResolver resolver$iv_1 = $this$invoke$iv_1.getKoinContext().getInstanceResolver();
        FingerprintService fingerprintService = (FingerprintService) resolver$iv_1.resolve(new InstanceRequest("", Reflection.getOrCreateKotlinClass(FingerprintService.class), null, factory$iv_1));

        ModuleDefinition $this$invoke$iv_2 = $this_module;
        Function0 factory$iv_2 = ArgumentsKt.factory();
        InstanceResolver resolver$iv_2 = $this$invoke$iv_2.getKoinContext().getInstanceResolver();
        // The Navigator value must be bound unnamed elsewhere, or this resolve fails.
        Navigator executionContext = (Navigator) resolver$iv_2.resolve(new InstanceRequest("", Reflection.getOrCreateKotlinClass(Navigator.class), null, factory$iv_2));

        // Argument order follows the ConfirmPinPresenter constructor.
        return new ConfirmPinPresenter(pinService, fingerprintService, executionContext);
    }
}
