package app.di4;

import app.arguments.b_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import requests.list.interactor.RequestsListInteractor;

import ui.state.StateProvider;

import ya.c_2;
import ya.d_2;

/**
 * Provides the scoped RequestsListInteractor, built on the StateProvider fetched from the
 * registry.
 */
final class StateFactory extends Lambda<RequestsListInteractor> implements Function1<ab.a_2, RequestsListInteractor> {
    final gb.a_2 moduleDefinition;

    StateFactory(gb.a_2 moduleDefinition) {
        super(1);
        this.moduleDefinition = moduleDefinition;
    }


    @Override
    public final RequestsListInteractor invoke(ab.a_2 it) {
        Intrinsics.checkNotNullParameter(it, "it");
        gb.a_2 $this$scoped = this.moduleDefinition;
        Function0 parameters = b_2.a();
        c_2 registry = $this$scoped.c().b();
        KClass stateProviderClass = Reflection.getOrCreateKotlinClass(StateProvider.class);
        // Each call makes a new StateProvider because that definition is a factory, so every
        // interactor instance holds its own provider.
        StateProvider stateProvider = (StateProvider) registry.n(new d_2("", stateProviderClass, null, parameters));
        return new RequestsListInteractor(stateProvider);
    }
}
