package app.di3;

import app.arguments.Arguments;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import app.validation.ContentValidator;
import app.validation.DefaultContentValidator;

/**
 * Despite its name, creates a new DefaultContentValidator; the container keeps it as a singleton.
 */
final class LocalDataSourceFactory extends Lambda<ContentValidator> implements Function1<Arguments, ContentValidator> {
    public static final LocalDataSourceFactory INSTANCE = new LocalDataSourceFactory();

    LocalDataSourceFactory() {
        super(1);
    }

    @Override
    public final ContentValidator invoke(Arguments arguments) {
        Intrinsics.checkNotNullParameter(arguments, "it");
        return new DefaultContentValidator();
    }
}
