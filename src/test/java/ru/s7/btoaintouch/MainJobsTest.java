/*
 * Robolectric scenario tests of the main screen: the settings PIN controls, leaving the app with
 * Back, and the main scope after a rotation. The first two tests start a back end over
 * stubs/backend before their try block and stop it in finally, so a failed step does not leave it
 * running. The last two tests run without one. The testing.App helpers move between screens: over
 * takes the activity opened on top, next the one that follows, and returnTo brings a screen back.
 * Each type call enters digits on a PIN screen and passes a label id for the step it leads to, or
 * 0 for the final entry.
 */
package ru.s7.btoaintouch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.App.idle;
import static testing.App.mainScreen;
import static testing.App.next;
import static testing.App.over;
import static testing.App.resolve;
import static testing.App.returnTo;
import static testing.App.signedInWithPin;
import static testing.App.type;
import static testing.App.waitUntil;

import android.app.Activity;
import android.view.View;
import android.widget.Switch;
import androidext.ComponentCallbacksKt;
import app.fingerprint2.PinService;
import app.scope2.Scope;
import app.scope2.ScopeRegistry;
import backend.BackendServer;
import java.nio.file.Paths;
import org.junit.Test;
import org.junit.runner.RunWith;
import ru.s7.btoaintouch.presentation.auth.fingerprint.FingerprintSetupActivity;
import ru.s7.btoaintouch.presentation.main.MainActivity;
import testing.App;
import testing.AppRunner;

@RunWith(AppRunner.class)
public class MainJobsTest {

    // Settings: after "Change PIN" the PIN switch turns the PIN off and, through PIN setup, on again.
    @Test
    public void settingsChangePinAndPinSwitch() throws Exception {
        BackendServer backend = App.backend(Paths.get("stubs/backend"));
        backend.start();
        try {
            // With no fingerprint sensor set, signedInWithPin ends on the main screen itself. In
            // the next test, with a sensor set, it ends on the fingerprint offer.
            Activity main = settings(signedInWithPin("ivanov", "1234"));
            Switch pinSwitch = main.findViewById(R.id.sw_pin);
            // Checked because sign-in just saved a PIN.
            assertTrue(pinSwitch.isChecked());
            main.findViewById(R.id.tv_change_pin).performClick();
            Activity change = over(main);
            // The current PIN comes first, then the new one twice.
            type(change, "1234", R.string.pin_change_new);
            type(change, "5678", R.string.pin_change_repeat);
            type(change, "5678", 0);
            waitUntil(change::isFinishing);
            returnTo(main);
            assertTrue(resolve(PinService.class).checkPin("5678"));
            // The first click turns the PIN off. The idle lets that settle before the PIN store
            // and the hidden "Change PIN" row are checked.
            pinSwitch.performClick();
            idle();
            assertFalse(resolve(PinService.class).hasPin());
            assertEquals(View.GONE, main.findViewById(R.id.tv_change_pin).getVisibility());
            pinSwitch.performClick();
            Activity setup = over(main);
            type(setup, "1111", R.string.pin_setup_repeat_title);
            type(setup, "1111", 0);
            // The screen that follows is not checked here; only the saved PIN is.
            next(setup);
            assertTrue(resolve(PinService.class).checkPin("1111"));
        } finally {
            backend.stop();
        }
    }

    // With a fingerprint sensor, a new PIN set through the PIN switch offers fingerprint login again;
    // "Not now" there leads on to the main screen.
    @Test
    public void pinSwitchOnWithSensorOffersFingerprintThenMainScreen() throws Exception {
        BackendServer backend = App.backend(Paths.get("stubs/backend"));
        backend.start();
        try {
            App.fingerprintSensor(1);
            Activity offer = signedInWithPin("ivanov", "1234");
            // Fingerprint login is turned on here, yet the offer still appears after the PIN is
            // set again below.
            offer.findViewById(R.id.b_turn_on).performClick();
            Activity main = settings(next(offer));
            Switch pinSwitch = main.findViewById(R.id.sw_pin);
            // Off, then on again, which opens PIN setup over the main screen.
            pinSwitch.performClick();
            idle();
            pinSwitch.performClick();
            Activity setup = over(main);
            type(setup, "1111", R.string.pin_setup_repeat_title);
            type(setup, "1111", 0);
            Activity again = next(setup);
            assertTrue(again instanceof FingerprintSetupActivity);
            again.findViewById(R.id.tv_turn_off).performClick();
            assertTrue(next(again) instanceof MainActivity);
        } finally {
            backend.stop();
        }
    }

    // Back on a tab with nothing to close (search closed) leaves the app.
    @Test
    public void backOnATabLeavesTheApp() throws Exception {
        Activity main = mainScreen();
        for (int tab : new int[] {R.id.ll_bottom_navigation_articles, R.id.ll_bottom_navigation_bookmarks, R.id.ll_bottom_navigation_notifications}) {
            main.findViewById(tab).performClick();
            idle();
            // Robolectric keeps the finishing mark once it is set. Resetting it makes each tab's
            // check start fresh; otherwise later tabs would pass on the first tab's mark.
            main.onBackPressed();
            assertTrue(main.isFinishing());
            shadowOf(main).resetIsFinishing();
        }
    }

    // Turning the device keeps the main screen's scope, so closing the screen afterwards leaves none behind.
    @Test
    public void mainScreenTurnedThenClosedLeavesNoScope() {
        // rotate returns the activity recreated after the turn, which is the one closed below.
        Activity main = App.rotate(mainScreen());
        ScopeRegistry scopes = ComponentCallbacksKt.getKoin(App.app()).getScopeRegistry();
        // Taken after the rotation and checked afterwards by its uuid. A new scope under the same
        // id would not count.
        Scope scope = scopes.getScopeById("MAIN_SCOPE");
        App.close(main);
        assertNull(scopes.getScopeByUuid(scope.getUuid()));
    }

    /**
     * Opens the settings tab and drains the looper so its views exist. It returns the same
     * activity so calls can be chained.
     */
    private static Activity settings(Activity main) {
        main.findViewById(R.id.ll_bottom_navigation_settings).performClick();
        idle();
        return main;
    }
}
