/*
 * Binds one Screen class to a converter that builds DialogFragments and reads screens back from
 * them. createDialogFragment first checks the screen type, then builds the fragment and records
 * the screen's concrete class on it through ScreenClassHelper. getScreen asks the converter to
 * rebuild a screen from a fragment using the registered class. accept hands this object to a
 * visitor, so callers reach the dialog-specific methods without casting.
 */
package me.aartikov.alligator.screenimplementations;

import androidx.fragment.app.DialogFragment;

import me.aartikov.alligator.Screen;
import me.aartikov.alligator.ScreenResult;
import me.aartikov.alligator.functions.DialogFragmentConverter;
import me.aartikov.alligator.helpers.ScreenClassHelper;

public class DialogFragmentScreenImplementation implements ScreenImplementation {
	private Class<? extends Screen> screenClass;
	private DialogFragmentConverter<? extends Screen> converter;
	private Class<? extends ScreenResult> screenResultClass;
	private ScreenClassHelper screenClassHelper;

	public DialogFragmentScreenImplementation(Class<? extends Screen> screenClass, DialogFragmentConverter<? extends Screen> converter, Class<? extends ScreenResult> screenResultClass, ScreenClassHelper screenClassHelper) {
		this.screenClass = screenClass;
		this.converter = converter;
		this.screenResultClass = screenResultClass;
		this.screenClassHelper = screenClassHelper;
	}

	private void checkScreenClass(Class<? extends Screen> screenType) {
		// A subclass of the registered class passes the check. For a registered ScreenA, an
		// unrelated ScreenB fails with "Invalid screen class ScreenB. Expected ScreenA".
		if (!screenClass.isAssignableFrom(screenType))
			throw new IllegalArgumentException("Invalid screen class " + screenType.getSimpleName() + ". Expected " + screenClass.getSimpleName());
	}

	@Override
	public <R> R accept(ScreenImplementationVisitor<R> visitor) {
		return visitor.visit(this);
	}

	public DialogFragment createDialogFragment(Screen screen) {
		checkScreenClass(screen.getClass());
		DialogFragment fragment = converter.createDialogFragment(screen);
		// Records the screen's actual class, which may be a subclass, not the registered one.
		screenClassHelper.putScreenClass(fragment, screen.getClass());
		return fragment;
	}

	public Screen getScreen(DialogFragment fragment) {
		return converter.getScreen(fragment, screenClass);
	}

	public Class<? extends ScreenResult> getScreenResultClass() {
		return screenResultClass;
	}
}
