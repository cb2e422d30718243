/*
 * ApiConfig whose base URL is the prod string resource, read once in the constructor. Language,
 * API key and API name come from BaseConfig.
 */
package appsettings;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import ru.s7.btoaintouch.R;

import java.util.Locale;

public final class ProductionConfig extends BaseConfig {

    private String baseUrl;

    public ProductionConfig(Context context, Locale locale) {
        // super runs first, so BaseConfig reads its resources and language before this
        // constructor's own null checks.
        super(context, locale);

        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(locale, "locale");

        String string = context.getString(R.string.prod);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.prod)");
        baseUrl = string;
    }

    @Override
    public String getBaseUrl() {
        return baseUrl;
    }
}
