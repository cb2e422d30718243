/*
 * Exposes the skip string resource id as a single constant.
 */
package res.strings;

import ru.s7.btoaintouch.R;

public final class StringIds {
    public static final int stringId = R.string.skip;
}
