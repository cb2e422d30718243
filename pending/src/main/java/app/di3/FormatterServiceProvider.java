package app.di3;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import java.text.SimpleDateFormat;

import app.resources.ResourceProvider;

import wc.DateFormatter;
import wc.DateFormatterImpl;

/**
 * Builds the date formatter from resources and the two pattern-qualified SimpleDateFormat
 * singletons.
 */
final class FormatterServiceProvider extends Lambda<DateFormatter> implements Function1<ab.a_2, DateFormatter> {
    final gb.a_2 $this_module;

    FormatterServiceProvider(gb.a_2 moduleDefinition) {
        super(1);
        this.$this_module = moduleDefinition;
    }

    @Override
    public final DateFormatter invoke(ab.a_2 it) {
        Intrinsics.checkNotNullParameter(it, "it");
        gb.a_2 moduleDefinition = $this_module;
        Function0 parameters = ab.b_2.a();
        ResourceProvider resourceProvider = (ResourceProvider) moduleDefinition.c().b().n(new ya.d_2("", Reflection.getOrCreateKotlinClass(ResourceProvider.class), null, parameters));
        gb.a_2 moduleDefinition2 = $this_module;
        Function0 parameters2 = ab.b_2.a();
        // Date and time formats are looked up by their registered names
        SimpleDateFormat dateFormat = (SimpleDateFormat) moduleDefinition2.c().b().n(new ya.d_2("dd MMMM yyyy", Reflection.getOrCreateKotlinClass(SimpleDateFormat.class), null, parameters2));
        gb.a_2 moduleDefinition3 = $this_module;
        Function0 parameters3 = ab.b_2.a();
        // The qualifier strings here must match the names used at registration exactly, or the
        // lookup finds no binding.
        SimpleDateFormat timeFormat = (SimpleDateFormat) moduleDefinition3.c().b().n(new ya.d_2("HH:mm", Reflection.getOrCreateKotlinClass(SimpleDateFormat.class), null, parameters3));
        return new DateFormatterImpl(resourceProvider, dateFormat, timeFormat);
    }
}
