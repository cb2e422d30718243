package app.di3;

import g9.l_2;

/**
 * Holds the network dependency module, built once when the class loads.
 */
public final class NetworkModules {
    private static final l_2<wa.b_2, gb.a_2> module;

    static {
        module = ib.a_2.b(null, false, false, NetworkModuleDefinition.INSTANCE, 7, null);
    }

    public static final l_2<wa.b_2, gb.a_2> getModule() {
        return module;
    }
}
