/*
 * Exposes the network dependency module, built once at class initialization from
 * NetworkModuleDefinition, so each getModule call returns that same function.
 */
package app.di3;

import app.container.AppScope;
import app.scope.ModuleKt;
import module.ModuleDefinition;
import kotlin.jvm.functions.Function1;

public final class NetworkModules {
    private static final Function1<AppScope, ModuleDefinition> module;

    static {
        module = ModuleKt.module$default(null, false, false, NetworkModuleDefinition.INSTANCE, 7, null);
    }

    public static final Function1<AppScope, ModuleDefinition> getModule() {
        return module;
    }
}
