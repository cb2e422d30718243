/*
 * Holds one article attachment's id, title, size, type and url as nullable values fixed at
 * construction. The no-argument and mask constructors both delegate to the five-argument one, so
 * every instance is built there.
 */
package ru.s7.btoaintouch.data.network.model.articles;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ArticleAttachmentEntity {
    private final String id;
    private final String title;
    private final Long size;
    private final String type;
    private final String url;

    public ArticleAttachmentEntity() {
        // Mask 31 sets all five low bits (1+2+4+8+16), so every field comes out null.
        this(null, null, null, null, null, 31, null);
    }

    public ArticleAttachmentEntity(String id, String title, Long size, String type, String url) {
        this.id = id;
        this.title = title;
        this.size = size;
        this.type = type;
        this.url = url;
    }

    /**
     * Each set bit nulls the matching argument: 1 id, 2 title, 4 size, 8 type, 16 url. The marker
     * argument is not read.
     */
    public ArticleAttachmentEntity(String id, String title, Long size, String type, String url, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : id, (mask & 2) != 0 ? null : title, (mask & 4) != 0 ? null : size, (mask & 8) != 0 ? null : type, (mask & 16) != 0 ? null : url);
    }

    public final String getId() {
        return this.id;
    }

    public final Long getSize() {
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
}
