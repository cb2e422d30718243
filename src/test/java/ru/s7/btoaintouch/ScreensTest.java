/*
 * Checks that the app's screens open, each from the way the app itself reaches it: the launcher
 * start with the fingerprint offer, every bottom tab, each activity screen from the navigation
 * factory's intent, a tapped push notification and each dialog sent through the navigator. Screens
 * and their expected views are listed in tables, and each row is started and checked for one view
 * that it must show. App.start parcels each intent and runs the activity through setup, as Android
 * would. No test here starts a back end.
 */
package ru.s7.btoaintouch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.App.idle;
import static testing.App.launch;
import static testing.App.resolve;
import static testing.App.start;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import app.article.Article;
import app.article.ArticleCategory;
import app.article.ArticleModule;
import app.article.model.ArticleDetailScreen;
import app.article.model.ArticlesFilterScreen;
import app.article.model.CategoryRoute;
import app.article.model.PinScreen;
import app.article.ui.ArticlesListFragment;
import app.bookmarks.BookmarksFragment;
import app.dialog.NetworkErrorScreen;
import app.dialog.OpenLinkScreen;
import app.dialog.InfoDialogScreen;
import app.dialog.FingerprintEnrollScreen;
import app.dialog.ForgotPinScreen;
import app.errors.ErrorCode;
import app.fingerprint2.FingerprintService;
import app.model.marker.StringHolder;
import app.notification2.NotificationHandler;
import app.notificationlist.NotificationsListFragment;
import app.requests.ModuleType;
import app.requests.RequestStatus;
import app.requests.RequestType;
import app.requests.ServiceRequest;
import java.util.List;
import java.util.Set;
import me.aartikov.alligator.Navigator;
import me.aartikov.alligator.Screen;
import me.aartikov.alligator.ScreenResolver;
import me.aartikov.alligator.navigationfactories.NavigationFactory;
import me.aartikov.alligator.screenimplementations.ActivityScreenImplementation;
import navigation.cause.NavigationCause;
import navigation.errors.ScreenHolder;
import navigation.screen.NavigationWrapper;
import notifications.NotificationWithDetails;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import requestdetail.RequestDetailScreen;
import requests.list.presentation.RequestsListFragment;
import requests.list.presentation.RequestsListScreen;
import ru.s7.btoaintouch.presentation.auth.fingerprint.FingerprintSetupActivity;
import ru.s7.btoaintouch.presentation.main.MainActivity;
import screens.LoginScreen;
import security.setup.SettingsFragment;
import testing.App;
import testing.AppRunner;

@RunWith(AppRunner.class)
public class ScreensTest {
    /**
     * Used to build intents and to reach system services.
     */
    private final Application app = App.app();

    // On the first run the launcher start resets to the fingerprint offer; declining it opens the main
    // screen, where each tab shows its fragment in the container.
    @Test
    public void appStartShowsTheMainScreenAndEveryTab() throws Exception {
        // The launcher activity starts the fingerprint offer at once; that started intent is what
        // gets opened.
        Activity offer = start(shadowOf(launch()).getNextStartedActivity());
        assertTrue(offer instanceof FingerprintSetupActivity);
        // tv_turn_off declines the offer, after which the offer screen starts the main screen.
        offer.findViewById(R.id.tv_turn_off).performClick();
        idle();
        Activity main = start(shadowOf(offer).getNextStartedActivity());
        // Each row holds the tab item to tap, the fragment class expected in the container and a
        // view that fragment must contain.
        Object[][] tabs = {
            {R.id.ll_bottom_navigation_articles, ArticlesListFragment.class, R.id.rv},
            {R.id.ll_bottom_navigation_bookmarks, BookmarksFragment.class, R.id.rv},
            {R.id.ll_bottom_navigation_notifications, NotificationsListFragment.class, R.id.rv},
            {R.id.ll_bottom_navigation_settings, SettingsFragment.class, R.id.tv_version},
            // Last: without a back end its list fails, and the app's answer to a network error resets to the main screen.
            {R.id.ll_bottom_navigation_requests, RequestsListFragment.class, R.id.requests_list},
        };
        // Rows run in order, so the Requests row must stay last.
        for (Object[] tab : tabs) {
            main.findViewById((Integer) tab[0]).performClick();
            idle();
            Fragment shown = ((MainActivity) main).getSupportFragmentManager().findFragmentById(R.id.container);
            assertEquals(tab[1], shown.getClass());
            // The key view being present shows the fragment's own layout was inflated.
            assertNotNull(shown.requireView().findViewById((Integer) tab[2]));
        }
    }

    // Each activity screen, given as the app sends it through its navigation factory, starts with its key view.
    @Test
    public void everyActivityScreenStartsWithItsKeyView() throws Exception {
        // Only the article's fields matter here; no request is made for the image.
        Article article = new Article("1", "Title", "Text", 0L, "http://127.0.0.1/h.png", "<p>Body</p>", false, false, new ArticleModule(1, "Module"), new ArticleCategory(1, "Category", 0), List.of());
        // The back route passed to screens that take one, for where to go after they finish.
        NavigationWrapper back = new NavigationWrapper(new ScreenHolder(new CategoryRoute(new StringHolder("1"))));
        // Each row holds a screen and the view id its activity must show.
        Object[][] screens = {
            {new LoginScreen(ErrorCode.UNAUTHORIZED_EXCEPTION, back), R.id.web_view},
            {new PinScreen("PIN_LOGIN_NAME", null, back, NavigationCause.RESUBMIT_PIN_CODE_ON_APP_ENTRANCE), R.id.pin_progress},
            {new PinScreen("PIN_SETUP_NAME", null, null, NavigationCause.SETUP), R.id.pin_progress},
            {new PinScreen("PIN_RESET_NAME", null, null, NavigationCause.RESET), R.id.pin_progress},
            {new ArticleDetailScreen(null, article), R.id.tv_title},
            {new ArticlesFilterScreen(List.of(), List.of(), Set.of(), Set.of()), R.id.fb_categories},
        };
        // The factory comes from the app's Koin container, so intents are built as the app builds
        // them.
        NavigationFactory factory = resolve(NavigationFactory.class);
        for (Object[] screen : screens) {
            // Every listed screen must map to an activity screen implementation; any other kind
            // would fail this cast.
            Intent intent = ((ActivityScreenImplementation) factory.getScreenImplementation(((Screen) screen[0]).getClass())).createIntent(app, (Screen) screen[0]);
            // The screen's toString names the failing row in the assert message.
            assertNotNull(screen[0].toString(), start(intent).findViewById((Integer) screen[1]));
        }
    }

    // A tapped push notification opens the handler, which goes on to the main screen on the requests tab.
    @Test
    public void tappedNotificationLeadsToTheMainScreen() throws Exception {
        // The notification's last value, "r1", is the request id the main screen is expected to
        // open.
        resolve(NotificationHandler.class).handleNotification(new NotificationWithDetails("n1", 0L, "Title", "Text", "r1"));
        // Only one notification is posted by this test, so it is the first.
        android.app.Notification posted = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0);
        // The content intent's saved intent is started as if the user had tapped the notification.
        Activity handler = start(shadowOf(posted.contentIntent).getSavedIntent());
        // The main screen is only constructed, not set up: the check needs just the screen its
        // intent carries.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(handler).getNextStartedActivity()).get();
        // The resolver reads the screen from the activity's intent; it is a category route
        // wrapping the requests list for "r1".
        assertEquals(new RequestsListScreen("r1"), ((CategoryRoute) resolve(ScreenResolver.class).getScreen(main)).getScreen());
    }

    // Each dialog screen, sent through the app's navigator from the main screen, shows its dialog.
    @Test
    public void everyDialogScreenShows() throws Exception {
        // With no setup pending, launch opens the main screen directly instead of the fingerprint
        // offer.
        resolve(FingerprintService.class).setSetupPending(false);
        MainActivity main = (MainActivity) launch();
        ServiceRequest request = new ServiceRequest("c1", "r1", "2024-05-28T09:00:00", RequestStatus.New, ModuleType.Cargo, RequestType.TicketRefund, "Comment");
        // Each row holds a dialog screen and a text view in its dialog that must not be empty.
        Object[][] screens = {
            {new InfoDialogScreen(null, "Title", null, "Text", null, "OK", false), android.R.id.message},
            {FingerprintEnrollScreen.INSTANCE, android.R.id.message},
            {NetworkErrorScreen.INSTANCE, android.R.id.message},
            {OpenLinkScreen.INSTANCE, android.R.id.message},
            {ForgotPinScreen.INSTANCE, android.R.id.message},
            {new RequestDetailScreen(request), R.id.body_text},
        };
        for (Object[] screen : screens) {
            // goForward shows the dialog over the main screen; idling lets the transaction commit.
            resolve(Navigator.class).goForward((Screen) screen[0]);
            idle();
            List<Fragment> fragments = main.getSupportFragmentManager().getFragments();
            // The dialog fragment just added is the last in the manager's list.
            Dialog dialog = ((DialogFragment) fragments.get(fragments.size() - 1)).requireDialog();
            assertTrue(screen[0].toString(), dialog.isShowing());
            assertFalse(((TextView) dialog.findViewById((Integer) screen[1])).getText().toString().isEmpty());
            // goBack dismisses the dialog, so the next row's dialog is again the last fragment.
            resolve(Navigator.class).goBack();
        }
    }
}
