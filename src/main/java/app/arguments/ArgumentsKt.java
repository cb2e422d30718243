/*
 * Static helpers that build Arguments, either empty through the shared factory or from given
 * values after copying the caller's array.
 */
package app.arguments;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

public final class ArgumentsKt {

	// Supplies a factory that creates empty arguments.
	public static final Function0<Arguments> factory() {
		return ArgumentsFactory.INSTANCE;
	}

	public static final Arguments of(Object... value) {
		Intrinsics.checkParameterIsNotNull(value, "value");
		return new Arguments(Arrays.copyOf(value, value.length));
	}
}
