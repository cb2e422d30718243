/*
 * Exposes the TitleText style resource id as a single constant.
 */
package res.ids;

import ru.s7.btoaintouch.R;

public final class StyleIds {
    public static final int styleId = R.style.TitleText;
}
