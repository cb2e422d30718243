package res.ids;

public final class StyleIds {
    /**
     * Android resource id; the value must match the compiled resources to resolve.
     */
    public static final int styleId = 2131952781;
}
