// Stand-in for the Alligator navigation library (no registry serves it), written from the app's callers.
package me.aartikov.alligator;

import android.app.Activity;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import me.aartikov.alligator.helpers.ScreenClassHelper;
import me.aartikov.alligator.navigationfactories.NavigationFactory;
import me.aartikov.alligator.screenimplementations.ActivityScreenImplementation;
import me.aartikov.alligator.screenimplementations.DialogFragmentScreenImplementation;
import me.aartikov.alligator.screenimplementations.FragmentScreenImplementation;
import me.aartikov.alligator.screenimplementations.ScreenImplementation;

/** Gives an activity or fragment the screen it was opened with. */
public class ScreenResolver {
	private final NavigationFactory navigationFactory;
	private final ScreenClassHelper screenClassHelper = new ScreenClassHelper();

	public ScreenResolver(NavigationFactory navigationFactory) {
		this.navigationFactory = navigationFactory;
	}

	public Screen getScreen(Activity activity) {
		return implementation(screenClassHelper.getScreenClass(activity), ActivityScreenImplementation.class).getScreen(activity);
	}

	public Screen getScreen(DialogFragment dialogFragment) {
		return implementation(screenClassHelper.getScreenClass(dialogFragment), DialogFragmentScreenImplementation.class).getScreen(dialogFragment);
	}

	public Screen getScreen(Fragment fragment) {
		return implementation(screenClassHelper.getScreenClass(fragment), FragmentScreenImplementation.class).getScreen(fragment);
	}

	private <T extends ScreenImplementation> T implementation(Class<? extends Screen> screenClass, Class<T> kind) {
		ScreenImplementation implementation = navigationFactory.getScreenImplementation(screenClass);
		if (!kind.isInstance(implementation)) {
			throw new IllegalArgumentException("No " + kind.getSimpleName() + " registered for screen class " + screenClass);
		}
		return kind.cast(implementation);
	}
}
