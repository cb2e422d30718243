/*
 * Immutable holder for an attachment's id, title and info text. It exposes no getters, so the
 * three strings are read only through equals, hashCode and toString. All three compare, hash and
 * print in the same field order, so two instances built from equal strings are equal and hash
 * alike.
 */
package app.article3;

import kotlin.jvm.internal.Intrinsics;

/**
 * UI data for an article attachment
 */
public final class ArticleAttachmentVM {

    private final String attachmentId;
    private final String attachmentTitle;
    private final String attachmentInfo;

    public ArticleAttachmentVM(final String id, final String title, final String info) {
        // Each check throws on null, so none of the three fields can ever be null; hashCode relies
        // on this when it calls hashCode on every field without a guard.
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(info, "info");
        this.attachmentId = id;
        this.attachmentTitle = title;
        this.attachmentInfo = info;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ArticleAttachmentVM)) {
            return false;
        } else {
            ArticleAttachmentVM that = (ArticleAttachmentVM) other;
            if (!Intrinsics.areEqual(this.attachmentId, that.attachmentId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.attachmentTitle, that.attachmentTitle)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.attachmentInfo, that.attachmentInfo);
            }
        }
    }

    @Override
    public int hashCode() {
        // Combines the hashes in the same order equals compares the fields. Swapping title and
        // info usually gives a different hash, because each earlier value is multiplied by 31
        // again.
        int result = this.attachmentId.hashCode();
        result = result * 31 + this.attachmentTitle.hashCode();
        return result * 31 + this.attachmentInfo.hashCode();
    }

    @Override
    public String toString() {
        return "ArticleAttachmentVM(id=" + this.attachmentId + ", title=" + this.attachmentTitle + ", info=" + this.attachmentInfo + ")";
    }

}
