/*
 * Supplies an AnalyticsTracker as a new NullAnalyticsTracker on each call. With no dependencies,
 * it keeps no module and is shared through INSTANCE.
 */
package app.di3;

import app.arguments.Arguments;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.analytics.AnalyticsTracker;
import app.analytics.stub.NullAnalyticsTracker;

final class NullAnalyticsTrackerFactory extends Lambda<AnalyticsTracker> implements Function1<Arguments, AnalyticsTracker> {
    public static final NullAnalyticsTrackerFactory INSTANCE = new NullAnalyticsTrackerFactory();

    NullAnalyticsTrackerFactory() {
        super(1);
    }

    @Override
    public final AnalyticsTracker invoke(Arguments it) {
        // This only rejects null; the value is not read.
        Intrinsics.checkNotNullParameter(it, "it");
        return new NullAnalyticsTracker();
    }
}
