/*
 * MVI events from the notification list screen: a clear request, a click on an item identified by
 * its id string, and a text change that carries the new text. Subclasses can only be nested here,
 * because the no-argument constructor is private; each one calls the public marker constructor
 * with null. ClearEvent is one shared instance, while the other two compare and hash by their
 * single string.
 */
package app.notificationlist;

import app.event.MviEvent;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class NotificationsEvent implements MviEvent {
    private NotificationsEvent() {
    }

    public NotificationsEvent(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    public static final class ClearEvent extends NotificationsEvent {
        public static final ClearEvent INSTANCE = new ClearEvent();

        private ClearEvent() {
            super(null);
        }
    }

    public static final class ItemClickedEvent extends NotificationsEvent {
        private final String id;

        public ItemClickedEvent(String id) {
            super(null);
            // Null ids are rejected, so equals and hashCode never see a null field.
            Intrinsics.checkNotNullParameter(id, "id");
            this.id = id;
        }

        public final String getId() {
            return id;
        }

        public boolean equals(Object arg) {
            if (this == arg) {
                return true;
            }
            if (!(arg instanceof ItemClickedEvent)) {
                return false;
            }
            ItemClickedEvent other = (ItemClickedEvent) arg;
            if (!Intrinsics.areEqual(this.id, other.id)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            return this.id.hashCode();
        }

        public String toString() {
            // The printed name is ItemClicked, without the Event suffix that TextChangedEvent's
            // toString keeps.
            return "ItemClicked(id=" + this.id + ")";
        }
    }

    public static final class TextChangedEvent extends NotificationsEvent {
        private final String text;

        public TextChangedEvent(String text) {
            super(null);
            Intrinsics.checkNotNullParameter(text, "text");
            // An empty string is accepted; only null is refused.
            this.text = text;
        }

        public final String getText() {
            return text;
        }

        public boolean equals(Object arg) {
            if (this == arg) {
                return true;
            }
            if (!(arg instanceof TextChangedEvent)) {
                return false;
            }
            TextChangedEvent other = (TextChangedEvent) arg;
            // This is plain string equality, so two events with the same text are equal no matter
            // when they were raised.
            if (!Intrinsics.areEqual(this.text, other.text)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            return this.text.hashCode();
        }

        public String toString() {
            return "TextChangedEvent(text=" + this.text + ")";
        }
    }
}
