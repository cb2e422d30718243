/*
 * Implements the tracker interface with empty methods, so code can call it wherever analytics must
 * not be sent, and each call returns with no effect.
 */
package app.analytics.stub;

import androidx.fragment.app.FragmentActivity;

import app.analytics.AnalyticsTracker;

/**
 * Tracker that records nothing.
 */
public final class NullAnalyticsTracker implements AnalyticsTracker {
    @Override
    public void trackScreen(FragmentActivity activity, Integer titleId) {
    }

    @Override
    public void trackLogout(String username) {
    }

    @Override
    public void setAuthorized(boolean isAuthorized) {
    }

    @Override
    public void trackLogin(String username) {
    }
}
