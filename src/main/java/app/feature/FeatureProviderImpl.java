/*
 * Reads feature flags from stored preferences. Dependencies are checked first, recursively, and
 * any disabled dependency turns the feature off. Otherwise the stored boolean under the enum
 * constant's name decides, falling back to the enum's default.
 */
package app.feature;

import android.content.Context;
import app.ui.extensions.PrefsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Checks feature flags; a feature is enabled only when all of its dependencies are enabled too.
 */
public final class FeatureProviderImpl implements FeatureProvider {

    private final Context context;

    public FeatureProviderImpl(final Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    @Override
    public boolean isEnabled(final AppFeature feature) {
        Intrinsics.checkNotNullParameter(feature, "appFeature");
        // Checks each dependency depth-first and stops at the first disabled one, so the feature's
        // own preference is read only when every dependency is on.
        for (final AppFeature dependency : feature.getDependencies()) {
            if (!isEnabled(dependency)) {
                return false;
            }
        }
        // The key is the enum constant's name, so renaming a constant stops reading the previously
        // stored value and falls back to the default.
        return PrefsKt.getBooleanPref(context, feature.name(), feature.isEnabledByDefault(),
                "FEATURE_PREFS_KEY");
    }
}
