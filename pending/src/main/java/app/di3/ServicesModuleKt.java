package app.di3;

import kotlin.jvm.functions.Function1;

public final class ServicesModuleKt {
    /**
     * Holds the module built once at class load from the navigation definitions; getModule returns
     * that same instance.
     */
    private static final Function1<wa.b_2, gb.a_2> module = ib.a_2.b(null, false, false, ServicesModuleDefinition.INSTANCE, 7, null);

    public static final Function1<wa.b_2, gb.a_2> getModule() {
        return module;
    }
}
