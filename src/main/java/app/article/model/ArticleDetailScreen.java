/*
 * Navigation screen key for an article detail view, holding an optional article id and an optional
 * preloaded Article, either of which may be null. It is Serializable and has value equality, so
 * two keys built from equal ids and articles compare equal and hash alike.
 */
package app.article.model;

import app.article.Article;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

import me.aartikov.alligator.Screen;

public final class ArticleDetailScreen implements Screen, Serializable {

    private final String articleId;

    private final Article article;

    public ArticleDetailScreen() {
        // Passes mask 3, which sets bits 1 and 2, so both fields end up null whatever the two null
        // arguments are.
        this(null, null, 3, null);
    }

    public ArticleDetailScreen(String articleId, Article article) {
        this.articleId = articleId;
        this.article = article;
    }

    /**
     * Bit 1 of mask replaces articleId with null and bit 2 replaces article with null, whatever was
     * passed.
     */
    public ArticleDetailScreen(String articleId, Article article, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this((mask & 1) != 0 ? null : articleId, (mask & 2) != 0 ? null : article);
    }

    public final Article getArticle() {
        return this.article;
    }

    public final String getArticleId() {
        return this.articleId;
    }

    public int hashCode() {
        String articleId = this.articleId;
        // A null field hashes as 0; for example, with both fields null the result is 0 * 31 + 0 =
        // 0.
        int hashCode = (articleId != null ? articleId.hashCode() : 0) * 31;
        Article article = this.article;
        return hashCode + (article != null ? article.hashCode() : 0);
    }

    public String toString() {
        return "ArticleDetailScreen(articleId=" + this.articleId + ", article=" + this.article + ")";
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ArticleDetailScreen)) {
            return false;
        }
        ArticleDetailScreen articleDetailScreen = (ArticleDetailScreen) obj;
        // Intrinsics.areEqual is null-safe: two null ids count as equal, and a null against a
        // non-null counts as different.
        if (!Intrinsics.areEqual(this.articleId, articleDetailScreen.articleId) || !Intrinsics.areEqual(this.article, articleDetailScreen.article)) {
            return false;
        }
        return true;
    }
}
