/*
 * Supplies MainScreenView by resolving a Navigator, SessionStorage, PinService, FingerprintService
 * and RequestsRepository from the module's Koin context, then passing them in that order to a new
 * MainInteractor. Each lookup uses a null scope. MainViewModelFactory differs: it requests
 * MainScreenView with the scope it gets from requireScope. SessionStorageFactory,
 * PinServiceFactory and FingerprintServiceFactory return SessionStorage, PinService and
 * FingerprintService, the types requested here.
 */
package app.di3;

import app.arguments.Arguments;
import app.arguments.ArgumentsKt;
import app.instance.InstanceRequest;
import module.ModuleDefinition;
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
final class MainScreenViewFactory extends Lambda<MainScreenView> implements Function1<Arguments, MainScreenView> {
    /**
     * Read inside invoke, so all five dependencies are looked up on each call rather than when the
     * factory is created.
     */
    final ModuleDefinition module;

    MainScreenViewFactory(ModuleDefinition moduleDefinition) {
        super(1);
        this.module = moduleDefinition;
    }

    @Override
    public final MainScreenView invoke(Arguments it) {
        // A null Arguments value is rejected here, even though it is not read afterwards.
        Intrinsics.checkNotNullParameter(it, "it");
        Navigator navigator = (Navigator) module.getKoinContext().getInstanceResolver().resolve(new InstanceRequest("", Reflection.getOrCreateKotlinClass(Navigator.class), null, ArgumentsKt.factory()));
        SessionStorage sessionStorage = (SessionStorage) module.getKoinContext().getInstanceResolver().resolve(new InstanceRequest("", Reflection.getOrCreateKotlinClass(SessionStorage.class), null, ArgumentsKt.factory()));
        PinService pinService = (PinService) module.getKoinContext().getInstanceResolver().resolve(new InstanceRequest("", Reflection.getOrCreateKotlinClass(PinService.class), null, ArgumentsKt.factory()));
        FingerprintService fingerprintService = (FingerprintService) module.getKoinContext().getInstanceResolver().resolve(new InstanceRequest("", Reflection.getOrCreateKotlinClass(FingerprintService.class), null, ArgumentsKt.factory()));
        RequestsRepository requestsRepository = (RequestsRepository) module.getKoinContext().getInstanceResolver().resolve(new InstanceRequest("", Reflection.getOrCreateKotlinClass(RequestsRepository.class), null, ArgumentsKt.factory()));
        return new MainInteractor(navigator, sessionStorage, pinService, fingerprintService, requestsRepository);
    }
}
