/*
 * Looks up the global container through KoinHolder and resolves instances from it by name, class,
 * optional scope and an argument supplier.
 */
package app.di2;

import app.arguments.Arguments;
import app.arguments.ArgumentsKt;
import app.container.AppScope;
import app.scope2.Scope;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.Intrinsics;

public final class KoinKt {
    public static final AppScope getGlobalKoin() {
        return defaultKoin();
    }

    public static final <T> T resolve(KoinComponent receiver, String name, KClass<?> clazz, Scope scope, Function0<Arguments> parameters) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        Intrinsics.checkParameterIsNotNull(name, "name");
        Intrinsics.checkParameterIsNotNull(clazz, "clazz");
        Intrinsics.checkParameterIsNotNull(parameters, "parameters");
        return receiver.getKoin().resolveInstance(name, clazz, scope, parameters);
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public static Object resolve$default(KoinComponent koinComponent, String name, KClass clazz, Scope scope, Function0 parameters, int mask, Object marker) {
        // Bit 2, for clazz, has no default, so the class is always used as given. For example,
        // mask 9 replaces name and parameters while scope passes through unchanged. The marker
        // argument is never read.
        if ((mask & 1) != 0) {
            name = "";
        }
        if ((mask & 4) != 0) {
            scope = null;
        }
        if ((mask & 8) != 0) {
            parameters = ArgumentsKt.factory();
        }
        return resolve(koinComponent, name, clazz, scope, parameters);
    }

    private static final AppScope defaultKoin() {
        // Each call reads the container afresh from KoinHolder.INSTANCE instead of keeping a copy.
        return KoinHolder.INSTANCE.requireKoin().getContext();
    }
}
