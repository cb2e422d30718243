/*
 * Creates a RequestsListInteractor around a StateProvider resolved from the module's Koin context
 * with a null scope. StateProviderFactory in this package returns StateProvider, and that factory
 * in turn resolves a RequestsRepository. The Arguments value is null-checked but not read.
 */
package app.di4;

import app.arguments.Arguments;
import module.ModuleDefinition;
import app.arguments.ArgumentsKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import requests.list.interactor.RequestsListInteractor;

import ui.state.StateProvider;

import app.instance.InstanceResolver;
import app.instance.InstanceRequest;

final class RequestsListInteractorFactory extends Lambda<RequestsListInteractor> implements Function1<Arguments, RequestsListInteractor> {
    /**
     * Read on each invoke, so the registry is taken from the Koin context when the call runs.
     */
    final ModuleDefinition moduleDefinition;

    RequestsListInteractorFactory(ModuleDefinition moduleDefinition) {
        super(1);
        this.moduleDefinition = moduleDefinition;
    }


    @Override
    public final RequestsListInteractor invoke(Arguments it) {
        Intrinsics.checkNotNullParameter(it, "it");
        InstanceResolver registry = moduleDefinition.getKoinContext().getInstanceResolver();
        KClass stateProviderClass = Reflection.getOrCreateKotlinClass(StateProvider.class);
        StateProvider stateProvider = (StateProvider) registry.resolve(new InstanceRequest("", stateProviderClass, null, ArgumentsKt.factory()));
        return new RequestsListInteractor(stateProvider);
    }
}
