package app.di3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

/**
 * Creates the single JSON instance with default builder settings.
 */
final class GsonFactory extends Lambda<j7.f_2> implements Function1<ab.a_2, j7.f_2> {
    public static final GsonFactory INSTANCE = new GsonFactory();

    GsonFactory() {
        super(1);
    }

    @Override
    public final j7.f_2 invoke(ab.a_2 arguments) {
        Intrinsics.checkNotNullParameter(arguments, "it");
        j7.f_2 gson = new j7.g_2().b();
        Intrinsics.checkNotNullExpressionValue(gson, "GsonBuilder().create()");
        return gson;
    }
}
