package app.di3;

import g9.l_2;
import schedulers.DefaultRxSchedulers;
import app.ui.extensions.RxSchedulers;

/**
 * Despite its name, returns the shared DefaultRxSchedulers object instead of creating a new one on
 * each call.
 */
final class DefaultConverterFactory extends h9.o_2<RxSchedulers> implements l_2<ab.a_2, RxSchedulers> {
    public static final DefaultConverterFactory INSTANCE = new DefaultConverterFactory();

    DefaultConverterFactory() {
        super(1);
    }

    @Override
    public final RxSchedulers k(ab.a_2 arguments) {
        h9.n_2.f(arguments, "it");
        return DefaultRxSchedulers.INSTANCE;
    }
}
