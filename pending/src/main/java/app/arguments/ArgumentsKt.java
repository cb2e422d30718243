package app.arguments;

import h9.n_2;

import java.util.Arrays;

/**
 * Helpers for building Arguments.
 */
public final class ArgumentsKt {

	// Supplies a factory that creates empty arguments.
	public static final g9.a_2<Arguments> factory() {
		return ArgumentsFactory.INSTANCE;
	}

	public static final Arguments of(Object... value) {
		n_2.g(value, "value");
		// Passes a copy of the array, so later writes to the caller's array do not reach the
		// arguments.
		return new Arguments(Arrays.copyOf(value, value.length));
	}
}
