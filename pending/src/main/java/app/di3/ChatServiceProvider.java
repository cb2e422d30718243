package app.di3;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.articles.SessionStorage;

import ng.RequestsRepository;

import qc.FingerprintService;
import qc.PinService;

import screens.ScreenNavigator;

import w9.Navigator;

import app.main.MainInteractor;

/**
 * Binds ScreenNavigator to a MainInteractor assembled from five container dependencies, built once
 * as a singleton.
 */
final class ChatServiceProvider extends Lambda<ScreenNavigator> implements Function1<ab.a_2, ScreenNavigator> {
    final gb.a_2 $this_module;

    ChatServiceProvider(gb.a_2 moduleDefinition) {
        super(1);
        this.$this_module = moduleDefinition;
    }

    @Override
    public final ScreenNavigator invoke(ab.a_2 it) {
        Intrinsics.checkNotNullParameter(it, "it");
        gb.a_2 moduleDefinition = $this_module;
        Function0 parameters = ab.b_2.a();
        // Each dependency is looked up under its plain type with no qualifier or scope; a missing
        // binding fails on first use of the navigator.
        Navigator navigator = (Navigator) moduleDefinition.c().b().n(new ya.d_2("", Reflection.getOrCreateKotlinClass(Navigator.class), null, parameters));
        gb.a_2 moduleDefinition2 = $this_module;
        Function0 parameters2 = ab.b_2.a();
        SessionStorage sessionStorage = (SessionStorage) moduleDefinition2.c().b().n(new ya.d_2("", Reflection.getOrCreateKotlinClass(SessionStorage.class), null, parameters2));
        gb.a_2 moduleDefinition3 = $this_module;
        Function0 parameters3 = ab.b_2.a();
        PinService pinService = (PinService) moduleDefinition3.c().b().n(new ya.d_2("", Reflection.getOrCreateKotlinClass(PinService.class), null, parameters3));
        gb.a_2 moduleDefinition4 = $this_module;
        Function0 parameters4 = ab.b_2.a();
        FingerprintService fingerprintService = (FingerprintService) moduleDefinition4.c().b().n(new ya.d_2("", Reflection.getOrCreateKotlinClass(FingerprintService.class), null, parameters4));
        gb.a_2 moduleDefinition5 = $this_module;
        Function0 parameters5 = ab.b_2.a();
        RequestsRepository requestsRepository = (RequestsRepository) moduleDefinition5.c().b().n(new ya.d_2("", Reflection.getOrCreateKotlinClass(RequestsRepository.class), null, parameters5));
        // Argument order must match the MainInteractor constructor: navigator, session storage,
        // PIN, fingerprint, then requests.
        return new MainInteractor(navigator, sessionStorage, pinService, fingerprintService, requestsRepository);
    }
}
