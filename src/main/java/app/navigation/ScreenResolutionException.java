/*
 * Checked navigation error whose message names the screen's class. A null screen fails while that
 * message is built.
 */
package app.navigation;

import me.aartikov.alligator.Screen;

public class ScreenResolutionException extends NavigationException {
	private Screen screen;

	public ScreenResolutionException(Screen screen) {
		super("Failed to resolve an activity for a screen " + screen.getClass().getSimpleName());
		this.screen = screen;
	}
}
