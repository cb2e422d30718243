package app.analytics.stub;

/**
 * Tracker type with no members of its own.
 */
public final class NullAnalyticsTracker implements StubTracker {
}
