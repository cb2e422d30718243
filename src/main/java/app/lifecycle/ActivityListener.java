/*
 * Declares callbacks for activity creation, start, stop and new intents, fragment pre-attach and
 * primary-navigation changes. It also declares two queries: whether back stack handling is
 * enabled, and which Bundle to save for an activity.
 */
package app.lifecycle;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public interface ActivityListener {

    /**
     * Shared do-nothing instance for places that need a listener but want no behaviour.
     */
    ActivityListener NO_OP = new NoOpActivityListener();

    void onActivityCreated(Activity activity);

    void onFragmentPreAttached(FragmentManager manager, Fragment fragment, Fragment parentFragment);

    void onFragmentPrimaryNavigationChanged(Fragment oldFragment, Fragment newFragment);

    void onActivityStarted(Activity activity);

    void onActivityStopped(Activity activity);

    void onActivityNewIntent(Activity activity, Intent intent);

    boolean isBackStackEnabled();

    Bundle saveActivityState(Activity activity);
}
