/*
 * Implements every ActivityListener callback as an empty method, so callers can invoke any of them
 * without checks; it backs ActivityListener.NO_OP.
 */
package app.lifecycle;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public class NoOpActivityListener implements ActivityListener {

    @Override
    public void onActivityCreated(Activity activity) {

    }

    @Override
    public void onFragmentPreAttached(FragmentManager manager, Fragment fragment, Fragment parentFragment) {
    }

    @Override
    public void onFragmentPrimaryNavigationChanged(Fragment oldFragment, Fragment newFragment) {

    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivityNewIntent(Activity activity, Intent intent) {

    }

    @Override
    public boolean isBackStackEnabled() {
        // Back stack handling is always reported as disabled.
        return false;
    }

    @Override
    public Bundle saveActivityState(Activity activity) {
        // Returns null rather than an empty Bundle, so callers must handle the case where no state
        // is saved.
        return null;
    }
}
