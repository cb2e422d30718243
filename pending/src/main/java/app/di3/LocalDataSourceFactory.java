package app.di3;

import g9.l_2;
import app.validation.ContentValidator;
import app.validation.DefaultContentValidator;

/**
 * Despite its name, creates a new DefaultContentValidator; the container keeps it as a singleton.
 */
final class LocalDataSourceFactory extends h9.o_2<ContentValidator> implements l_2<ab.a_2, ContentValidator> {
    public static final LocalDataSourceFactory INSTANCE = new LocalDataSourceFactory();

    LocalDataSourceFactory() {
        super(1);
    }

    @Override
    public final ContentValidator k(ab.a_2 arguments) {
        h9.n_2.f(arguments, "it");
        return new DefaultContentValidator();
    }
}
