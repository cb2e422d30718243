/*
 * Checked navigation error that only passes its message on to NavigationException.
 */
package app.navigation;

public class RouteException extends NavigationException {
	public RouteException(String message) {
		super(message);
	}
}
