/*
 * Base holder for a push notification's creation time, title and message, all nullable and final.
 * Its getters are final too, so subclasses can add fields but cannot change how these three are
 * read.
 */
package ru.s7.btoaintouch.data.push.model;

public class PushNotificationData {
    private final Long createdDate;
    private final String message;
    private final String title;

    public PushNotificationData(Long createdDate, String title, String message) {
        this.createdDate = createdDate;
        this.title = title;
        this.message = message;
    }

    public final Long getCreatedDate() {
        return this.createdDate;
    }

    public final String getMessage() {
        return this.message;
    }

    public final String getTitle() {
        return this.title;
    }
}
