package app.di4;

import app.arguments.b_2;

import app.notifications.NotificationsPresenter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import repository.RequestsRepository;

import ui.state.StateProvider;

import ya.c_2;
import ya.d_2;

/**
 * Provides the StateProvider as a NotificationsPresenter built around the RequestsRepository
 * fetched from the registry.
 */
final class SettingsFactory extends Lambda<StateProvider> implements Function1<ab.a_2, StateProvider> {
    final gb.a_2 moduleDefinition;

    SettingsFactory(gb.a_2 moduleDefinition) {
        super(1);
        this.moduleDefinition = moduleDefinition;
    }

    @Override
    public final StateProvider invoke(ab.a_2 it) {
        Intrinsics.checkNotNullParameter(it, "it");
        gb.a_2 $this$single = this.moduleDefinition;
        Function0 parameters = b_2.a();
        c_2 registry = $this$single.c().b();
        KClass repositoryClass = Reflection.getOrCreateKotlinClass(RequestsRepository.class);
        // The repository must already be registered in the container, or this lookup fails when
        // StateProvider is first requested.
        RequestsRepository repository = (RequestsRepository) registry.n(new d_2("", repositoryClass, null, parameters));
        return new NotificationsPresenter(repository);
    }
}
