// Stand-in for the Alligator navigation library (no registry serves it), written from the app's callers.
package me.aartikov.alligator;

/** Marker for the result a screen returns. */
public interface ScreenResult {
}
