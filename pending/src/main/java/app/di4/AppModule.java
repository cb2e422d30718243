package app.di4;

import kotlin.jvm.functions.Function1;

import wa.b_2;

public final class AppModule {
    /**
     * Built once when the class loads, so every caller of getModule shares the same module
     * function.
     */
    private static final Function1<b_2, gb.a_2> module = ib.a_2.b(null, false, false, AppModuleDeclaration.instance, 7, null);

    public static final Function1<b_2, gb.a_2> getModule() {
        return module;
    }
}
