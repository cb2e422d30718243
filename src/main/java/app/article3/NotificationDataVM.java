/*
 * Immutable notification data: id, date, title and message strings plus a hasId flag, each string
 * checked for null on construction. The flag is passed in separately rather than derived from id,
 * so nothing here checks that the two agree. Equality and hashing cover all five fields in
 * declaration order.
 */
package app.article3;

import kotlin.jvm.internal.Intrinsics;

/**
 * UI data for a notification
 */
public final class NotificationDataVM {

    private final String id;
    private final String date;
    private final String title;
    private final String message;
    /**
     * Set only from the constructor argument; no code in this class reads id to decide it.
     */
    private final boolean hasId;

    public NotificationDataVM(final String id, final String date, final String title,
                              final String message, final boolean hasId) {
        // These checks make all four strings non-null, which hashCode depends on when it calls
        // hashCode on them unguarded.
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(date, "date");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(message, "message");
        this.id = id;
        this.date = date;
        this.title = title;
        this.message = message;
        this.hasId = hasId;
    }

    public final String getDate() {
        return this.date;
    }

    public final boolean isHasId() {
        return this.hasId;
    }

    public final String getId() {
        return this.id;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getMessage() {
        return this.message;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof NotificationDataVM)) {
            return false;
        } else {
            NotificationDataVM that = (NotificationDataVM) other;
            if (!Intrinsics.areEqual(this.id, that.id)) {
                return false;
            } else if (!Intrinsics.areEqual(this.date, that.date)) {
                return false;
            } else if (!Intrinsics.areEqual(this.title, that.title)) {
                return false;
            } else if (!Intrinsics.areEqual(this.message, that.message)) {
                return false;
            } else {
                // The flag is compared last. Two notifications with the same strings but a
                // different flag are unequal.
                return this.hasId == that.hasId;
            }
        }
    }

    @Override
    public int hashCode() {
        int result = this.id.hashCode();
        result = result * 31 + this.date.hashCode();
        result = result * 31 + this.title.hashCode();
        result = result * 31 + this.message.hashCode();
        // Adds 1 or 0 for the flag, so the flag alone changes the final hash.
        return result * 31 + (this.hasId ? 1 : 0);
    }

    @Override
    public String toString() {
        return "NotificationDataVM(id=" + this.id + ", date=" + this.date + ", title=" + this.title + ", message=" + this.message +
                ", hasId=" + this.hasId + ")";
    }
}
