package fa;

import w9.g_2;
import w9.i_2;

public class b_2 implements d_2 {
	private Class<? extends g_2> a;
	private ba.b_2<? extends g_2> b;
	private Class<? extends i_2> c;
	private ca.e_2 d;

	public b_2(Class<? extends g_2> screenClass, ba.b_2<? extends g_2> screenFactory, Class<? extends i_2> fragmentClass, ca.e_2 fragmentAttacher) {
		this.a = screenClass;
		this.b = screenFactory;
		this.c = fragmentClass;
		this.d = fragmentAttacher;
	}

	private void b(Class<? extends g_2> screenType) {
		if (!a.isAssignableFrom(screenType))
			throw new IllegalArgumentException("Invalid screen class " + screenType.getSimpleName() + ". Expected " + a.getSimpleName());
	}

	@Override
	public <R> R a(e_2<R> visitor) {
		return visitor.a(this);
	}

	public androidx.fragment.app.e_2 c(g_2 screen) {
		b(screen.getClass());
		androidx.fragment.app.e_2 fragment = b.a(screen);
		d.i(fragment, screen.getClass());
		return fragment;
	}

	public g_2 d(androidx.fragment.app.e_2 fragment) {
		return b.d(fragment, a);
	}

	public Class<? extends i_2> e() {
		return c;
	}
}
