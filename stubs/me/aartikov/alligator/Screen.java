// Stand-in for the Alligator navigation library (no registry serves it), written from the app's callers.
package me.aartikov.alligator;

/** Marker for a screen; screens are Serializable and travel in intent extras and fragment arguments. */
public interface Screen {
}
