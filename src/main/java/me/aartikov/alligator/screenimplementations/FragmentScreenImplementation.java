package me.aartikov.alligator.screenimplementations;

import androidx.fragment.app.Fragment;

import app.navigation.ScreenStateException;
import app.navigation.TransitionException;
import me.aartikov.alligator.Screen;
import me.aartikov.alligator.ScreenResult;
import me.aartikov.alligator.functions.FragmentConverter;
import me.aartikov.alligator.helpers.ScreenClassHelper;

public class FragmentScreenImplementation implements ScreenImplementation {
	private Class<? extends Screen> a;
	private FragmentConverter<? extends Screen> b;
	private Class<? extends ScreenResult> c;
	private ScreenClassHelper d;

	public FragmentScreenImplementation(Class<? extends Screen> screenClass, FragmentConverter<? extends Screen> screenFactory, Class<? extends ScreenResult> fragmentClass, ScreenClassHelper fragmentAttacher) {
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
	public <R> R accept(ScreenImplementationVisitor<R> visitor) throws ScreenStateException, TransitionException {
		return visitor.visit(this);
	}

	public Fragment createFragment(Screen screen) {
		b(screen.getClass());
		Fragment fragment = b.createFragment(screen);
		d.putScreenClass(fragment, screen.getClass());
		return fragment;
	}

	public Screen getScreen(Fragment fragment) {
		return b.getScreen(fragment, a);
	}

	public Class<? extends ScreenResult> getScreenResultClass() {
		return c;
	}
}
