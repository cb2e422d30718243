/*
 * Holds one article as an immutable value, apart from a database flag, together with the module,
 * category and attachment list it refers to. Instances are Serializable, so they can be passed
 * whole. Equals, hashCode and toString cover all eleven fields in declaration order, so two
 * articles match only when every field matches, including that flag.
 */
package app.article;

import java.io.Serializable;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class Article implements Serializable {

    private final String id;

    private final String title;

    private final String description;

    private final long placementDate;

    private final String headerPath;

    private final String content;

    private final boolean important;

    /**
     * The only field with a setter; because equals and hashCode read it, calling setInDatabase
     * changes an article's hash code and whether it equals a copy made before the call.
     */
    private boolean inDatabase;

    private final ArticleModule module;

    private final ArticleCategory category;

    private final List<ArticleAttachment> attachments;

    /**
     * Stores every argument as given; the attachments list is kept by reference, so later changes
     * to that list show through getAttachments and through equality.
     */
    public Article(String id, String title, String description, long placementDate, String headerPath, String content, boolean important, boolean inDatabase, ArticleModule module, ArticleCategory category, List<ArticleAttachment> attachments) {
        this.id = id;
        this.title = title;
        this.description = description;
        this.placementDate = placementDate;
        this.headerPath = headerPath;
        this.content = content;
        this.important = important;
        this.inDatabase = inDatabase;
        this.module = module;
        this.category = category;
        this.attachments = attachments;
    }

    public final List<ArticleAttachment> getAttachments() {
        return this.attachments;
    }

    public final ArticleCategory getCategory() {
        return this.category;
    }

    public final String getContent() {
        return this.content;
    }

    public final String getDescription() {
        return this.description;
    }

    public final String getHeaderPath() {
        return this.headerPath;
    }

    /**
     * Compares object fields with null-safe equality and the long date and both booleans with ==;
     * the early returns on id, title and description only skip the remaining checks.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Article)) {
            return false;
        }
        Article article = (Article) obj;
        if (!Intrinsics.areEqual(this.id, article.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, article.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.description, article.description)) {
            return false;
        }
        return this.placementDate == article.placementDate && Intrinsics.areEqual(this.headerPath, article.headerPath) && Intrinsics.areEqual(this.content, article.content) && this.important == article.important && this.inDatabase == article.inDatabase && Intrinsics.areEqual(this.module, article.module) && Intrinsics.areEqual(this.category, article.category) && Intrinsics.areEqual(this.attachments, article.attachments);
    }

    public final String getId() {
        return this.id;
    }

    public final boolean isImportant() {
        return this.important;
    }

    public final boolean isInDatabase() {
        return this.inDatabase;
    }

    /**
     * Folds each field into the running value in field order, multiplying by 31 between terms,
     * with each boolean adding 1 or 0; int arithmetic wraps on overflow, which only changes how
     * hash values spread.
     */
    public int hashCode() {
        int result = ((((this.id.hashCode() * 31) + this.title.hashCode()) * 31) + this.description.hashCode()) * 31;
        result = ((((((result + Long.hashCode(this.placementDate)) * 31) + this.headerPath.hashCode()) * 31) + this.content.hashCode()) * 31);
        result = (result + (this.important ? 1 : 0)) * 31;
        result = ((((((result + (this.inDatabase ? 1 : 0)) * 31) + this.module.hashCode()) * 31) + this.category.hashCode()) * 31);
        return this.attachments.hashCode() + result;
    }

    public final ArticleModule getModule() {
        return this.module;
    }

    public final long getPlacementDate() {
        return this.placementDate;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setInDatabase(boolean inDatabase) {
        this.inDatabase = inDatabase;
    }

    /**
     * Names every field; content and the nested module, category and attachments are printed in
     * full through their own toString.
     */
    public String toString() {
        return "Article(id=" + this.id + ", title=" + this.title + ", description=" + this.description + ", placementDate=" + this.placementDate + ", headerPath=" + this.headerPath + ", content=" + this.content + ", important=" + this.important + ", inDatabase=" + this.inDatabase + ", module=" + this.module + ", category=" + this.category + ", attachments=" + this.attachments + ')';
    }
}
