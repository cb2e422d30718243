// Stand-in for the Alligator navigation library (no registry serves it), written from the app's callers.
package me.aartikov.alligator.navigationfactories;

import me.aartikov.alligator.Screen;
import me.aartikov.alligator.screenimplementations.ScreenImplementation;

/** Tells how a screen class is shown; null for a screen class that is not registered. */
public interface NavigationFactory {
	ScreenImplementation getScreenImplementation(Class<? extends Screen> screenClass);
}
