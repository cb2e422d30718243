/*
 * A zero-argument function object whose one shared instance builds a new, empty Arguments on every
 * call.
 */
package app.arguments;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ArgumentsFactory extends Lambda<Arguments> implements Function0<Arguments> {

	public static final ArgumentsFactory INSTANCE = new ArgumentsFactory();

	ArgumentsFactory() {
		super(0);
	}

	@Override
	public final Arguments invoke() {
		return new Arguments(new Object[]{});
	}
}
