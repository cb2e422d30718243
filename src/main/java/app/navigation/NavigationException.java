/*
 * Abstract checked base for the navigation errors; it only stores the message.
 */
package app.navigation;

public abstract class NavigationException extends Exception {
	public NavigationException(String message) {
		super(message);
	}
}
