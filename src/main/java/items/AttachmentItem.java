package items;

import java.util.Objects;

/**
 * Attachment of an article row with its formatted type and size label.
 */
public final class AttachmentItem {
    private final String id;
    private final String title;
    private final String sizeLabel;

    public AttachmentItem(String id, String title, String sizeLabel) {
        this.id = id;
        this.title = title;
        this.sizeLabel = sizeLabel;
    }

    public final String getId() {
        return this.id;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getSizeLabel() {
        return this.sizeLabel;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof AttachmentItem)) {
            return false;
        }
        AttachmentItem other = (AttachmentItem) obj;
        return Objects.equals(id, other.id) && Objects.equals(title, other.title) && Objects.equals(sizeLabel, other.sizeLabel);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, title, sizeLabel);
    }
}
