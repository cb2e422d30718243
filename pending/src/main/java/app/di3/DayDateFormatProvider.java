package app.di3;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Creates the "dd MMMM yyyy" formatter with the container locale, so month names are spelled in
 * that locale.
 */
final class DayDateFormatProvider extends Lambda<SimpleDateFormat> implements Function1<ab.a_2, SimpleDateFormat> {
    final gb.a_2 $this_module;

    DayDateFormatProvider(gb.a_2 moduleDefinition) {
        super(1);
        this.$this_module = moduleDefinition;
    }

    @Override
    public final SimpleDateFormat invoke(ab.a_2 it) {
        Intrinsics.checkNotNullParameter(it, "it");
        gb.a_2 moduleDefinition = $this_module;
        Function0 parameters = ab.b_2.a();
        Locale locale = (Locale) moduleDefinition.c().b().n(new ya.d_2("", Reflection.getOrCreateKotlinClass(Locale.class), null, parameters));
        // Example output: 05 March 2024 under an English locale.
        return new SimpleDateFormat("dd MMMM yyyy", locale);
    }
}
