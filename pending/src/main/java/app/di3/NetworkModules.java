package app.di3;

import kotlin.jvm.functions.Function1;

/**
 * Holds the network dependency module, built once when the class loads.
 */
public final class NetworkModules {
    private static final Function1<wa.b_2, gb.a_2> module;

    static {
        module = ib.a_2.b(null, false, false, NetworkModuleDefinition.INSTANCE, 7, null);
    }

    public static final Function1<wa.b_2, gb.a_2> getModule() {
        return module;
    }
}
