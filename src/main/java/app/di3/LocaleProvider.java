/*
 * Supplies the Locale bean by returning the JVM default locale as it stands at call time. The
 * Kotlin not-null check throws if getDefault ever returned null.
 */
package app.di3;

import app.arguments.Arguments;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.Locale;

final class LocaleProvider extends Lambda<Locale> implements Function1<Arguments, Locale> {
    public static final LocaleProvider INSTANCE = new LocaleProvider();

    LocaleProvider() {
        super(1);
    }

    @Override
    public final Locale invoke(Arguments it) {
        Intrinsics.checkNotNullParameter(it, "it");
        Locale locale = Locale.getDefault();
        Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
        return locale;
    }
}
