/*
 * Exposes the auth module as one static function from AppScope to ModuleDefinition, built from
 * AuthModuleDefinition.INSTANCE.
 */
package app.di;

import app.container.AppScope;
import app.scope.ModuleKt;
import module.ModuleDefinition;
import kotlin.jvm.functions.Function1;

public final class ModulesKt {

    /**
     * Built once when the class initializes; getModule returns this same object every time.
     */
    private static final Function1<AppScope, ModuleDefinition> module = ModuleKt.module$default(
            null,
            false,
            false,
            AuthModuleDefinition.INSTANCE,
            7,
            null
    );

    public static final Function1<AppScope, ModuleDefinition> getModule() {
        return module;
    }
}
