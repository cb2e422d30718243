/*
 * Describes one file attached to an article as an immutable, Serializable value of id, title,
 * size, type and url, with equals, hashCode and toString built from all five fields.
 */
package app.article;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class ArticleAttachment implements Serializable {

    private final String id;

    private final String title;

    /**
     * Compared with == and folded into hashCode through Long.hashCode, which mixes its high and
     * low 32 bits.
     */
    private final long size;

    private final String type;

    private final String url;

    public ArticleAttachment(String id, String title, long size, String type, String url) {
        this.id = id;
        this.title = title;
        this.size = size;
        this.type = type;
        this.url = url;
    }

    public final String getId() {
        return this.id;
    }

    public final long getSize() {
        return this.size;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getType() {
        return this.type;
    }

    public final String getUrl() {
        return this.url;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ArticleAttachment)) {
            return false;
        }
        ArticleAttachment articleAttachment = (ArticleAttachment) obj;
        if (!Intrinsics.areEqual(this.id, articleAttachment.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, articleAttachment.title)) {
            return false;
        }
        return this.size == articleAttachment.size && Intrinsics.areEqual(this.type, articleAttachment.type) && Intrinsics.areEqual(this.url, articleAttachment.url);
    }

    /**
     * Combines fields in declaration order, multiplying by 31 between them; for example an id hash
     * of 1 and a title hash of 2 give (1*31+2)*31 = 1023 before the size is added.
     */
    public int hashCode() {
        int result = ((this.id.hashCode() * 31) + this.title.hashCode()) * 31;
        return ((((result + Long.hashCode(this.size)) * 31) + this.type.hashCode()) * 31) + this.url.hashCode();
    }

    public String toString() {
        return "ArticleAttachment(id=" + this.id + ", title=" + this.title + ", size=" + this.size + ", type=" + this.type + ", url=" + this.url + ')';
    }
}
