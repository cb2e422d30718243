package app.di3;

import app.arguments.Arguments;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import app.ui.extensions.DefaultSchedulers;
import app.ui.extensions.RxSchedulers;

/**
 * Returns the shared DefaultSchedulers object instead of creating a new one on each call.
 */
final class SchedulersFactory extends Lambda<RxSchedulers> implements Function1<Arguments, RxSchedulers> {
    public static final SchedulersFactory INSTANCE = new SchedulersFactory();

    SchedulersFactory() {
        super(1);
    }

    @Override
    public final RxSchedulers invoke(Arguments arguments) {
        Intrinsics.checkNotNullParameter(arguments, "it");
        return DefaultSchedulers.INSTANCE;
    }
}
