/*
 * Builds the data and auth module builders once, when the class is first loaded, by passing each
 * definition lambda to ModuleKt.module$default. It hands them out through static getters so
 * ModuleProvider can list them.
 */
package app.di3;

import app.container.AppScope;
import app.scope.ModuleKt;
import module.ModuleDefinition;
import kotlin.jvm.functions.Function1;

public final class AppModules {

    // Mask 7: the first three arguments keep their default values.
    private static final Function1<AppScope, ModuleDefinition> dataModule =
            ModuleKt.module$default(null, false, false, DataModuleDef.INSTANCE, 7, null);

    /**
     * The options are the same as for the data module, and only the definition lambda differs.
     */
    private static final Function1<AppScope, ModuleDefinition> authModule =
            ModuleKt.module$default(null, false, false, AuthModuleDef.INSTANCE, 7, null);

    public static final Function1<AppScope, ModuleDefinition> getDataModule() {
        return dataModule;
    }

    public static final Function1<AppScope, ModuleDefinition> getAuthModule() {
        return authModule;
    }
}
