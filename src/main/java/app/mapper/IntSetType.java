/*
 * Captures Set<? extends Integer> as a Gson type, so JSON arrays parse into a set of integers.
 */
package app.mapper;

import com.google.gson.reflect.TypeToken;
import java.util.Set;

public final class IntSetType extends TypeToken<Set<? extends Integer>> {
    IntSetType() {}
}
