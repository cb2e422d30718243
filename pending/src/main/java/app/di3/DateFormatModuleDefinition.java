package app.di3;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import java.text.SimpleDateFormat;
import java.util.Locale;

import kotlin.Unit;

import wc.DateFormatter;

import app.text.CountLabelFormatter;

import app.analytics.stub.AnalyticsTracker;

/**
 * Registers the analytics tracker, the locale, the formatters and two date patterns, all as
 * singletons.
 */
final class DateFormatModuleDefinition extends Lambda implements Function1 {
    public static final DateFormatModuleDefinition INSTANCE = new DateFormatModuleDefinition();

    DateFormatModuleDefinition() {
        super(1);
    }

    public final void defineModule(gb.a_2 module) {
        Intrinsics.checkNotNullParameter(module, "$this$module");

        hb.a_2 bean = new hb.a_2<>("",
                Reflection.getOrCreateKotlinClass(AnalyticsTracker.class),
                null, null, hb.b_2.Single, false, false, null,
                TimeProvider.INSTANCE,
                140, null);
        module.b().add(bean);

        // The locale is read once as a singleton, so a later change to the device locale does not
        // reach formatters that were already built.
        hb.a_2 bean2 = new hb.a_2<>("",
                Reflection.getOrCreateKotlinClass(Locale.class),
                null, null, hb.b_2.Single, false, false, null,
                LocaleProvider.INSTANCE,
                140, null);
        module.b().add(bean2);

        hb.a_2 bean3 = new hb.a_2<>("",
                Reflection.getOrCreateKotlinClass(CountLabelFormatter.class),
                null, null, hb.b_2.Single, false, false, null,
                new ContextAwareProvider(module),
                140, null);
        module.b().add(bean3);

        hb.a_2 bean4 = new hb.a_2<>("",
                Reflection.getOrCreateKotlinClass(DateFormatter.class),
                null, null, hb.b_2.Single, false, false, null,
                new FormatterServiceProvider(module),
                140, null);
        module.b().add(bean4);

        // Both SimpleDateFormat beans share one type, so the pattern string serves as the
        // qualifier; consumers must ask with exactly this text.
        hb.a_2 bean5 = new hb.a_2<>("dd MMMM yyyy",
                Reflection.getOrCreateKotlinClass(SimpleDateFormat.class),
                null, null, hb.b_2.Single, false, false, null,
                new DayDateFormatProvider(module),
                140, null);
        module.b().add(bean5);

        // Must stay distinct from the day pattern qualifier above, or the two bindings would clash
        // on the same type and name.
        hb.a_2 bean6 = new hb.a_2<>("HH:mm",
                Reflection.getOrCreateKotlinClass(SimpleDateFormat.class),
                null, null, hb.b_2.Single, false, false, null,
                new TimeFormatProvider(module),
                140, null);
        module.b().add(bean6);
    }

    @Override
    public Object invoke(Object obj) {
        defineModule((gb.a_2) obj);
        return Unit.INSTANCE;
    }
}
