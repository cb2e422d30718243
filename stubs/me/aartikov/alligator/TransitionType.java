// Stand-in for the Alligator navigation library (no registry serves it), written from the app's callers.
package me.aartikov.alligator;

/** The kind of move between two screens, one per Navigator command. */
public enum TransitionType {
	FORWARD, BACK, REPLACE, RESET, SWITCH
}
