/*
 * Holds the application's dependency module as a static function, built once from
 * AppModuleDeclaration, which adds the module's definitions when the function is invoked.
 */
package app.di4;

import app.scope.ModuleKt;
import module.ModuleDefinition;
import kotlin.jvm.functions.Function1;

import app.container.AppScope;

public final class AppModule {
    private static final Function1<AppScope, ModuleDefinition> module = ModuleKt.module$default(null, false, false, AppModuleDeclaration.instance, 7, null);

    public static final Function1<AppScope, ModuleDefinition> getModule() {
        return module;
    }
}
