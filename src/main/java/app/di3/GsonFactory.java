/*
 * Supplies the Gson instance for the dependency module: a stateless singleton function that only
 * null-checks its argument and returns a newly built Gson on each call.
 */
package app.di3;

import app.arguments.Arguments;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

final class GsonFactory extends Lambda<Gson> implements Function1<Arguments, Gson> {
    public static final GsonFactory INSTANCE = new GsonFactory();

    GsonFactory() {
        super(1);
    }

    @Override
    public final Gson invoke(Arguments arguments) {
        Intrinsics.checkNotNullParameter(arguments, "it");
        // No builder options are set, so Gson's defaults apply.
        Gson gson = new GsonBuilder().create();
        Intrinsics.checkNotNullExpressionValue(gson, "GsonBuilder().create()");
        return gson;
    }
}
