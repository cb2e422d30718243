/*
 * Binds one Screen class to a converter that builds Fragments and reads screens back from them.
 * createFragment checks that the screen is the registered class or a subclass of it, lets the
 * converter build the fragment, then records the screen's concrete class on it through
 * ScreenClassHelper. getScreen rebuilds a screen from a fragment using the registered class.
 * accept dispatches to the visitor's Fragment overload.
 */
package me.aartikov.alligator.screenimplementations;

import androidx.fragment.app.Fragment;

import app.navigation.ScreenStateException;
import app.navigation.TransitionException;
import me.aartikov.alligator.Screen;
import me.aartikov.alligator.ScreenResult;
import me.aartikov.alligator.functions.FragmentConverter;
import me.aartikov.alligator.helpers.ScreenClassHelper;

public class FragmentScreenImplementation implements ScreenImplementation {
	private Class<? extends Screen> screenClass;
	private FragmentConverter<? extends Screen> converter;
	private Class<? extends ScreenResult> screenResultClass;
	private ScreenClassHelper screenClassHelper;

	public FragmentScreenImplementation(Class<? extends Screen> screenClass, FragmentConverter<? extends Screen> converter, Class<? extends ScreenResult> screenResultClass, ScreenClassHelper screenClassHelper) {
		this.screenClass = screenClass;
		this.converter = converter;
		this.screenResultClass = screenResultClass;
		this.screenClassHelper = screenClassHelper;
	}

	private void checkScreenClass(Class<? extends Screen> screenType) {
		// isAssignableFrom lets subclasses of the registered class through, while any other Screen
		// type throws IllegalArgumentException before a fragment is built.
		if (!screenClass.isAssignableFrom(screenType))
			throw new IllegalArgumentException("Invalid screen class " + screenType.getSimpleName() + ". Expected " + screenClass.getSimpleName());
	}

	@Override
	public <R> R accept(ScreenImplementationVisitor<R> visitor) throws ScreenStateException, TransitionException {
		return visitor.visit(this);
	}

	public Fragment createFragment(Screen screen) {
		checkScreenClass(screen.getClass());
		Fragment fragment = converter.createFragment(screen);
		// The concrete class is stored on the fragment after the converter has built it, so the
		// fragment carries the exact screen type it was made for.
		screenClassHelper.putScreenClass(fragment, screen.getClass());
		return fragment;
	}

	public Screen getScreen(Fragment fragment) {
		return converter.getScreen(fragment, screenClass);
	}

	public Class<? extends ScreenResult> getScreenResultClass() {
		return screenResultClass;
	}
}
