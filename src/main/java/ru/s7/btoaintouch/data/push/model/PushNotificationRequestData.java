package ru.s7.btoaintouch.data.push.model;

/**
 * Adds a correlation id to the common fields; it may be null.
 */
public final class PushNotificationRequestData extends PushNotificationData {
    private final String requestCorrelationId;

    public PushNotificationRequestData(Long createdDate, String title, String message, String requestCorrelationId) {
        super(createdDate, title, message);
        this.requestCorrelationId = requestCorrelationId;
    }

    public final String getRequestCorrelationId() {
        return this.requestCorrelationId;
    }
}
