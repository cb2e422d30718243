package app.di3;

import app.arguments.Arguments;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import app.ui.extensions.DefaultSchedulers;
import app.ui.extensions.RxSchedulers;

/**
 * Despite its name, returns the shared DefaultSchedulers object instead of creating a new one on
 * each call.
 */
final class DefaultConverterFactory extends Lambda<RxSchedulers> implements Function1<Arguments, RxSchedulers> {
    public static final DefaultConverterFactory INSTANCE = new DefaultConverterFactory();

    DefaultConverterFactory() {
        super(1);
    }

    @Override
    public final RxSchedulers invoke(Arguments arguments) {
        Intrinsics.checkNotNullParameter(arguments, "it");
        return DefaultSchedulers.INSTANCE;
    }
}
