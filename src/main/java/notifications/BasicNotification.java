/*
 * A notification with no action URL: mask 32 makes the defaulting constructor pass null for
 * actionUrl, while expiration is kept.
 */
package notifications;

import kotlin.jvm.internal.Intrinsics;

public final class BasicNotification extends Notification {

    public BasicNotification(final String id, final long timestamp, final String title, final String message, final Long expiration) {
        // The superclass constructor checks id, title and message before these checks run.
        super(id, timestamp, title, message, expiration, null, 32, null);
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(message, "message");
    }
}
