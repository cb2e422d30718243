/*
 * Immutable pair of a resolved object and a flag telling whether the resolve call created it
 * (true) or handed back one already held (false), with equality, hashing and text form based on
 * both parts.
 */
package app.definition2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Instance of [DefinitionResolver].
 *
 * A Pair like container for a pair of resolved instance and information of it is created or resolved
 */
public final class Instance<T> {
    private final T value;
    private final boolean created;

    public Instance(T value, boolean created) {

        this.value = value;
        this.created = created;
    }

    public final T getValue() {
        return value;
    }

    public final boolean getCreated() {
        return created;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (other instanceof Instance) {
            Instance otherInstance = (Instance) other;
            // Intrinsics.areEqual treats two nulls as equal and otherwise uses equals, so two
            // instances match only when both the value and the flag match.
            if (Intrinsics.areEqual(value, otherInstance.value) && created == otherInstance.created)
                return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // A null value hashes as 0, so Instance(null, true) gives 0 * 31 + 1 = 1.
        var result = value != null ? value.hashCode() : 0;
        result *= 31;
        result += created ? 1 : 0;
        return result;
    }

    @Override
    public String toString() {
        return "Instance(value=" + value + ", created=" + created + ")";
    }
}
