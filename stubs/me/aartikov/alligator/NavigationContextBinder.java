// Stand-in for the Alligator navigation library (no registry serves it), written from the app's callers.
package me.aartikov.alligator;

public interface NavigationContextBinder {
	void bind(NavigationContext navigationContext);

	void unbind();
}
