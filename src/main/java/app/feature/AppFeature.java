/*
 * Feature flags, each with a description, a default on/off state and the features it depends on.
 * The two-argument constructor gives a flag no dependencies.
 */
package app.feature;

import java.util.List;
import kotlin.collections.CollectionsKt;

public enum AppFeature {
    /**
     * Off by default and without dependencies, so only its stored preference can turn it on.
     */
    SHARE_ARTICLE_DETAIL("Enables news detail sharing", false);

    private final String description;
    private final boolean enabledByDefault;

    private final List<AppFeature> dependencies;

    AppFeature(final String description, final boolean enabledByDefault,
               final List<AppFeature> dependencies) {
        this.description = description;
        this.enabledByDefault = enabledByDefault;
        this.dependencies = dependencies;
    }

    AppFeature(final String description, final boolean enabledByDefault) {
        this(description, enabledByDefault, CollectionsKt.emptyList());
    }

    public final boolean isEnabledByDefault() {
        return enabledByDefault;
    }

    public final List<AppFeature> getDependencies() {
        return dependencies;
    }
}
