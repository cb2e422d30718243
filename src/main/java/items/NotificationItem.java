package items;

import java.util.Objects;

/**
 * Row of the notification history; only clickable rows open a target.
 */
public final class NotificationItem {
    private final String id;
    private final String date;
    private final String title;
    private final String text;
    private final boolean clickable;

    public NotificationItem(String id, String date, String title, String text, boolean clickable) {
        this.id = id;
        this.date = date;
        this.title = title;
        this.text = text;
        this.clickable = clickable;
    }

    public final String getId() {
        return this.id;
    }

    public final String getDate() {
        return this.date;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getText() {
        return this.text;
    }

    public final boolean isClickable() {
        return this.clickable;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof NotificationItem)) {
            return false;
        }
        NotificationItem other = (NotificationItem) obj;
        return Objects.equals(id, other.id) && Objects.equals(date, other.date) && Objects.equals(title, other.title) && Objects.equals(text, other.text) && clickable == other.clickable;
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, date, title, text, clickable);
    }
}
