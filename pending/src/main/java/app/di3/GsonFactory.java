package app.di3;

import g9.l_2;

/**
 * Creates the single JSON instance with default builder settings.
 */
final class GsonFactory extends h9.o_2<j7.f_2> implements l_2<ab.a_2, j7.f_2> {
    public static final GsonFactory INSTANCE = new GsonFactory();

    GsonFactory() {
        super(1);
    }

    @Override
    public final j7.f_2 k(ab.a_2 arguments) {
        h9.n_2.f(arguments, "it");
        j7.f_2 gson = new j7.g_2().b();
        h9.n_2.e(gson, "GsonBuilder().create()");
        return gson;
    }
}
