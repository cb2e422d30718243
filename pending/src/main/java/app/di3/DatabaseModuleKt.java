package app.di3;

import kotlin.jvm.functions.Function1;

/**
 * Holds the module built once at class load from the database definitions below; getModule returns
 * this same instance every time.
 */
public final class DatabaseModuleKt {
    private static final Function1<wa.b_2, gb.a_2> module = ib.a_2.b(null, false, false, DatabaseModuleDefinition.INSTANCE, 7, null);

    public static final Function1<wa.b_2, gb.a_2> getModule() {
        return module;
    }
}
