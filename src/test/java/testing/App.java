package testing;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.Parcel;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import androidext.ComponentCallbacksKt;
import app.arguments.ArgumentsKt;
import backend.BackendServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.Map;
import java.util.function.BooleanSupplier;
import kotlin.jvm.internal.Reflection;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;
import ru.s7.btoaintouch.R;

/**
 * The app as a user meets it in Robolectric: activities started as Android starts them, and the
 * stand-in back end on the port that the app's prod setting names.
 */
public final class App {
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
        shadowOf(Looper.getMainLooper()).idle();
    }

    // Runs the main looper while background work (network, database) goes on, until the condition holds.
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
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
        Parcel parcel = Parcel.obtain();
        sent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent intent = Intent.CREATOR.createFromParcel(parcel);
        try {
            Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            idle();
            return activity;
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
        waitUntil(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        return start(started[0]);
    }

    // The stand-in back end on the prod setting's port, over the given data directory; not yet started.
    public static BackendServer backend(Path dir) throws IOException {
        return new BackendServer(Uri.parse(app().getString(R.string.prod)).getPort(), dir, 300);
    }

    // Signs the user in on the login screen: posts the stand-in's page that the WebView was sent to,
    // and hands the redirect with its code to the screen's own WebViewClient.
    public static void signIn(Activity login, String user) throws IOException {
        WebView webView = login.findViewById(R.id.web_view);
        waitUntil(() -> shadowOf(webView).getLastLoadedUrl() != null);
        HttpURLConnection connection = (HttpURLConnection) new URL(shadowOf(webView).getLastLoadedUrl()).openConnection();
        connection.setInstanceFollowRedirects(false);
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(("username=" + user).getBytes(StandardCharsets.UTF_8));
        }
        String location = connection.getHeaderField("Location");
        assertNotNull("no redirect for " + user, location);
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
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, redirect));
    }

    // Brings back an activity that started another, as Android does when the other one finishes: it
    // was stopped behind it, and now restarts and resumes (the calls of Robolectric's ActivityController).
    public static void resume(Activity activity) {
        ReflectionHelpers.callInstanceMethod(Activity.class, activity, "performPause");
        ReflectionHelpers.callInstanceMethod(Activity.class, activity, "performStop", ClassParameter.from(boolean.class, false), ClassParameter.from(String.class, "stop"));
        ReflectionHelpers.callInstanceMethod(Activity.class, activity, "performRestart", ClassParameter.from(boolean.class, true));
        ReflectionHelpers.callInstanceMethod(Activity.class, activity, "performResume", ClassParameter.from(boolean.class, false), ClassParameter.from(String.class, "resume"));
        idle();
    }
}
