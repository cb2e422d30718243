package app.navigation;

import kotlin.jvm.internal.Intrinsics;

/**
 * What a tapped notification in the list leads to.
 */
public abstract class NotificationTarget {
    private final String value;

    /**
     * Null is rejected here, so getValue never returns null.
     */
    NotificationTarget(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    public final String getValue() {
        return value;
    }

    /** A text to show. */
    public static final class Text extends NotificationTarget {
        public Text(String text) {
            super(text);
        }
    }

    /** A link to open. */
    public static final class Url extends NotificationTarget {
        public Url(String url) {
            super(url);
        }
    }
}
