/*
 * Checked navigation error that only passes its message on to NavigationException.
 */
package app.navigation;

public class ArgumentException extends NavigationException {
	public ArgumentException(String message) {
		super(message);
	}
}
