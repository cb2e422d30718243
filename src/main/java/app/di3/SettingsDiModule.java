/*
 * Holds the settings module as a function from AppScope to ModuleDefinition. It is built once,
 * when the class loads, from SettingsModuleDefinition.INSTANCE, and getModule returns it.
 */
package app.di3;

import app.scope.ModuleKt;
import kotlin.jvm.functions.Function1;
import module.ModuleDefinition;
import app.container.AppScope;

public final class SettingsDiModule {
    private static final Function1<AppScope, ModuleDefinition> module
            = ModuleKt.module$default(null, false, false, SettingsModuleDefinition.INSTANCE, 7, null);

    public static final Function1<AppScope, ModuleDefinition> getModule() {
        return module;
    }
}
