/*
 * Holds the notifications module as a function from AppScope to ModuleDefinition. It is built
 * once, when the class loads, from NotificationsModuleDefinition.INSTANCE, and getModule returns
 * it.
 */
package app.di3;

import app.scope.ModuleKt;
import kotlin.jvm.functions.Function1;
import module.ModuleDefinition;
import app.container.AppScope;

public final class NotificationsDiModule {
    private static final Function1<AppScope, ModuleDefinition> module
            = ModuleKt.module$default(null, false, false, NotificationsModuleDefinition.INSTANCE, 7, null);

    public static final Function1<AppScope, ModuleDefinition> getModule() {
        return module;
    }
}
