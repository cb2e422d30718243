/*
 * Robolectric tests of navigation, each starting from the main screen that startMain builds. The
 * navigator and screen resolver come from the application's Koin container through resolve. One
 * test sends a PIN event with a target and reads the screen back from the started PinActivity. One
 * sends an unregistered screen and captures what Timber logs. One clicks a bottom tab.
 */
package navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import androidext.ComponentCallbacksKt;
import app.article.model.PinScreen;
import app.arguments.ArgumentsKt;
import app.bookmarks.BookmarksFragment;
import app.dialog.SimpleScreen;
import app.fingerprint2.FingerprintService;
import app.model.marker.ErrorMarker;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Reflection;
import me.aartikov.alligator.ScreenResolver;
import navigation.cause.NavigationCause;
import navigation.errors.ScreenHolder;
import navigation.screen.NavigationWrapper;
import navigation.screen.PinNavigationWithTarget;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import ru.s7.btoaintouch.R;
import ru.s7.btoaintouch.presentation.auth.pin.PinActivity;
import ru.s7.btoaintouch.presentation.main.MainActivity;
import testing.AppRunner;
import timber.log.Timber;

@RunWith(AppRunner.class)
public class NavigationTest {
    /**
     * Looks up an instance of the given type under the given name in the Robolectric application's
     * Koin container.
     */
    private static <T> T resolve(String name, Class<T> type) {
        return ComponentCallbacksKt.getKoin(RuntimeEnvironment.getApplication()).resolveInstance(name, Reflection.getOrCreateKotlinClass(type), null, ArgumentsKt.factory());
    }

    // The main screen as it opens once the first-run fingerprint step is done: on the articles tab, navigator bound.
    private static MainActivity startMain() {
        // Cleared before the activity is built, so the main screen is created with the flag
        // already off.
        resolve("", FingerprintService.class).setSetupPending(false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the tasks queued on the main looper during startup, so callers see a settled
        // screen.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    @Test
    public void pinEventWithTargetResetsToThePinScreen() {
        MainActivity main = startMain();
        NavigationWrapper target = new NavigationWrapper(new ScreenHolder(ErrorMarker.INSTANCE));
        // No idle follows the navigate call, so the PIN screen's start must be recorded before it
        // returns.
        resolve("ALLIGATOR_NAVIGATOR", NavigatorInterface.class).navigate(new PinNavigationWithTarget("PIN_LOGIN_NAME", NavigationCause.SETUP, target, true));

        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(PinActivity.class.getName(), started.getComponent().getClassName());
        // Nonzero means the task is cleared, so the PIN screen replaces the main screen rather
        // than stacking on it.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        // Built from the started intent without setup, which is enough for the resolver to read
        // the screen.
        PinActivity pin = Robolectric.buildActivity(PinActivity.class, started).get();
        // The expected screen has the same name, cause and target object, and null in its second
        // field.
        assertEquals(new PinScreen("PIN_LOGIN_NAME", null, target, NavigationCause.SETUP), resolve("", ScreenResolver.class).getScreen(pin));
    }

    @Test
    public void unregisteredScreenGoesToTheErrorListener() {
        MainActivity main = startMain();
        List<String> logged = new ArrayList<>();
        Timber.Tree tree = new Timber.Tree() {
            @Override
            protected void log(int priority, String tag, String message, Throwable t) {
                logged.add(message);
            }
        };
        // Planted only around the navigate call, so the list holds only what that call logged;
        // uprooting keeps the tree out of later tests.
        Timber.plant(tree);
        resolve("ALLIGATOR_NAVIGATOR", NavigatorInterface.class).navigate(new NavigationWrapper(new ScreenHolder(SimpleScreen.INSTANCE), true));
        Timber.uproot(tree);

        assertEquals(List.of("NavigationException: Screen SimpleScreen is not registered"), logged);
        // Null means the failed navigation started no activity.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void tabClickShowsTheTabsFragment() {
        MainActivity main = startMain();
        main.findViewById(R.id.ll_bottom_navigation_bookmarks).performClick();
        // The tab switch is queued on the main looper, so the looper is drained before the
        // container is read.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof BookmarksFragment);
        assertTrue(main.findViewById(R.id.ll_bottom_navigation_bookmarks).isSelected());
        assertFalse(main.findViewById(R.id.ll_bottom_navigation_articles).isSelected());
    }
}
