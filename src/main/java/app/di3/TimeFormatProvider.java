/*
 * Produces the time-of-day formatter. Each call resolves the Locale bean through the captured
 * module's container and returns a new SimpleDateFormat with the 24-hour "HH:mm" pattern, so half
 * past three in the afternoon prints as 15:30.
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

final class TimeFormatProvider extends Lambda<SimpleDateFormat> implements Function1<Arguments, SimpleDateFormat> {
    final ModuleDefinition module;

    TimeFormatProvider(ModuleDefinition moduleDefinition) {
        super(1);
        this.module = moduleDefinition;
    }

    @Override
    public final SimpleDateFormat invoke(Arguments it) {
        Intrinsics.checkNotNullParameter(it, "it");
        Locale locale = (Locale) module.getKoinContext().getInstanceResolver().resolve(new InstanceRequest("", Reflection.getOrCreateKotlinClass(Locale.class), null, ArgumentsKt.factory()));
        // The pattern holds no month or day names, so the locale here can change only digit and
        // symbol rendering, not the layout.
        return new SimpleDateFormat("HH:mm", locale);
    }
}
