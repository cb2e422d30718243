/*
 * Carries one article as nullable fields fixed at construction: text parts, a placement date, an
 * importance flag, its module and category, and a list of ArticleAttachmentEntity. All three
 * constructors end in the ten-argument one. The getters return the stored references unchanged, so
 * the attachments list is the same object the caller passed in.
 */
package ru.s7.btoaintouch.data.network.model.articles;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.List;

public final class ArticleEntity {
    private final List<ArticleAttachmentEntity> attachments;
    private final ArticleCategoryEntity category;
    private final String content;
    private final String description;
    private final String headerPath;
    private final String id;
    private final Boolean isImportant;
    private final ArticleModuleEntity module;
    private final Long placementDate;
    private final String title;

    public ArticleEntity() {
        // 1023 is ten set bits (2^10 − 1), one per field, so the no-argument form yields an
        // article with every field null.
        this(null, null, null, null, null, null, null, null, null, null, 1023, null);
    }

    public ArticleEntity(String id, String title, String description, Long placementDate, String headerPath, String content, Boolean isImportant, ArticleModuleEntity module, ArticleCategoryEntity category, List<ArticleAttachmentEntity> attachments) {
        this.id = id;
        this.title = title;
        this.description = description;
        this.placementDate = placementDate;
        this.headerPath = headerPath;
        this.content = content;
        this.isImportant = isImportant;
        this.module = module;
        this.category = category;
        this.attachments = attachments;
    }

    /**
     * Bit k of mask nulls the k-th argument in declaration order, from 1 for id up to 512 for
     * attachments. For example, mask 6 (2+4) drops title and description and keeps the rest.
     */
    public ArticleEntity(String id, String title, String description, Long placementDate, String headerPath, String content, Boolean isImportant, ArticleModuleEntity module, ArticleCategoryEntity category, List attachments, int mask, DefaultConstructorMarker marker) {
        // The category test is written with == 0 and swapped branches, but it acts like the
        // others: bit 256 set gives null.
        this((mask & 1) != 0 ? null : id, (mask & 2) != 0 ? null : title, (mask & 4) != 0 ? null : description, (mask & 8) != 0 ? null : placementDate, (mask & 16) != 0 ? null : headerPath, (mask & 32) != 0 ? null : content, (mask & 64) != 0 ? null : isImportant, (mask & 128) != 0 ? null : module, (mask & 256) == 0 ? category : null, (mask & 512) != 0 ? null : attachments);
    }

    public final List<ArticleAttachmentEntity> getAttachments() {
        return this.attachments;
    }

    public final ArticleCategoryEntity getCategory() {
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

    public final String getId() {
        return this.id;
    }

    public final ArticleModuleEntity getModule() {
        return this.module;
    }

    public final Long getPlacementDate() {
        return this.placementDate;
    }

    public final String getTitle() {
        return this.title;
    }

    /**
     * Returns the boxed flag as stored, so callers may get null as well as true or false.
     */
    public final Boolean isImportant() {
        return this.isImportant;
    }
}
