/*
 * Static helpers let any Android ComponentCallbacks (activity, fragment or application) start and
 * then reach one shared dependency container kept in KoinHolder. startKoin installs the logger,
 * starts the container with the module list and attaches the Android context. It can also bind
 * Android properties and add extra properties, and it creates eager instances last. getKoin later
 * returns the started container's scope. startKoin$default fills unset optional arguments before
 * delegating to startKoin.
 */
package androidext;

import app.arguments.ArgumentsKt;
import app.container.AppScope;
import app.container.ModuleLoader;
import app.di2.KoinHolder;
import app.logging.AndroidLogger;
import app.logging.Logger;
import module.ModuleDefinition;
import android.content.ComponentCallbacks;
import android.content.Context;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ComponentCallbacksKt {
    /**
     * The receiver is only null-checked, so every component gets the same container.
     */
    public static final AppScope getKoin(ComponentCallbacks receiver) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        // Returns the shared container instance, so it must be started through startKoin before this is
        // called.
        return KoinHolder.INSTANCE.requireKoin().getContext();
    }

    public static final void startKoin(ComponentCallbacks receiver, Context androidContext, List<? extends Function1<? super AppScope, ModuleDefinition>> modules, Map<String, ? extends Object> extraProperties, boolean bindContext, Logger logger) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        Intrinsics.checkParameterIsNotNull(androidContext, "androidContext");
        Intrinsics.checkParameterIsNotNull(modules, "modules");
        Intrinsics.checkParameterIsNotNull(extraProperties, "extraProperties");
        Intrinsics.checkParameterIsNotNull(logger, "logger");
        // The logger is set before the container starts.
        ModuleLoader.Companion.setLogger(logger);
        ModuleLoader koin = KoinAndroidKt.with(KoinHolder.INSTANCE.startKoinWith(modules), androidContext);
        if (bindContext) {
            // Mask 2 marks the argument after androidContext, passed as null, so that argument
            // takes its default.
            KoinAndroidKt.bindAndroidProperties$default(koin, androidContext, null, 2, null);
        }
        // An empty map, as the default supplies, skips this step entirely.
        if (!extraProperties.isEmpty()) {
            koin.withProperties(extraProperties);
        }
        // Runs last, so the context and property steps are already applied when eager instances
        // are created.
        koin.createEagerInstances(ArgumentsKt.factory());
    }

    // Fills in the default for every optional argument whose bit is set in the mask.
    public static void startKoin$default(ComponentCallbacks componentCallbacks, Context context, List list, Map map, boolean bindContext, Logger logger, int mask, Object marker) {
        // Example: mask 20 (4 | 16) gives an empty map and a new AndroidLogger while keeping the
        // passed bindContext.
        if ((mask & 4) != 0) {
            map = new HashMap();
        }

        if ((mask & 8) != 0) {
            bindContext = false;
        }

        if ((mask & 16) != 0) {
            logger = new AndroidLogger(false, 1, null);
        }

        // Context and modules have no mask bit, so callers always pass them; startKoin rejects
        // them if null.
        startKoin(componentCallbacks, context, (List<? extends Function1<? super AppScope, ModuleDefinition>>) list, (Map<String, ? extends Object>) map, bindContext, logger);
    }
}
