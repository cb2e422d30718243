/*
 * Holds one immutable notification record for a user: identifiers, creation time, title and
 * message text, plus an optional expiry and deep link. Values are fixed at construction and only
 * read back through getters.
 */
package app.notification;

import kotlin.jvm.internal.Intrinsics;

public final class Notification {

    private final String id;
    private final String userId;
    private final long createdAt;
    private final String title;
    private final String message;
    /**
     * May be null when no expiry is set; createdAt, a primitive long, always has a value.
     */
    private final Long expiry;
    private final String deepLink;


    public final Long getExpiry() {
        return this.expiry;
    }

    public final String getDeepLink() {
        return this.deepLink;
    }

    public final long getCreatedAt() {
        return this.createdAt;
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

    public final String getUserId() {
        return this.userId;
    }

    /**
     * Only id, userId, title and message are null-checked; expiry and deepLink may be passed as
     * null.
     */
    public Notification(String id, String userId, long createdAt, String title, String message, Long expiry, String deepLink) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(message, "message");

        this.id = id;
        this.userId = userId;
        this.createdAt = createdAt;
        this.title = title;
        this.message = message;
        this.expiry = expiry;
        this.deepLink = deepLink;
    }
}
