package app.di2;

import h9.n_2;

public final class KoinKt {
    public static final wa.b_2 getGlobalKoin() {
        return defaultKoin();
    }

    public static final <T> T resolve(KoinComponent receiver, String name, m9.b_2<?> clazz, db.b_2 scope, g9.a_2<ab.a_2> parameters) {
        n_2.g(receiver, "$receiver");
        n_2.g(name, "name");
        n_2.g(clazz, "clazz");
        n_2.g(parameters, "parameters");
        return receiver.getKoin().a(name, clazz, scope, parameters);
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public static Object resolve$default(KoinComponent koinComponent, String name, m9.b_2 clazz, db.b_2 scope, g9.a_2 parameters, int mask, Object marker) {
        // Bit 1 covers name; bit 2 (clazz) has no default, so clazz is always taken as passed.
        if ((mask & 1) != 0) {
            name = "";
        }
        // Bit 4 clears the scope and bit 8 substitutes fresh parameters; higher bits are ignored.
        if ((mask & 4) != 0) {
            scope = null;
        }
        if ((mask & 8) != 0) {
            parameters = ab.b_2.a();
        }
        return resolve(koinComponent, name, clazz, scope, parameters);
    }

    /**
     * Resolved on every call rather than cached, so a replaced holder context is picked up at
     * once.
     */
    private static final wa.b_2 defaultKoin() {
        return KoinHolder.Companion.getContext().getKoin();
    }
}
