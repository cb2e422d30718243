/*
 * Exposes the repository module, created once at class initialisation from
 * RepositoryModuleDefinition.INSTANCE. Every getModule call returns that same function object.
 */
package app.di3;

import app.container.AppScope;

import kotlin.jvm.functions.Function1;

import module.ModuleDefinition;

import app.scope.ModuleKt;

public final class RepositoryModule {
    private static final Function1<AppScope, ModuleDefinition> module = ModuleKt.module$default(null, false, false, RepositoryModuleDefinition.INSTANCE, 7, null);

    public static final Function1<AppScope, ModuleDefinition> getModule() {
        return module;
    }
}
