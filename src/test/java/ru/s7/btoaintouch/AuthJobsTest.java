package ru.s7.btoaintouch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static testing.App.idle;
import static testing.App.launch;
import static testing.App.next;
import static testing.App.openLogin;
import static testing.App.resolve;
import static testing.App.signedInWithPin;
import static testing.App.text;
import static testing.App.type;
import static testing.App.waitUntil;

import android.app.Activity;
import android.content.DialogInterface;
import androidx.appcompat.app.AlertDialog;
import app.articles.SessionStorage;
import app.fingerprint2.FingerprintService;
import app.fingerprint2.PinService;
import appsettings.UserSession;
import backend.BackendServer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;
import ru.s7.btoaintouch.features.auth_login.presentation.LoginActivity;
import ru.s7.btoaintouch.presentation.auth.fingerprint.FingerprintSetupActivity;
import ru.s7.btoaintouch.presentation.main.MainActivity;
import testing.App;
import testing.AppRunner;

@RunWith(AppRunner.class)
public class AuthJobsTest {
    @Rule
    public final TemporaryFolder folder = new TemporaryFolder();
    private BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        backend = App.backend(Paths.get("stubs/backend"));
        backend.start();
    }

    @After
    public void stopBackend() {
        // Every test has a back end from startBackend; a test that replaces it leaves the new one
        // in the field to be stopped.
        backend.stop();
    }

    // Skipping sign-in opens the main screen for a reader without an account.
    @Test
    public void skipSignInOpensTheMainScreen() throws Exception {
        Activity login = openLogin();
        login.findViewById(R.id.skip_button).performClick();
        assertTrue(next(login) instanceof MainActivity);
        assertFalse(resolve(SessionStorage.class).isSignedIn());
    }

    // A failed sign-in shows the error dialog: Retry tries again and keeps the login screen; Back closes the app.
    @Test
    public void loginErrorRetryKeepsTheLoginScreen() throws Exception {
        // The sign-in service knows a user without a name, whose token the app cannot read.
        backend.stop();
        Path data = App.backendData(folder.getRoot().toPath());
        // Drops the name of the user petrova; if the stub text does not match exactly, nothing
        // changes and no error dialog appears.
        Files.writeString(data.resolve("data.json"), Files.readString(data.resolve("data.json"))
                .replace("{\"login\": \"petrova\", \"name\": \"Anna Petrova\",", "{\"login\": \"petrova\","));
        backend = App.backend(data);
        backend.start();
        Activity login = openLogin();
        App.signIn(login, "petrova");
        // Sign-in runs asynchronously, so the test waits for the dialog to show.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Retry fails again on the same data and shows a new dialog, so the test waits for one
        // other than the first.
        waitUntil(() -> ShadowDialog.getLatestDialog() != dialog && ShadowDialog.getLatestDialog().isShowing());
        assertFalse(login.isFinishing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(login.isFinishing());
    }

    // Signing in with the stand-in's code saves the credentials and opens PIN setup, where a repeat that
    // differs starts over with an error and a matching one saves the PIN.
    @Test
    public void signInWithCodeThenSetPinWithOneMismatch() throws Exception {
        Activity login = openLogin();
        App.signIn(login, "ivanov");
        Activity pin = next(login);
        assertTrue(resolve(SessionStorage.class).isSignedIn());
        assertEquals("Ivan Ivanov", resolve(UserSession.class).getDisplayName());
        assertEquals(pin.getString(R.string.pin_setup_title), text(pin, R.id.tv_label));
        // 1234 and then 5678 differ, so setup starts over at its first title with the mismatch
        // error.
        type(pin, "1234", R.string.pin_setup_repeat_title);
        type(pin, "5678", R.string.pin_setup_title);
        assertEquals(pin.getString(R.string.pin_mismatch), text(pin, R.id.tv_error));
        type(pin, "4321", R.string.pin_setup_repeat_title);
        type(pin, "4321", 0);
        assertTrue(next(pin) instanceof MainActivity);
        assertTrue(resolve(PinService.class).checkPin("4321"));
    }

    // With a fingerprint sensor, PIN setup after sign-in offers fingerprint login; turning it on leads to the main screen.
    @Test
    public void fingerprintOfferAfterPinSetupLeadsToTheMainScreen() throws Exception {
        App.fingerprintSensor(1);
        Activity offer = signedInWithPin("ivanov", "1234");
        assertTrue(offer instanceof FingerprintSetupActivity);
        offer.findViewById(R.id.b_turn_on).performClick();
        assertTrue(next(offer) instanceof MainActivity);
        assertTrue(resolve(FingerprintService.class).isEnabled());
    }

    // On the first start's offer without an enrolled fingerprint, "Turn on" asks to set one up; after Cancel
    // there, "Not now" still leads on to the main screen.
    @Test
    public void fingerprintOfferWithoutEnrolledFingerprintLeadsOnAfterCancel() throws Exception {
        // On the first start without sign-in, the launch leads to the fingerprint offer.
        Activity offer = next(launch());
        offer.findViewById(R.id.b_turn_on).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        offer.findViewById(R.id.tv_turn_off).performClick();
        assertTrue(next(offer) instanceof MainActivity);
        assertFalse(resolve(FingerprintService.class).isEnabled());
    }

    // The locked app asks for the PIN: a wrong one shows the attempts left, the right one opens the main
    // screen; five wrong ones send the user to sign in.
    @Test
    public void unlockWithPin() throws Exception {
        signedInWithPin("ivanov", "1234");
        Activity pin = lockedStart();
        type(pin, "1111", 0);
        // Five attempts in all: one wrong PIN leaves 4.
        waitUntil(() -> text(pin, R.id.tv_error).equals(pin.getString(R.string.pin_wrong, 4)));
        type(pin, "1234", 0);
        assertTrue(next(pin) instanceof MainActivity);
        Activity again = lockedStart();
        // The right PIN restarted the count: wrong PINs leave 4, 3, 2 and 1 attempts, and the last
        // one has its own message.
        for (int left = 4; left > 0; left--) {
            type(again, "0000", 0);
            String error = again.getString(left == 1 ? R.string.pin_wrong_last_attempt : R.string.pin_wrong, left);
            waitUntil(() -> text(again, R.id.tv_error).equals(error));
        }
        // The fifth wrong PIN wipes the PIN and sends the user to sign in.
        type(again, "0000", 0);
        assertTrue(next(again) instanceof LoginActivity);
        assertFalse(resolve(PinService.class).hasPin());
    }

    // "Forgot PIN" on the lock screen wipes the PIN and signs the user out to the login screen.
    @Test
    public void forgotPinSignsOut() throws Exception {
        signedInWithPin("ivanov", "1234");
        Activity pin = lockedStart();
        pin.findViewById(R.id.tv_reset).performClick();
        assertTrue(next(pin) instanceof LoginActivity);
        assertFalse(resolve(PinService.class).hasPin());
        assertFalse(resolve(SessionStorage.class).isLoginCompleted());
    }

    // A new start of the app's process finds it locked (the unlocked mark lives in memory); returns the PIN screen.
    private static Activity lockedStart() {
        resolve(PinService.class).setUnlocked(false);
        Activity pin = next(launch());
        assertEquals(pin.getString(R.string.pin_login_title), text(pin, R.id.tv_label));
        return pin;
    }
}
