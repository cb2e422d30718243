/*
 * Holds one layout resource id as a compile-time int constant.
 */
package res.ids;

public final class LayoutIds {
    public static final int layoutId = 2130903373;
}
