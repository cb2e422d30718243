/*
 * Holds the database module, built once when the class loads from DatabaseModuleDefinition, so
 * every getModule call returns the same function instance.
 */
package app.di3;

import app.container.AppScope;
import app.scope.ModuleKt;
import module.ModuleDefinition;
import kotlin.jvm.functions.Function1;

public final class DatabaseModuleKt {
    private static final Function1<AppScope, ModuleDefinition> module = ModuleKt.module$default(null, false, false, DatabaseModuleDefinition.INSTANCE, 7, null);

    public static final Function1<AppScope, ModuleDefinition> getModule() {
        return module;
    }
}
