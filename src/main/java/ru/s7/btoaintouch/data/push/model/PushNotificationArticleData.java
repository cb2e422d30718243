/*
 * Extends PushNotificationData with a nullable article id, passing the date, title and message to
 * the base constructor.
 */
package ru.s7.btoaintouch.data.push.model;

public final class PushNotificationArticleData extends PushNotificationData {
    private final String articleId;

    public PushNotificationArticleData(Long createdDate, String title, String message, String articleId) {
        super(createdDate, title, message);
        this.articleId = articleId;
    }

    public final String getArticleId() {
        return this.articleId;
    }
}
