package app.di3;

import container.AppScope;

import kotlin.jvm.functions.Function1;

import module.ModuleDefinition;

import app.scope.ScopeKt;

/**
 * Holds the repository module value, built once at class load and returned unchanged to every
 * caller.
 */
public final class RepositoryModule {
    private static final Function1<AppScope, ModuleDefinition> module = ScopeKt.createScope(null, false, false, RepositoryModuleDefinition.INSTANCE, 7, null);

    public static final Function1<AppScope, ModuleDefinition> getModule() {
        return module;
    }
}
