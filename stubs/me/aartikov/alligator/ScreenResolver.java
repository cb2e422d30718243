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

/** Gives an activity or fragment the screen it was opened with; null when it was not opened by a navigator. */
public class ScreenResolver {
	private final NavigationFactory navigationFactory;
	private final ScreenClassHelper screenClassHelper = new ScreenClassHelper();

	public ScreenResolver(NavigationFactory navigationFactory) {
		this.navigationFactory = navigationFactory;
	}

	public Screen getScreen(Activity activity) {
		Class<? extends Screen> screenClass = screenClassHelper.getScreenClass(activity);
		return screenClass == null ? null : implementation(screenClass, ActivityScreenImplementation.class).getScreen(activity);
	}

	public Screen getScreen(DialogFragment dialogFragment) {
		Class<? extends Screen> screenClass = screenClassHelper.getScreenClass(dialogFragment);
		return screenClass == null ? null : implementation(screenClass, DialogFragmentScreenImplementation.class).getScreen(dialogFragment);
	}

	public Screen getScreen(Fragment fragment) {
		Class<? extends Screen> screenClass = screenClassHelper.getScreenClass(fragment);
		return screenClass == null ? null : implementation(screenClass, FragmentScreenImplementation.class).getScreen(fragment);
	}

	private <T extends ScreenImplementation> T implementation(Class<? extends Screen> screenClass, Class<T> kind) {
		ScreenImplementation implementation = navigationFactory.getScreenImplementation(screenClass);
		if (!kind.isInstance(implementation)) {
			throw new IllegalArgumentException("No " + kind.getSimpleName() + " registered for screen class " + screenClass);
		}
		return kind.cast(implementation);
	}
}
