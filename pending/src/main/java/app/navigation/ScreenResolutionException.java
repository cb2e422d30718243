package app.navigation;

import screens.NavigationEvent;

/**
 * Thrown when no activity can be resolved for a navigation event; the message names the event's
 * class.
 */
public class ScreenResolutionException extends NavigationException {
	private NavigationEvent screen;

	public ScreenResolutionException(NavigationEvent screen) {
		super("Failed to resolve an activity for a screen " + screen.getClass().getSimpleName());
		this.screen = screen;
	}
}
