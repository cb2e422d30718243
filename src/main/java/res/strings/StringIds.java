package res.strings;

public final class StringIds {
    /**
     * Android resource id; the value must match the compiled resources to resolve.
     */
    public static final int stringId = 2131886115;
}
