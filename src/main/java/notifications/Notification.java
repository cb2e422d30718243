/*
 * A serializable value holder for a notification. The id, title and message must not be null, the
 * timestamp is a primitive long, and expiration and actionUrl may be null. The second constructor
 * applies a default-argument mask: bit 16 forces expiration to null and bit 32 forces actionUrl to
 * null. For example, mask 32 keeps the given expiration and drops the URL.
 */
package notifications;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public class Notification implements Serializable {

    private final String id;
    private final long timestamp;
    private final String title;
    private final String message;
    /**
     * A boxed Long, so null stands for no expiration given.
     */
    private final Long expiration;
    private final String actionUrl;

    public Notification(final String id, final long timestamp, final String title, final String message,
                        final Long expiration, final String actionUrl) {

        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(message, "message");

        this.id = id;
        this.timestamp = timestamp;
        this.title = title;
        this.message = message;
        this.expiration = expiration;
        this.actionUrl = actionUrl;
    }

    public Notification(String id, long timestamp, String title, String message,
                        Long expiration, String actionUrl, int mask, DefaultConstructorMarker defaultConstructorMarker) {

        // With mask 16 an expiration passed in is discarded; with 48 both optional fields become
        // null.
        this(id, timestamp, title, message, (mask & 16) != 0 ? null : expiration,
                (mask & 32) != 0 ? null : actionUrl);
    }

    public final Long getExpiration() {
        return this.expiration;
    }

    public final String getActionUrl() {
        return this.actionUrl;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    public final String getId() {
        return this.id;
    }

    public final String getMessage() {
        return this.message;
    }

    public final String getTitle() {
        return this.title;
    }
}
