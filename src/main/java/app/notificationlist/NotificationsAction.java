/*
 * A closed set of MVI actions for the notification list: a loading marker, an empty state with its
 * view data, a loaded list, an error marker and a navigation request. Because the no-argument
 * constructor is private, only the nested types can extend this class. Each of them passes null to
 * the public marker constructor. LoadingAction and ErrorAction are single instances with no equals
 * override, so they compare by identity. The other three compare and hash by their one field, so
 * two actions built from equal values count as the same.
 */
package app.notificationlist;

import app.emptyview.EmptyViewData;
import app.action.MviAction;
import app.navigation.NotificationTarget;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import notifications.Notification;

import java.util.List;

public abstract class NotificationsAction implements MviAction {
    private NotificationsAction() {
    }

    /**
     * The marker argument is never read; it only gives this constructor a distinct signature.
     */
    public NotificationsAction(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    public static final class LoadingAction extends NotificationsAction {
        /**
         * The one shared instance, so every loading action is this same object.
         */
        public static final LoadingAction INSTANCE = new LoadingAction();

        private LoadingAction() {
            super(null);
        }
    }

    public static final class EmptyAction extends NotificationsAction {
        private final EmptyViewData emptyViewData;

        public EmptyAction(EmptyViewData emptyViewData) {
            super(null);
            // Null is rejected, so getEmptyViewData never returns null and hashCode never
            // dereferences a null field.
            Intrinsics.checkNotNullParameter(emptyViewData, "emptyViewData");
            this.emptyViewData = emptyViewData;
        }

        public final EmptyViewData getEmptyViewData() {
            return emptyViewData;
        }

        public boolean equals(Object arg) {
            if (this == arg) {
                return true;
            }
            if (!(arg instanceof EmptyAction)) {
                return false;
            }
            EmptyAction other = (EmptyAction) arg;
            // Intrinsics.areEqual calls the view data's equals, so this is value equality, not
            // identity.
            if (!Intrinsics.areEqual(this.emptyViewData, other.emptyViewData)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            return this.emptyViewData.hashCode();
        }

        public String toString() {
            return "EmptyAction(emptyViewData=" + this.emptyViewData + ")";
        }
    }

    public static final class NotificationsListAction extends NotificationsAction {
        private final List<Notification> notifications;

        public NotificationsListAction(List<? extends Notification> notifications) {
            super(null);
            Intrinsics.checkNotNullParameter(notifications, "notifications");
            // The caller's list is stored as-is under an unchecked cast, with no copy made. If the
            // caller later changes that list, the change shows up here and alters equals and
            // hashCode.
            this.notifications = (List<Notification>) notifications;
        }

        public final List<Notification> getNotifications() {
            return notifications;
        }

        public boolean equals(Object arg) {
            if (this == arg) {
                return true;
            }
            if (!(arg instanceof NotificationsListAction)) {
                return false;
            }
            NotificationsListAction other = (NotificationsListAction) arg;
            // List equality compares elements in order, so the same notifications in a different
            // order make a different action.
            if (!Intrinsics.areEqual(this.notifications, other.notifications)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            return this.notifications.hashCode();
        }

        public String toString() {
            return "NotificationsListAction(notifications=" + this.notifications + ")";
        }
    }

    public static final class ErrorAction extends NotificationsAction {
        /**
         * Like LoadingAction, this is a single instance compared by identity.
         */
        public static final ErrorAction INSTANCE = new ErrorAction();

        private ErrorAction() {
            super(null);
        }
    }

    /**
     * Equality and hash depend only on the navigation target.
     */
    public static final class MainNavigateAction extends NotificationsAction {
        private final NotificationTarget target;

        public MainNavigateAction(NotificationTarget target) {
            super(null);
            // Both this null check and toString report the field under the name
            // bottomNavigationItem, not target.
            Intrinsics.checkNotNullParameter(target, "bottomNavigationItem");
            this.target = target;
        }

        public final NotificationTarget getTarget() {
            return target;
        }

        public boolean equals(Object arg) {
            if (this == arg) {
                return true;
            }
            if (!(arg instanceof MainNavigateAction)) {
                return false;
            }
            MainNavigateAction other = (MainNavigateAction) arg;
            if (!Intrinsics.areEqual(this.target, other.target)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            return this.target.hashCode();
        }

        public String toString() {
            return "MainNavigateAction(bottomNavigationItem=" + this.target + ")";
        }
    }
}
