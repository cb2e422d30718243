/*
 * Registers the formatting module: invoking it appends six single-instance beans to the given
 * ModuleDefinition. They cover an analytics tracker, the Locale, a count-label formatter, a
 * DateFormatter and two SimpleDateFormat beans. The two SimpleDateFormat beans share one class and
 * differ only in their leading string argument, which is set to the pattern each provider uses.
 * Both date-pattern providers resolve the Locale bean through the container when they build their
 * formatter, so the two beans are tied together only at resolution time, not by registration
 * order.
 */
package app.di3;

import app.definition.BeanDefinition;
import app.definition.DefinitionKind;
import module.ModuleDefinition;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import java.text.SimpleDateFormat;
import java.util.Locale;

import kotlin.Unit;

import app.datetime.DateFormatter;

import app.text.CountLabelFormatter;

import app.analytics.AnalyticsTracker;

final class DateFormatModuleDefinition extends Lambda implements Function1 {
    public static final DateFormatModuleDefinition INSTANCE = new DateFormatModuleDefinition();

    DateFormatModuleDefinition() {
        super(1);
    }

    public final void defineModule(ModuleDefinition module) {
        Intrinsics.checkNotNullParameter(module, "$this$module");

        BeanDefinition bean = new BeanDefinition<>("",
                Reflection.getOrCreateKotlinClass(AnalyticsTracker.class),
                null, null, DefinitionKind.Single, false, false, null,
                NullAnalyticsTrackerFactory.INSTANCE,
                140, null);
        module.getDefinitions().add(bean);

        // This Locale bean is what DayDateFormatProvider and TimeFormatProvider resolve when
        // building their formatters. Its value comes from LocaleProvider, which reads the JVM
        // default locale.
        BeanDefinition bean2 = new BeanDefinition<>("",
                Reflection.getOrCreateKotlinClass(Locale.class),
                null, null, DefinitionKind.Single, false, false, null,
                LocaleProvider.INSTANCE,
                140, null);
        module.getDefinitions().add(bean2);

        BeanDefinition bean3 = new BeanDefinition<>("",
                Reflection.getOrCreateKotlinClass(CountLabelFormatter.class),
                null, null, DefinitionKind.Single, false, false, null,
                new CountLabelFormatterFactory(module),
                140, null);
        module.getDefinitions().add(bean3);

        BeanDefinition bean4 = new BeanDefinition<>("",
                Reflection.getOrCreateKotlinClass(DateFormatter.class),
                null, null, DefinitionKind.Single, false, false, null,
                new DateFormatterFactory(module),
                140, null);
        module.getDefinitions().add(bean4);

        // This is the first of two beans registered under SimpleDateFormat. Its leading string "dd
        // MMMM yyyy" matches DayDateFormatProvider's pattern: a two-digit day, the full month name
        // and a four-digit year.
        BeanDefinition bean5 = new BeanDefinition<>("dd MMMM yyyy",
                Reflection.getOrCreateKotlinClass(SimpleDateFormat.class),
                null, null, DefinitionKind.Single, false, false, null,
                new DayDateFormatProvider(module),
                140, null);
        module.getDefinitions().add(bean5);

        // This is the second SimpleDateFormat bean. It is distinguished by "HH:mm", the 24-hour
        // hours-and-minutes pattern that TimeFormatProvider builds, for example 15:30 for half
        // past three in the afternoon.
        BeanDefinition bean6 = new BeanDefinition<>("HH:mm",
                Reflection.getOrCreateKotlinClass(SimpleDateFormat.class),
                null, null, DefinitionKind.Single, false, false, null,
                new TimeFormatProvider(module),
                140, null);
        module.getDefinitions().add(bean6);
    }

    @Override
    public Object invoke(Object module) {
        defineModule((ModuleDefinition) module);
        return Unit.INSTANCE;
    }
}
