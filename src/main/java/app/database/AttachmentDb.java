/*
 * Immutable value for one article attachment, holding its id, title, size, type and URL, set once
 * and only read afterwards.
 */
package app.database;

/**
 * Attachment of an article, kept as JSON in the ArticleDb attachments column.
 */
public final class AttachmentDb {

    private final String id;

    private final String title;

    /**
     * Size is a long, so values beyond the int range fit; this class does not fix its unit.
     */
    private final long size;

    private final String type;

    private final String url;

    public AttachmentDb(String id, String title, long size, String type, String url) {
        this.id = id;
        this.title = title;
        this.size = size;
        this.type = type;
        this.url = url;
    }

    public final String getId() {
        return this.id;
    }

    public final String getTitle() {
        return this.title;
    }

    public final long getSize() {
        return this.size;
    }

    public final String getType() {
        return this.type;
    }

    public final String getUrl() {
        return this.url;
    }
}
