/*
 * Reports screen views, login and logout events, and authorization state to analytics.
 */
package app.analytics;

import androidx.fragment.app.FragmentActivity;

public interface AnalyticsTracker {
	void trackScreen(FragmentActivity activity, Integer titleId);

	void trackLogout(String username);

	void setAuthorized(boolean isAuthorized);

	void trackLogin(String username);
}
