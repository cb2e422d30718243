/*
 * Sends tracker events to Firebase Analytics, using the stored context to turn string resources
 * into screen titles, event names and parameter keys. Login and logout each build one pair: its
 * key comes from a string resource and its value is the login. They pass that pair to logEvent,
 * which packs the pairs into a Bundle. Screen tracking and logEvent do nothing when the resource
 * id is null.
 */
package app.analytics;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import ru.s7.btoaintouch.R;

public final class FirebaseAnalyticsTracker implements AnalyticsTracker {

    private final FirebaseAnalytics analytics;
    private final Context context;

    public FirebaseAnalyticsTracker(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        // The Firebase instance is fetched once and kept in a final field for every later call.
        FirebaseAnalytics instance = FirebaseAnalytics.getInstance(context);
        Intrinsics.checkNotNullExpressionValue(instance, "getInstance(context)");
        this.analytics = instance;
    }

    @Override
    public void trackScreen(FragmentActivity activity, Integer titleId) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // A null title id means the screen is not reported at all.
        if (titleId != null) {
            int titleResId = titleId.intValue();
            // The screen name is the localized title, and the class override is the activity's
            // simple class name; for example, an activity class MainActivity is reported as
            // MainActivity.
            this.analytics.setCurrentScreen(activity, this.context.getString(titleResId), activity.getClass().getSimpleName());
        }
    }

    @Override
    public void trackLogout(String login) {
        Intrinsics.checkNotNullParameter(login, "login");
        String usernameKey =  this.context.getString(R.string.event_logout_success);
        Intrinsics.checkNotNullExpressionValue(usernameKey, "context.getString(R.string.event_logout_success)");
        this.logEvent(R.string.event_logout, new Pair<>(usernameKey, login));

    }

    @Override
    public void setAuthorized(boolean isAuthorized) {
        // The property value is the text form of the boolean, so it is either true or false.
        String authorizedKey = "authorized";

        String authorizedValue = String.valueOf(isAuthorized);

        this.analytics.setUserProperty(authorizedKey, authorizedValue);
    }

    @Override
    public void trackLogin(String login) {
        Intrinsics.checkNotNullParameter(login, "login");
        String usernameKey = context.getString(R.string.event_login_success);
        Intrinsics.checkNotNullExpressionValue(usernameKey, "context.getString(R.string.event_login_success)");
        this.logEvent(R.string.event_login, new Pair<>(usernameKey, login));
    }

    public void logEvent(Integer eventNameResId, Pair<String, String>... params) {
        Intrinsics.checkNotNullParameter(params, "params");
        if (eventNameResId != null) {
            int eventNameId = eventNameResId.intValue();
            Bundle bundle = new  Bundle();
            for (Pair<String, String> pair : params) {
                // Each pair becomes one string entry; if a key repeats, the later value wins
                // because Bundle.putString overwrites.
                bundle.putString(pair.getFirst(), pair.getSecond());
            }
            this.analytics.logEvent(this.context.getString(eventNameId), bundle);
        }
    }
}
