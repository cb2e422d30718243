/*
 * A screen implementation hands itself to a visitor and returns whatever that visitor's matching
 * overload produces.
 */
package me.aartikov.alligator.screenimplementations;

public interface ScreenImplementation {
	<R> R accept(ScreenImplementationVisitor<R> visitor) throws app.navigation.RouteException, app.navigation.ScreenStateException, app.navigation.TransitionException;
}
