package app.di3;

import app.arguments.Arguments;
import app.arguments.ArgumentsKt;
import app.instance.InstanceRequest;
import module.ModuleDefinition;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.articles.SessionStorage;

import app.requests.RequestsRepository;

import app.fingerprint2.FingerprintService;
import app.fingerprint2.PinService;

import screens.MainScreenView;

import me.aartikov.alligator.Navigator;

import app.main.MainInteractor;

/**
 * Binds MainScreenView to a MainInteractor assembled from five container dependencies, built once
 * as a singleton.
 */
final class ChatServiceProvider extends Lambda<MainScreenView> implements Function1<Arguments, MainScreenView> {
    final ModuleDefinition $this_module;

    ChatServiceProvider(ModuleDefinition moduleDefinition) {
        super(1);
        this.$this_module = moduleDefinition;
    }

    @Override
    public final MainScreenView invoke(Arguments it) {
        Intrinsics.checkNotNullParameter(it, "it");
        ModuleDefinition moduleDefinition = $this_module;
        Function0 parameters = ArgumentsKt.factory();
        // Each dependency is looked up under its plain type with no qualifier or scope; a missing
        // binding fails on first use of the navigator.
        Navigator navigator = (Navigator) moduleDefinition.getKoinContext().getInstanceResolver().resolve(new InstanceRequest("", Reflection.getOrCreateKotlinClass(Navigator.class), null, parameters));
        ModuleDefinition moduleDefinition2 = $this_module;
        Function0 parameters2 = ArgumentsKt.factory();
        SessionStorage sessionStorage = (SessionStorage) moduleDefinition2.getKoinContext().getInstanceResolver().resolve(new InstanceRequest("", Reflection.getOrCreateKotlinClass(SessionStorage.class), null, parameters2));
        ModuleDefinition moduleDefinition3 = $this_module;
        Function0 parameters3 = ArgumentsKt.factory();
        PinService pinService = (PinService) moduleDefinition3.getKoinContext().getInstanceResolver().resolve(new InstanceRequest("", Reflection.getOrCreateKotlinClass(PinService.class), null, parameters3));
        ModuleDefinition moduleDefinition4 = $this_module;
        Function0 parameters4 = ArgumentsKt.factory();
        FingerprintService fingerprintService = (FingerprintService) moduleDefinition4.getKoinContext().getInstanceResolver().resolve(new InstanceRequest("", Reflection.getOrCreateKotlinClass(FingerprintService.class), null, parameters4));
        ModuleDefinition moduleDefinition5 = $this_module;
        Function0 parameters5 = ArgumentsKt.factory();
        RequestsRepository requestsRepository = (RequestsRepository) moduleDefinition5.getKoinContext().getInstanceResolver().resolve(new InstanceRequest("", Reflection.getOrCreateKotlinClass(RequestsRepository.class), null, parameters5));
        // Argument order must match the MainInteractor constructor: navigator, session storage,
        // PIN, fingerprint, then requests.
        return new MainInteractor(navigator, sessionStorage, pinService, fingerprintService, requestsRepository);
    }
}
