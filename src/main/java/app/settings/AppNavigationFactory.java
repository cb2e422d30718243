/*
 * Registers screen classes with the Alligator navigation factory so that navigation knows what to
 * open for each. Three screens open system settings through ActivityConverter lambdas that build
 * the Intent directly. The rest map to the app's activities, fragments and dialog fragments. All
 * registration happens in the constructor, so the factory is complete once it is built.
 */
package app.settings;

import me.aartikov.alligator.functions.ActivityConverter;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;

import app.article.model.ArticleDetailScreen;
import app.article.model.ArticlesFilterScreen;
import app.article.model.ArticlesRootScreen;
import app.article.model.CategoryRoute;
import app.article.model.PinScreen;
import app.article.ui.ArticlesListFragment;
import app.bookmarks.BookmarksFragment;
import app.dialog.NetworkErrorScreen;
import app.dialog.OpenLinkScreen;
import app.dialog.InfoDialogScreen;
import app.dialog.FingerprintEnrollScreen;
import app.dialog.ForgotPinScreen;
import app.dialogs.FingerprintEnrollDialog;
import app.dialogs.NetworkErrorDialog;
import app.dialogs.OpenLinkDialog;
import app.dialogs.ForgotPinDialog;
import app.dialogs.ScreenDialog;
import app.notificationlist.NotificationsListFragment;
import app.model.marker.ErrorMarker;
import app.model.marker.LoadingMarker;
import app.model.marker.NoneMarker;
import app.model.marker.StringHolder;
import app.systemview.CategoriesScreen;
import app.systemview.ModulesScreen;
import app.systemview.SystemViewScreen;
import me.aartikov.alligator.navigationfactories.GeneratedNavigationFactory;
import requestdetail.RequestDetailBottomSheet;
import requestdetail.RequestDetailScreen;
import requests.list.presentation.RequestsListFragment;
import requests.list.presentation.RequestsListScreen;
import ru.s7.btoaintouch.features.auth_login.presentation.LoginActivity;
import ru.s7.btoaintouch.presentation.articles.detail.ArticleDetailActivity;
import ru.s7.btoaintouch.presentation.articles.filter.ArticlesFilterActivity;
import ru.s7.btoaintouch.presentation.auth.fingerprint.FingerprintSetupActivity;
import ru.s7.btoaintouch.presentation.auth.pin.PinActivity;
import ru.s7.btoaintouch.presentation.main.MainActivity;
import screens.LoginScreen;
import security.setup.SettingsFragment;

public final class AppNavigationFactory extends GeneratedNavigationFactory {
    private static final Intent createGeneralSettingsIntent(Context context, ModulesScreen moduleScreen) {
        // Context and screen are unused; the result always opens the device's general settings.
        return new Intent(Settings.ACTION_SETTINGS);
    }

    private static final Intent createSecurityIntent(Context context, CategoriesScreen screen) {
        // From Android 9 (API 28), where ACTION_FINGERPRINT_ENROLL exists, this opens fingerprint
        // enrollment; older versions get the general security settings screen.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? new Intent(Settings.ACTION_FINGERPRINT_ENROLL) : new Intent(Settings.ACTION_SECURITY_SETTINGS);
    }

    private static final Intent createSetupIntent(Context context, SystemViewScreen systemViewScreen) {
        // The screen object supplies its own Intent, returned unchanged.
        return systemViewScreen.getIntent();
    }

    public AppNavigationFactory() {
        // A null activity class leaves intent creation entirely to the converter.
        registerActivity(ModulesScreen.class, null, new ActivityConverter<>((context, screen) -> createGeneralSettingsIntent(context, screen)));
        registerActivity(SystemViewScreen.class, null, new ActivityConverter<>((context, screen) -> createSetupIntent(context, screen)));
        registerActivity(CategoriesScreen.class, null, new ActivityConverter<>((context, screen) -> createSecurityIntent(context, screen)));
        // The app's own screens.
        registerActivity(CategoryRoute.class, MainActivity.class);
        registerActivity(ArticleDetailScreen.class, ArticleDetailActivity.class);
        registerActivity(ArticlesFilterScreen.class, ArticlesFilterActivity.class);
        registerActivity(PinScreen.class, PinActivity.class);
        registerActivity(ArticlesRootScreen.class, FingerprintSetupActivity.class);
        registerActivity(LoginScreen.class, LoginActivity.class);
        // The first argument is the screen class looked up when navigating, and the second is the
        // fragment created for it.
        registerFragment(StringHolder.class, ArticlesListFragment.class);
        registerFragment(ErrorMarker.class, BookmarksFragment.class);
        registerFragment(RequestsListScreen.class, RequestsListFragment.class);
        registerFragment(LoadingMarker.class, NotificationsListFragment.class);
        registerFragment(NoneMarker.class, SettingsFragment.class);
        // These screen classes open as dialog fragments, including RequestDetailBottomSheet for
        // RequestDetailScreen.
        registerDialogFragment(InfoDialogScreen.class, ScreenDialog.class);
        registerDialogFragment(RequestDetailScreen.class, RequestDetailBottomSheet.class);
        registerDialogFragment(FingerprintEnrollScreen.class, FingerprintEnrollDialog.class);
        registerDialogFragment(NetworkErrorScreen.class, NetworkErrorDialog.class);
        registerDialogFragment(OpenLinkScreen.class, OpenLinkDialog.class);
        registerDialogFragment(ForgotPinScreen.class, ForgotPinDialog.class);
    }
}
