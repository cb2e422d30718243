/*
 * Resolves a RequestsRepository with a null scope and wraps it in a new RequestsPagingProvider,
 * returned as the StateProvider that RequestsListInteractorFactory asks for. MainScreenViewFactory
 * resolves the same RequestsRepository type for its MainInteractor.
 */
package app.di4;

import app.arguments.Arguments;
import module.ModuleDefinition;
import app.arguments.ArgumentsKt;

import app.notifications.RequestsPagingProvider;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import app.requests.RequestsRepository;

import ui.state.StateProvider;

import app.instance.InstanceResolver;
import app.instance.InstanceRequest;

/**
 * Provides the StateProvider as a RequestsPagingProvider built around the RequestsRepository
 * fetched from the registry.
 */
final class StateProviderFactory extends Lambda<StateProvider> implements Function1<Arguments, StateProvider> {
    final ModuleDefinition moduleDefinition;

    StateProviderFactory(ModuleDefinition moduleDefinition) {
        super(1);
        this.moduleDefinition = moduleDefinition;
    }

    @Override
    public final StateProvider invoke(Arguments it) {
        // A null Arguments value is rejected; otherwise the value is not used.
        Intrinsics.checkNotNullParameter(it, "it");
        // The resolver is taken from the Koin context on each call, after the null check.
        InstanceResolver registry = moduleDefinition.getKoinContext().getInstanceResolver();
        KClass repositoryClass = Reflection.getOrCreateKotlinClass(RequestsRepository.class);
        RequestsRepository repository = (RequestsRepository) registry.resolve(new InstanceRequest("", repositoryClass, null, ArgumentsKt.factory()));
        // Each call builds a new provider; this factory caches nothing.
        return new RequestsPagingProvider(repository);
    }
}
