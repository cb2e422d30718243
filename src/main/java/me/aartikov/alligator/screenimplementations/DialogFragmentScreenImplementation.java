package me.aartikov.alligator.screenimplementations;

import androidx.fragment.app.DialogFragment;

import me.aartikov.alligator.Screen;
import me.aartikov.alligator.ScreenResult;
import me.aartikov.alligator.functions.DialogFragmentConverter;
import me.aartikov.alligator.helpers.ScreenClassHelper;

public class DialogFragmentScreenImplementation implements ScreenImplementation {
	private Class<? extends Screen> a;
	private DialogFragmentConverter<? extends Screen> b;
	private Class<? extends ScreenResult> c;
	private ScreenClassHelper d;

	public DialogFragmentScreenImplementation(Class<? extends Screen> screenClass, DialogFragmentConverter<? extends Screen> screenFactory, Class<? extends ScreenResult> fragmentClass, ScreenClassHelper fragmentAttacher) {
		this.a = screenClass;
		this.b = screenFactory;
		this.c = fragmentClass;
		this.d = fragmentAttacher;
	}

	private void b(Class<? extends Screen> screenType) {
		if (!a.isAssignableFrom(screenType))
			throw new IllegalArgumentException("Invalid screen class " + screenType.getSimpleName() + ". Expected " + a.getSimpleName());
	}

	@Override
	public <R> R accept(ScreenImplementationVisitor<R> visitor) {
		return visitor.visit(this);
	}

	public DialogFragment createDialogFragment(Screen screen) {
		b(screen.getClass());
		DialogFragment fragment = b.createDialogFragment(screen);
		d.putScreenClass(fragment, screen.getClass());
		return fragment;
	}

	public Screen getScreen(DialogFragment fragment) {
		return b.getScreen(fragment, a);
	}

	public Class<? extends ScreenResult> getScreenResultClass() {
		return c;
	}
}
