// Stand-in for the Alligator navigation library (no registry serves it), written from the app's callers.
package me.aartikov.alligator.screenswitchers;

import app.navigation.NavigationException;
import me.aartikov.alligator.Screen;

/** Switches between screens that live side by side, such as tabs. */
public interface ScreenSwitcher {
	void switchTo(Screen screen) throws NavigationException;
}
