/*
 * Answers whether the given feature flag is currently on.
 */
package app.feature;

public interface FeatureProvider {

    boolean isEnabled(AppFeature feature);
}
