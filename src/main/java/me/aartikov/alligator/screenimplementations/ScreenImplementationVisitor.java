/*
 * There is one visit overload per screen implementation kind; only the activity and fragment
 * overloads may throw the checked navigation exceptions.
 */
package me.aartikov.alligator.screenimplementations;

public interface ScreenImplementationVisitor<R> {
	R visit(DialogFragmentScreenImplementation element);
	R visit(ActivityScreenImplementation element) throws app.navigation.RouteException;
	R visit(FragmentScreenImplementation element) throws app.navigation.ScreenStateException, app.navigation.TransitionException;
}
