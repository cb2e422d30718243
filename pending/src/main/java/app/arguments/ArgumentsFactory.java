package app.arguments;

import h9.o_2;

/**
 * Shared stateless factory; every call yields a new, empty Arguments.
 */
final class ArgumentsFactory extends o_2<Arguments> implements g9.a_2<Arguments> {

	public static final ArgumentsFactory INSTANCE = new ArgumentsFactory();

	ArgumentsFactory() {
		// The 0 passed here is the factory's arity: it takes no parameters.
		super(0);
	}

	@Override
	public final Arguments a() {
		return new Arguments(new Object[]{});
	}
}
