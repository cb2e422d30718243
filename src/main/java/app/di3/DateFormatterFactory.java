/*
 * Container factory for DateFormatter that gathers a ResourceProvider and two SimpleDateFormat
 * instances from the container and passes them to DateFormatterImpl in that order.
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

import app.resources.ResourceProvider;

import app.datetime.DateFormatter;
import app.datetime.DateFormatterImpl;

final class DateFormatterFactory extends Lambda<DateFormatter> implements Function1<Arguments, DateFormatter> {
    final ModuleDefinition module;

    DateFormatterFactory(ModuleDefinition moduleDefinition) {
        super(1);
        this.module = moduleDefinition;
    }

    @Override
    public final DateFormatter invoke(Arguments it) {
        Intrinsics.checkNotNullParameter(it, "it");
        ResourceProvider resourceProvider = (ResourceProvider) module.getKoinContext().getInstanceResolver().resolve(new InstanceRequest("", Reflection.getOrCreateKotlinClass(ResourceProvider.class), null, ArgumentsKt.factory()));
        // Date and time formats are looked up by their registered names
        SimpleDateFormat dateFormat = (SimpleDateFormat) module.getKoinContext().getInstanceResolver().resolve(new InstanceRequest("dd MMMM yyyy", Reflection.getOrCreateKotlinClass(SimpleDateFormat.class), null, ArgumentsKt.factory()));
        // HH:mm is a 24-hour clock with a two-digit hour and minute, so half past nine in the
        // evening prints as 21:30; dd MMMM yyyy gives a two-digit day, the full month name and a
        // four-digit year.
        SimpleDateFormat timeFormat = (SimpleDateFormat) module.getKoinContext().getInstanceResolver().resolve(new InstanceRequest("HH:mm", Reflection.getOrCreateKotlinClass(SimpleDateFormat.class), null, ArgumentsKt.factory()));
        // The argument order of resource provider, date format and time format must match the
        // DateFormatterImpl constructor; both formats share one type, so a swap would still
        // compile.
        return new DateFormatterImpl(resourceProvider, dateFormat, timeFormat);
    }
}
