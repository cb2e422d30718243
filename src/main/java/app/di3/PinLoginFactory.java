/*
 * Builds the PinContract used for PIN login. It takes a NavigationWrapper from the resolution
 * arguments, resolves the named navigator and four unnamed services from the module's container,
 * and passes all six to a PinPresenter.
 */
package app.di3;

import app.arguments.Arguments;
import app.arguments.ArgumentsKt;
import app.instance.InstanceRequest;
import module.ModuleDefinition;
import app.articles.SessionStorage;
import app.pin.PinPresenter;
import navigation.screen.NavigationWrapper;
import app.notification2.NotificationHandler;
import app.fingerprint2.FingerprintService;
import app.fingerprint2.PinService;
import contract.PinContract;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import navigation.NavigatorInterface;

final class PinLoginFactory extends Lambda<PinContract> implements Function1<Arguments, PinContract> {
    /**
     * The module is kept so that each invoke resolves dependencies when the instance is created,
     * not when the module is declared.
     */
    final ModuleDefinition module;

    PinLoginFactory(ModuleDefinition module) {
        super(1);
        this.module = module;
    }

    @Override
    public final PinContract invoke(Arguments arguments) {
        // The caller must pass a NavigationWrapper as the first argument; a value of another type
        // fails here with ClassCastException.
        NavigationWrapper wrapper = (NavigationWrapper) arguments.first();

        NavigatorInterface navigator;
        // This is the only lookup here that uses a name; the other four ask for the unnamed
        // binding of their type.
        navigator = (NavigatorInterface) module.getKoinContext().getInstanceResolver().resolve(new InstanceRequest("ALLIGATOR_NAVIGATOR", Reflection.getOrCreateKotlinClass(NavigatorInterface.class), null, ArgumentsKt.factory()));

        SessionStorage sessionStorage = (SessionStorage) module.getKoinContext().getInstanceResolver().resolve(new InstanceRequest("", Reflection.getOrCreateKotlinClass(SessionStorage.class), null, ArgumentsKt.factory()));

        PinService pinService = (PinService) module.getKoinContext().getInstanceResolver().resolve(new InstanceRequest("", Reflection.getOrCreateKotlinClass(PinService.class), null, ArgumentsKt.factory()));


        FingerprintService fingerprintService = (FingerprintService) module.getKoinContext().getInstanceResolver().resolve(new InstanceRequest("", Reflection.getOrCreateKotlinClass(FingerprintService.class), null, ArgumentsKt.factory()));

        NotificationHandler notificationHandler = (NotificationHandler) module.getKoinContext().getInstanceResolver().resolve(new InstanceRequest("", Reflection.getOrCreateKotlinClass(NotificationHandler.class), null, ArgumentsKt.factory()));

        // Constructor order differs from resolve order: the wrapper and navigator come last, after
        // the four services.
        return new PinPresenter(sessionStorage, pinService, fingerprintService, notificationHandler, wrapper, navigator);
    }
}
