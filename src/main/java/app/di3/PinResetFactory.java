package app.di3;

import me.aartikov.alligator.Navigator;
import app.arguments.Arguments;
import app.arguments.ArgumentsKt;
import app.instance.InstanceRequest;
import app.instance.InstanceResolver;
import module.ModuleDefinition;
import app.articles.SessionStorage;
import app.pin.ChangePinPresenter;
import app.fingerprint2.FingerprintService;
import app.fingerprint2.PinService;
import contract.PinContract;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import navigation.NavigatorInterface;

final class PinResetFactory extends Lambda<PinContract> implements Function1<Arguments, PinContract> {
    final ModuleDefinition $this_module;

    PinResetFactory(ModuleDefinition $this_module) {
        super(1);
        this.$this_module = $this_module;
    }

    @Override
    public final PinContract invoke(Arguments it) {
        ModuleDefinition $this$invoke$iv = $this_module;
        Function0 factory$iv = ArgumentsKt.factory();
        InstanceResolver resolver$iv = $this$invoke$iv.getKoinContext().getInstanceResolver();
        // Reads the SessionStorage single declared in the data module.
        SessionStorage sessionStorage = (SessionStorage) resolver$iv.resolve(new InstanceRequest("", Reflection.getOrCreateKotlinClass(SessionStorage.class), null, factory$iv));

        ModuleDefinition $this$invoke$iv_1 = $this_module;
        Function0 factory$iv_1 = ArgumentsKt.factory();
        InstanceResolver resolver$iv_1 = $this$invoke$iv_1.getKoinContext().getInstanceResolver();
        PinService pinService = (PinService) resolver$iv_1.resolve(new InstanceRequest("", Reflection.getOrCreateKotlinClass(PinService.class), null, factory$iv_1));

        ModuleDefinition $this$invoke$iv_2 = $this_module;
        Function0 factory$iv_2 = ArgumentsKt.factory();
        InstanceResolver resolver$iv_2 = $this$invoke$iv_2.getKoinContext().getInstanceResolver();
        FingerprintService fingerprintService = (FingerprintService) resolver$iv_2.resolve(new InstanceRequest("", Reflection.getOrCreateKotlinClass(FingerprintService.class), null, factory$iv_2));

        ModuleDefinition $this$invoke$iv_3 = $this_module;
        Function0 factory$iv_3 = ArgumentsKt.factory();
        InstanceResolver resolver$iv_3 = $this$invoke$iv_3.getKoinContext().getInstanceResolver();
        Navigator executionContext = (Navigator) resolver$iv_3.resolve(new InstanceRequest("", Reflection.getOrCreateKotlinClass(Navigator.class), null, factory$iv_3));

        ModuleDefinition $this$invoke$iv_4 = $this_module;
        Function0 factory$iv_4 = ArgumentsKt.factory();
        InstanceResolver resolver$iv_4 = $this$invoke$iv_4.getKoinContext().getInstanceResolver();
        // Same named navigator as the login flow; the name must match the one used where it is
        // registered.
        NavigatorInterface navigator = (NavigatorInterface) resolver$iv_4.resolve(new InstanceRequest("ALLIGATOR_NAVIGATOR", Reflection.getOrCreateKotlinClass(NavigatorInterface.class), null, factory$iv_4));

        // Argument order follows the ChangePinPresenter constructor, with the navigator last.
        return new ChangePinPresenter(sessionStorage, pinService, fingerprintService, executionContext, navigator);
    }
}
