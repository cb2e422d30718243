/*
 * Produces the day-level date formatter. Each call resolves the Locale bean through the container
 * behind the captured module. It returns a new SimpleDateFormat that prints a two-digit day, the
 * full month name and a four-digit year in that locale.
 */
package app.di3;

import app.arguments.Arguments;
import app.arguments.ArgumentsKt;
import app.instance.InstanceRequest;
import module.ModuleDefinition;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import java.text.SimpleDateFormat;
import java.util.Locale;

final class DayDateFormatProvider extends Lambda<SimpleDateFormat> implements Function1<Arguments, SimpleDateFormat> {
    final ModuleDefinition module;

    DayDateFormatProvider(ModuleDefinition moduleDefinition) {
        super(1);
        this.module = moduleDefinition;
    }

    @Override
    public final SimpleDateFormat invoke(Arguments it) {
        Intrinsics.checkNotNullParameter(it, "it");
        Locale locale = (Locale) module.getKoinContext().getInstanceResolver().resolve(new InstanceRequest("", Reflection.getOrCreateKotlinClass(Locale.class), null, ArgumentsKt.factory()));
        // Month names come from the resolved locale, so the same date prints with different month
        // words per language, while the day and year digits keep the same layout.
        return new SimpleDateFormat("dd MMMM yyyy", locale);
    }
}
