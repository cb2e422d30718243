/*
 * Exposes the service module, built once at class initialisation from
 * ServiceModuleDefinition.INSTANCE, and returns that same object on every call.
 */
package app.di3;

import app.container.AppScope;

import kotlin.jvm.functions.Function1;

import module.ModuleDefinition;

import app.scope.ModuleKt;

public final class ServiceModule {
    private static final Function1<AppScope, ModuleDefinition> module = ModuleKt.module$default(null, false, false, ServiceModuleDefinition.INSTANCE, 7, null);

    public static final Function1<AppScope, ModuleDefinition> getModule() {
        return module;
    }
}
