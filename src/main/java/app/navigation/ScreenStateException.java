/*
 * Checked navigation error that only passes its message on to NavigationException.
 */
package app.navigation;

public class ScreenStateException extends NavigationException {
	public ScreenStateException(String message) {
		super(message);
	}
}
