package app.di3;

import kotlin.jvm.functions.Function1;

public final class AppModules {

    // Mask 7: the first three arguments keep their default values.
    private static final Function1<wa.b_2, gb.a_2> dataModule =
            ib.a_2.b(null, false, false, DataModuleDef.INSTANCE, 7, null);

    /**
     * Built the same way as the data module, with mask 7 leaving the first three arguments at
     * their defaults.
     */
    private static final Function1<wa.b_2, gb.a_2> authModule =
            ib.a_2.b(null, false, false, AuthModuleDef.INSTANCE, 7, null);

    /**
     * Returns the one shared module function built once when the class loads.
     */
    public static final Function1<wa.b_2, gb.a_2> getDataModule() {
        return dataModule;
    }

    public static final Function1<wa.b_2, gb.a_2> getAuthModule() {
        return authModule;
    }
}
