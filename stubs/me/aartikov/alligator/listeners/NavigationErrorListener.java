// Stand-in for the Alligator navigation library (no registry serves it), written from the app's callers.
package me.aartikov.alligator.listeners;

import app.navigation.NavigationException;

public interface NavigationErrorListener {
	void onNavigationError(NavigationException exception);
}
