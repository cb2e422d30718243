package app.di;

import kotlin.jvm.functions.Function1;

public final class ModulesKt {

    /**
     * Built once at class load and returned by getModule, so every caller shares the same module
     * function and its registrations.
     */
    private static final Function1<wa.b_2, gb.a_2> module = ib.a_2.b(
            (String) null,
            false,
            false,
            AuthModuleDefinition.INSTANCE,
            7,
            (Object) null
    );

    public static final Function1<wa.b_2, gb.a_2> getModule() {
        return module;
    }
}
