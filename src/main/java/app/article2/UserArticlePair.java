/*
 * Immutable holder that pairs a user id with an article id, both fixed at construction and read
 * only through getters.
 */
package app.article2;

import kotlin.jvm.internal.Intrinsics;

public final class UserArticlePair {
    private final String userId;
    private final String articleId;

    /**
     * Throws on a null user or article id before either field is assigned.
     */
    public UserArticlePair(String userId, String articleId) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(articleId, "articleId");
        this.userId = userId;
        this.articleId = articleId;
    }

    public final String getArticleId() {
        return this.articleId;
    }

    public final String getUserId() {
        return this.userId;
    }
}
