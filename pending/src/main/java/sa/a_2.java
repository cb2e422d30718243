package sa;

import android.content.ComponentCallbacks;
import android.content.Context;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Entry points for starting and reaching the dependency container from any Android component.
 */
public final class a_2 {
    public static final wa.b_2 a(ComponentCallbacks receiver) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        // Returns the shared container instance, so it must be started through b before this is
        // called.
        return nb.c_2.b.a().g();
    }

    public static final void b(ComponentCallbacks receiver, Context androidContext, List<? extends Function1<? super wa.b_2, gb.a_2>> modules, Map<String, ? extends Object> extraProperties, boolean bindContext, mb.b_2 logger) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        Intrinsics.checkParameterIsNotNull(androidContext, "androidContext");
        Intrinsics.checkParameterIsNotNull(modules, "modules");
        Intrinsics.checkParameterIsNotNull(extraProperties, "extraProperties");
        Intrinsics.checkParameterIsNotNull(logger, "logger");
        // The logger is installed before the container is built so that startup itself is logged.
        wa.a_2.g.d(logger);
        wa.a_2 koin = ta.a_2.c(nb.c_2.b.c(modules), androidContext);
        if (bindContext) {
            // Registers the context only when bindContext is true; otherwise it is left unbound.
            ta.a_2.b(koin, androidContext, null, 2, null);
        }
        // An empty map is skipped, so no property call is made when there are no extra properties.
        if (!extraProperties.isEmpty()) {
            koin.i(extraProperties);
        }
        koin.c(ab.b_2.a());
    }

    // Fills in the default for every optional argument whose bit is set in the mask.
    public static void c(ComponentCallbacks componentCallbacks, Context context, List list, Map map, boolean bindContext, mb.b_2 logger, int i, Object obj) {
        // Bit 4 is extraProperties, bit 8 is bindContext and bit 16 is logger; modules and context
        // have no default.
        if ((i & 4) != 0) {
            map = new HashMap();
        }

        if ((i & 8) != 0) {
            bindContext = false;
        }

        if ((i & 16) != 0) {
            logger = new ua.a_2(false, 1, null);
        }

        b(componentCallbacks, context, (List<? extends Function1<? super wa.b_2, gb.a_2>>) list, (Map<String, ? extends Object>) map, bindContext, logger);
    }
}
