// Stand-in for the Alligator navigation library (no registry serves it), written from the app's callers.
package me.aartikov.alligator.functions;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import java.io.Serializable;

import me.aartikov.alligator.Screen;

/** Creates a fragment of the given class with the screen in its arguments, and reads the screen back. */
public class FragmentConverter<ScreenT extends Screen> {
	private static final String KEY_SCREEN = "me.aartikov.alligator.KEY_SCREEN";

	private final Class<? extends Fragment> fragmentClass;

	public FragmentConverter(Class<? extends Fragment> fragmentClass) {
		this.fragmentClass = fragmentClass;
	}

	public Fragment createFragment(Screen screen) {
		Fragment fragment;
		try {
			fragment = fragmentClass.getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("Can't create " + fragmentClass.getSimpleName(), e);
		}
		Bundle arguments = new Bundle();
		arguments.putSerializable(KEY_SCREEN, (Serializable) screen);
		fragment.setArguments(arguments);
		return fragment;
	}

	@SuppressWarnings("unchecked")
	public ScreenT getScreen(Fragment fragment, Class<? extends Screen> screenClass) {
		return (ScreenT) screenClass.cast(fragment.requireArguments().getSerializable(KEY_SCREEN));
	}
}
