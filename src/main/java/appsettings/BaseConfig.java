/*
 * Shared ApiConfig base that fixes the language code from the given locale and reads the API key
 * and API name from string resources once, at construction. getBaseUrl is left to subclasses.
 */
package appsettings;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import ru.s7.btoaintouch.R;

import java.util.Locale;

public abstract class BaseConfig implements ApiConfig {

    private final Locale locale;

    private final String languageCode;

    private final String apiKey;

    private final String apiName;

    public BaseConfig(Context context, Locale locale) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(locale, "locale");
        this.locale = locale;
        // detectLanguage reads this.locale, so the locale must be assigned before this call.
        this.languageCode = detectLanguage();

        String string = context.getString(R.string.client_api_key);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.client_api_key)");
        this.apiKey = string;

        String string2 = context.getString(R.string.client_api_name);
        Intrinsics.checkNotNullExpressionValue(string2, "context.getString(R.string.client_api_name)");
        this.apiName = string2;
    }

    private final String detectLanguage() {
        String country = this.locale.getCountry();
        Intrinsics.checkNotNullExpressionValue(country, "locale.country");
        String upperCase = country.toUpperCase();
        Intrinsics.checkNotNullExpressionValue(upperCase, "this as java.lang.String).toUpperCase()");

        String str;
        // Only the country is checked, not the language. Country "ru" or "RU" gives "ru", and any
        // other country, including an empty one, gives "en". For example, a locale with language
        // "en" and country "RU" yields "ru".
        if (Intrinsics.areEqual(upperCase, "RU")) {
            str = "RU".toLowerCase();
        } else {
            str = "EN".toLowerCase();
        }

        Intrinsics.checkNotNullExpressionValue(str, "this as java.lang.String).toLowerCase()");
        return str;
    }

    @Override
    public String getLanguage() {
        return this.languageCode;
    }

    @Override
    public String getApiKey() {
        return this.apiKey;
    }

    @Override
    public String getApiName() {
        return this.apiName;
    }
}
