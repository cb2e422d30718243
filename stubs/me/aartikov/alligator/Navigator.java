// Stand-in for the Alligator navigation library (no registry serves it), written from the app's callers.
package me.aartikov.alligator;

public interface Navigator {
	void goForward(Screen screen);

	void goBack();

	void replace(Screen screen);

	void reset(Screen screen);

	void switchTo(Screen screen);
}
