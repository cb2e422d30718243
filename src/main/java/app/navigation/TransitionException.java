/*
 * Checked navigation error that only passes its message on to NavigationException.
 */
package app.navigation;

public class TransitionException extends NavigationException {
	public TransitionException(String message) {
		super(message);
	}
}
