/*
 * Immutable holder for one stored article with its module, category and attachments; each value is
 * set once in the constructor and afterwards only read through getters.
 */
package app.database;

import java.util.List;

/**
 * Row of ArticleDb: module and category fill the module_* and category_* columns, attachments the
 * JSON column.
 */
public final class ArticleDb {

    private final String id;

    private final String title;

    private final String description;

    private final long placementDate;

    private final String headerPath;

    private final String content;

    private final boolean important;

    /**
     * Module and category are whole objects here, so one ArticleDb carries their ids and names
     * without a separate lookup.
     */
    private final ModuleDb module;

    private final CategoryDb category;

    /**
     * Keeps the list reference passed in with no copy, so later changes to that list by the caller
     * show through getAttachments.
     */
    private final List<AttachmentDb> attachments;

    /**
     * Parameters follow field order, and no argument is checked, so nulls pass through to the
     * getters as given.
     */
    public ArticleDb(String id, String title, String description, long placementDate, String headerPath, String content, boolean important, ModuleDb module, CategoryDb category, List<AttachmentDb> attachments) {
        this.id = id;
        this.title = title;
        this.description = description;
        this.placementDate = placementDate;
        this.headerPath = headerPath;
        this.content = content;
        this.important = important;
        this.module = module;
        this.category = category;
        this.attachments = attachments;
    }

    public final String getId() {
        return this.id;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getDescription() {
        return this.description;
    }

    public final long getPlacementDate() {
        return this.placementDate;
    }

    public final String getHeaderPath() {
        return this.headerPath;
    }

    public final String getContent() {
        return this.content;
    }

    public final boolean isImportant() {
        return this.important;
    }

    public final ModuleDb getModule() {
        return this.module;
    }

    public final CategoryDb getCategory() {
        return this.category;
    }

    public final List<AttachmentDb> getAttachments() {
        return this.attachments;
    }
}
