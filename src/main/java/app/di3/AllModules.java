/*
 * Singleton module list that keeps every module the parent ModuleProvider supplies, in its order,
 * and appends the application module at the end.
 */
package app.di3;

import app.container.AppScope;
import module.ModuleDefinition;
import kotlin.jvm.functions.Function1;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class AllModules extends ModuleProvider {
    public static final AllModules INSTANCE = new AllModules();

    private AllModules() {
    }

    @Override
    public List<Function1<AppScope, ModuleDefinition>> getModules() {
        return CollectionsKt.plus(super.getModules(), CollectionsKt.listOf(ApplicationModule.getModule()));
    }
}
