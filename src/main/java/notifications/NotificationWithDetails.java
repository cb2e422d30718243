/*
 * A notification that carries an action URL and no expiration; mask 16 makes the defaulting
 * constructor pass null for expiration.
 */
package notifications;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationWithDetails extends Notification {

    public NotificationWithDetails(final String id, final long timestamp, final String title,
                                   final String message, final String actionUrl) {
        // The superclass constructor checks the same three fields first, so these later checks
        // never see a null.
        super(id, timestamp, title, message, null, actionUrl, 16, null);
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(message, "message");
    }
}
