package app.di3;

import me.aartikov.alligator.Navigator;
import app.arguments.Arguments;
import app.arguments.ArgumentsKt;
import app.instance.InstanceRequest;
import app.instance.InstanceResolver;
import module.ModuleDefinition;
import app.pin.FingerprintPresenter;
import app.fingerprint2.FingerprintService;
import contract.FingerprintContract;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

final class FingerprintScopeFactory extends Lambda<FingerprintContract> implements Function1<Arguments, FingerprintContract> {
    final ModuleDefinition $this_module;

    FingerprintScopeFactory(ModuleDefinition $this_module) {
        super(1);
        this.$this_module = $this_module;
    }

    @Override
    public final FingerprintContract invoke(Arguments it) {
        ModuleDefinition $this$invoke$iv = this.$this_module;
        Function0 factory$iv = ArgumentsKt.factory();
        InstanceResolver resolver$iv = $this$invoke$iv.getKoinContext().getInstanceResolver();
        FingerprintService fingerprintService = (FingerprintService) resolver$iv.resolve(new InstanceRequest("", Reflection.getOrCreateKotlinClass(FingerprintService.class), null, factory$iv));

        ModuleDefinition $this$invoke$iv_1 = this.$this_module;
        Function0 factory$iv_1 = ArgumentsKt.factory();
        InstanceResolver resolver$iv_1 = $this$invoke$iv_1.getKoinContext().getInstanceResolver();
        // Navigator must be bound unnamed in some listed module.
        Navigator executionContext = (Navigator) resolver$iv_1.resolve(new InstanceRequest("", Reflection.getOrCreateKotlinClass(Navigator.class), null, factory$iv_1));

        return new FingerprintPresenter(fingerprintService, executionContext);
    }
}
