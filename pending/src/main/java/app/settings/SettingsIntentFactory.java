package app.settings;

import me.aartikov.alligator.functions.ActivityConverter;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import app.systemview.CategoriesScreen;
import app.systemview.ModulesScreen;
import app.systemview.SystemViewScreen;
import me.aartikov.alligator.navigationfactories.GeneratedNavigationFactory;

public final class SettingsIntentFactory extends GeneratedNavigationFactory {
    /**
     * The context and screen arguments are unused; every ModulesScreen opens the general settings
     * screen.
     */
    private static final Intent createGeneralSettingsIntent(Context context, ModulesScreen moduleScreen) {
        return new Intent("android.settings.SETTINGS");
    }

    private static final Intent createSecurityIntent(Context context, CategoriesScreen screen) {
        // From API 28 the fingerprint enrolment screen opens; older versions get the general
        // security settings.
        return Build.VERSION.SDK_INT >= 28 ? new Intent("android.settings.FINGERPRINT_ENROLL") : new Intent("android.settings.SECURITY_SETTINGS");
    }

    private static final Intent createSetupIntent(Context context, SystemViewScreen systemViewScreen) {
        return systemViewScreen.getIntent();
    }

    /**
     * Registers one intent builder per screen class; each class appears once so each screen maps
     * to exactly one builder.
     */
    public SettingsIntentFactory() {
        f(ModulesScreen.class, null, new ActivityConverter<>((context, screen) -> createGeneralSettingsIntent(context, screen)));
        f(SystemViewScreen.class, null, new ActivityConverter<>((context, screen) -> createSetupIntent(context, screen)));
        f(CategoriesScreen.class, null, new ActivityConverter<>((context, screen) -> createSecurityIntent(context, screen)));
    }
}
