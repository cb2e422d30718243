package testing;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.net.Uri;
import android.os.Looper;
import android.os.Parcel;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.TextView;
import androidext.ComponentCallbacksKt;
import app.arguments.ArgumentsKt;
import backend.BackendServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.function.BooleanSupplier;
import kotlin.jvm.internal.Reflection;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;
import ru.s7.btoaintouch.R;

/**
 * The app as a user meets it in Robolectric: activities started as Android starts them, and the
 * stand-in back end on the port that the app's prod setting names.
 */
public final class App {
    /**
     * Weak keys, so activities from earlier tests are not kept alive. Only activities started by
     * start() have a controller; the lifecycle helpers below throw NullPointerException for any
     * other activity.
     */
    private static final Map<Activity, ActivityController<? extends Activity>> CONTROLLERS = new WeakHashMap<>();

    private App() {
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    public static <T> T resolve(Class<T> type) {
        return resolve("", type);
    }

    public static <T> T resolve(String name, Class<T> type) {
        return ComponentCallbacksKt.getKoin(app()).resolveInstance(name, Reflection.getOrCreateKotlinClass(type), null, ArgumentsKt.factory());
    }

    public static void idle() {
        // Runs the tasks already queued on the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    // Runs the main looper while background work (network, database) goes on, until the condition holds.
    public static void waitUntil(BooleanSupplier condition) {
        // A 10 s deadline; a check may finish up to one 20 ms sleep after it.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            // Idles before every check, so results posted back from background threads reach the
            // main thread.
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("condition not met in 10 s", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    // Starts the activity the intent names, as Android would (the intent goes through a Parcel), and lets it settle.
    public static Activity start(Intent sent) {
        // The round trip through a Parcel makes extras that are not parcelable fail here as on a
        // device, and gives the activity its own copy.
        Parcel parcel = Parcel.obtain();
        sent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent intent = Intent.CREATOR.createFromParcel(parcel);
        try {
            // The intent must name a component explicitly, or getComponent() is null. setup() runs
            // create, start and resume.
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
            // Registered so that over, leave, rotate, close and returnTo can drive its lifecycle.
            CONTROLLERS.put(controller.get(), controller);
            idle();
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public static Activity launch() {
        return start(app().getPackageManager().getLaunchIntentForPackage(app().getPackageName()));
    }

    // Waits for the activity to start another one, and starts that.
    public static Activity next(Activity from) {
        Intent[] started = new Intent[1];
        // The array holds the intent, because a lambda cannot assign a local.
        // getNextStartedActivity() removes the intent it returns, so it is kept at once.
        waitUntil(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        return start(started[0]);
    }

    // Opens the screen that `below` starts on top of itself; Android pauses `below` before the new screen
    // starts and stops it once that shows (Robolectric leaves it running).
    public static Activity over(Activity below) {
        // peek leaves the intent in place for next() to take.
        waitUntil(() -> shadowOf(below).peekNextStartedActivity() != null);
        // The pause comes before the new screen starts, as on a device.
        CONTROLLERS.get(below).pause();
        Activity top = next(below);
        CONTROLLERS.get(below).stop();
        return top;
    }

    // Another app's screen opened on top of the activity: Android pauses and stops it.
    public static void leave(Activity below) {
        CONTROLLERS.get(below).pause().stop();
    }

    // The device turned: Android destroys the activity and makes it anew, keeping its view models.
    public static Activity rotate(Activity activity) {
        // recreate() yields a new activity, so the old key is removed and the new one stored.
        ActivityController<? extends Activity> controller = CONTROLLERS.remove(activity).recreate();
        CONTROLLERS.put(controller.get(), controller);
        idle();
        return controller.get();
    }

    // The activity finished and destroyed, as after the user leaves it for good.
    public static void close(Activity activity) {
        // Finished before it is destroyed, so the destroy is a real exit and not a configuration
        // change.
        activity.finish();
        CONTROLLERS.get(activity).pause().stop().destroy();
        idle();
    }

    // Back on `below` once the screen on top of it has finished: Android restarts and resumes it.
    public static void returnTo(Activity below) {
        CONTROLLERS.get(below).restart().resume();
        idle();
    }

    // A fingerprint sensor on the device, with the given number of enrolled fingerprints.
    public static void fingerprintSensor(int enrolled) {
        // Without the feature flag the app would see no sensor, whatever the shadow says.
        shadowOf(app().getPackageManager()).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true);
        ShadowFingerprintManager sensor = Shadow.extract(app().getSystemService(FingerprintManager.class));
        sensor.setIsHardwareDetected(true);
        sensor.setDefaultFingerprints(enrolled);
    }

    // The first start with the fingerprint offer declined: the main screen.
    public static Activity mainScreen() {
        // Launch, the fingerprint offer, and declining it.
        Activity offer = next(launch());
        offer.findViewById(R.id.tv_turn_off).performClick();
        return next(offer);
    }

    // The main screen's Settings tab and its "log in" button: the login screen.
    public static Activity openLogin() {
        Activity main = mainScreen();
        main.findViewById(R.id.ll_bottom_navigation_settings).performClick();
        idle();
        main.findViewById(R.id.b_login).performClick();
        // The login screen opens over the main screen, so the main screen is paused and stopped.
        return over(main);
    }

    // Signs the user in from the first start and sets the PIN; returns the screen that follows PIN setup.
    public static Activity signedInWithPin(String user, String digits) throws IOException {
        Activity login = openLogin();
        signIn(login, user);
        Activity pin = next(login);
        // The first entry is confirmed by the label changing to the repeat prompt. After the
        // second, next() waits for the following screen.
        type(pin, digits, R.string.pin_setup_repeat_title);
        type(pin, digits, 0);
        return next(pin);
    }

    // Taps the digits on the PIN keypad; with a label given, waits for the screen to show it.
    public static void type(Activity pin, String digits, int label) {
        int[] keys = {R.id.tv_pin_0, R.id.tv_pin_1, R.id.tv_pin_2, R.id.tv_pin_3, R.id.tv_pin_4, R.id.tv_pin_5, R.id.tv_pin_6, R.id.tv_pin_7, R.id.tv_pin_8, R.id.tv_pin_9};
        for (char digit : digits.toCharArray()) {
            // Only the characters 0 to 9 are handled; any other character indexes outside the
            // array and throws.
            pin.findViewById(keys[digit - '0']).performClick();
        }
        idle();
        if (label != 0) {
            waitUntil(() -> text(pin, R.id.tv_label).equals(pin.getString(label)));
        }
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    // The stand-in's data folder copied into dir, for a test to edit.
    public static Path backendData(Path dir) throws IOException {
        // Relative to the working directory. The copy is flat, and the target must not already
        // hold these files.
        try (DirectoryStream<Path> files = Files.newDirectoryStream(Paths.get("stubs/backend"))) {
            for (Path file : files) {
                Files.copy(file, dir.resolve(file.getFileName()));
            }
        }
        return dir;
    }

    // The stand-in back end on the prod setting's port, over the given data directory; not yet started.
    public static BackendServer backend(Path dir) throws IOException {
        // The port comes from the prod URL.
        return new BackendServer(Uri.parse(app().getString(R.string.prod)).getPort(), dir, 300);
    }

    // Signs the user in on the login screen: posts the stand-in's page that the WebView was sent to,
    // and hands the redirect with its code to the screen's own WebViewClient.
    public static void signIn(Activity login, String user) throws IOException {
        WebView webView = login.findViewById(R.id.web_view);
        waitUntil(() -> shadowOf(webView).getLastLoadedUrl() != null);
        HttpURLConnection connection = (HttpURLConnection) new URL(shadowOf(webView).getLastLoadedUrl()).openConnection();
        // The redirect is not followed, so its Location, which carries the code, can be read.
        connection.setInstanceFollowRedirects(false);
        // Turning on output makes this a POST.
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            // Sent without form encoding, so only plain logins work.
            out.write(("username=" + user).getBytes(StandardCharsets.UTF_8));
        }
        // Reading the header sends the request.
        String location = connection.getHeaderField("Location");
        assertNotNull("no redirect for " + user, location);
        // Looks like a main-frame redirect made without a user gesture.
        WebResourceRequest redirect = new WebResourceRequest() {
            public Uri getUrl() {
                return Uri.parse(location);
            }

            public boolean isForMainFrame() {
                return true;
            }

            public boolean isRedirect() {
                return true;
            }

            public boolean hasGesture() {
                return false;
            }

            public String getMethod() {
                return "GET";
            }

            public Map<String, String> getRequestHeaders() {
                return Map.of();
            }
        };
        // The screen's client must take the redirect itself (true) instead of letting the WebView
        // load it.
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, redirect));
    }
}
