/*
 * Holds a fixed list of positional values and returns them by position. Asking for a position past
 * the end throws a StateException.
 */
package app.arguments;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import errors.StateException;

import kotlin.collections.ArraysKt;

public final class Arguments {

	private final List<?> values;

	public Arguments(Object... value) {
		Intrinsics.checkParameterIsNotNull(value, "value");
		values = ArraysKt.toList(value);
	}

	// The stored value is cast to whatever type the caller expects.
	private final <T> T valueAt(int index) {
		if(values.size() <= index) {
			throw new StateException("Can't get parameter value #" + index + " from " + this);
		} else {
			// Erasure makes this cast unchecked, so a wrong type fails where the caller assigns
			// the result, not here.
			return (T) values.get(index);
		}
	}

	public final <T> T first() {
		return valueAt(0);
	}

	public final <T> T second() {
		return valueAt(1);
	}
}
