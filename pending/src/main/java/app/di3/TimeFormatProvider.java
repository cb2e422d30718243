package app.di3;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Creates the "HH:mm" 24-hour formatter with the container locale, for example 14:05.
 */
final class TimeFormatProvider extends Lambda<SimpleDateFormat> implements Function1<ab.a_2, SimpleDateFormat> {
    final gb.a_2 $this_module;

    TimeFormatProvider(gb.a_2 moduleDefinition) {
        super(1);
        this.$this_module = moduleDefinition;
    }

    @Override
    public final SimpleDateFormat invoke(ab.a_2 it) {
        Intrinsics.checkNotNullParameter(it, "it");
        gb.a_2 moduleDefinition = $this_module;
        Function0 parameters = ab.b_2.a();
        Locale locale = (Locale) moduleDefinition.c().b().n(new ya.d_2("", Reflection.getOrCreateKotlinClass(Locale.class), null, parameters));
        // The instance is a singleton, so all callers share one SimpleDateFormat.
        return new SimpleDateFormat("HH:mm", locale);
    }
}
