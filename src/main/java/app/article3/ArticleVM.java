/*
 * Immutable item model that keeps the source Article next to display-ready values. These are a
 * spanned title, a description, date text with its own visibility flag, an image URL, an int
 * bookmark icon and a divider flag. It also holds nested module, category and attachment models.
 * Every reference argument is checked for null on construction. Equality and hashing reach into
 * the nested models and the list through their own equals and hashCode, so two items match only
 * when every nested value matches too. Attachments have no getter and are seen only through
 * equals, hashCode and toString.
 */
package app.article3;

import android.text.SpannableString;
import app.article.Article;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/**
 * UI data for an article item
 */
public final class ArticleVM {

    /**
     * Kept with the derived display fields, so changes in the Article's own equals also change
     * whether two items compare equal.
     */
    private final Article article;
    private final String id;
    private final SpannableString title;
    private final String description;
    private final boolean dateVisible;
    private final String date;
    private final String imageUrl;
    /**
     * Stored and compared as a plain int; no lookup is done here.
     */
    private final int bookmarkIcon;
    private final boolean dividerVisible;
    private final ArticleModuleVM module;
    private final ArticleCategoryVM category;
    private final List<ArticleAttachmentVM> attachments;

    public ArticleVM(final Article article, final String id, final SpannableString title,
                     final String description, final boolean dateVisible, final String date,
                     final String imageUrl, final int bookmarkIcon,
                     final boolean dividerVisible, final ArticleModuleVM module,
                     final ArticleCategoryVM category,
                     final List<ArticleAttachmentVM> attachments) {
        // Nine reference checks run before any field is set, so a null argument fails construction
        // instead of leaving a partly built item. The two booleans and the int need no check.
        Intrinsics.checkNotNullParameter(article, "article");
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(date, "date");
        Intrinsics.checkNotNullParameter(imageUrl, "imageUrl");
        Intrinsics.checkNotNullParameter(module, "module");
        Intrinsics.checkNotNullParameter(category, "category");
        Intrinsics.checkNotNullParameter(attachments, "attachments");
        this.article = article;
        this.id = id;
        this.title = title;
        this.description = description;
        this.dateVisible = dateVisible;
        this.date = date;
        this.imageUrl = imageUrl;
        this.bookmarkIcon = bookmarkIcon;
        this.dividerVisible = dividerVisible;
        this.module = module;
        this.category = category;
        this.attachments = attachments;
    }

    public final Article getArticle() {
        return this.article;
    }

    public final int getBookmarkIcon() {
        return this.bookmarkIcon;
    }

    public final ArticleCategoryVM getCategory() {
        return this.category;
    }

    public final String getDate() {
        return this.date;
    }

    public final boolean isDateVisible() {
        return this.dateVisible;
    }

    public final String getDescription() {
        return this.description;
    }

    public final boolean isDividerVisible() {
        return this.dividerVisible;
    }

    public final String getId() {
        return this.id;
    }

    public final String getImageUrl() {
        return this.imageUrl;
    }

    public final ArticleModuleVM getModule() {
        return this.module;
    }

    public final SpannableString getTitle() {
        return this.title;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ArticleVM)) {
            return false;
        } else {
            ArticleVM that = (ArticleVM) other;
            // Returns false at the first field that differs. The order only decides how soon it
            // stops, not the result.
            if (!Intrinsics.areEqual(this.article, that.article)) {
                return false;
            } else if (!Intrinsics.areEqual(this.id, that.id)) {
                return false;
            } else if (!Intrinsics.areEqual(this.title, that.title)) {
                return false;
            } else if (!Intrinsics.areEqual(this.description, that.description)) {
                return false;
            } else if (this.dateVisible != that.dateVisible) {
                return false;
            } else if (!Intrinsics.areEqual(this.date, that.date)) {
                return false;
            } else if (!Intrinsics.areEqual(this.imageUrl, that.imageUrl)) {
                return false;
            } else if (this.bookmarkIcon != that.bookmarkIcon) {
                return false;
            } else if (this.dividerVisible != that.dividerVisible) {
                return false;
            } else if (!Intrinsics.areEqual(this.module, that.module)) {
                return false;
            } else if (!Intrinsics.areEqual(this.category, that.category)) {
                return false;
            } else {
                // List equality is element-wise and ordered, so the same attachments in a
                // different order make two items unequal.
                return Intrinsics.areEqual(this.attachments, that.attachments);
            }
        }
    }

    @Override
    public int hashCode() {
        // Folds all twelve fields in declaration order, the same order equals uses, so equal items
        // always get equal hashes. No field can be null here because the constructor rejects null
        // references.
        int result = this.article.hashCode();
        result = result * 31 + this.id.hashCode();
        result = result * 31 + this.title.hashCode();
        result = result * 31 + this.description.hashCode();
        result = result * 31 + (this.dateVisible ? 1 : 0);
        result = result * 31 + this.date.hashCode();
        result = result * 31 + this.imageUrl.hashCode();
        result = result * 31 + this.bookmarkIcon;
        result = result * 31 + (this.dividerVisible ? 1 : 0);
        result = result * 31 + this.module.hashCode();
        result = result * 31 + this.category.hashCode();
        return result * 31 + this.attachments.hashCode();
    }

    @Override
    public String toString() {
        // The nested models, the list and the Article appear through their own toString output.
        return "ArticleVM(article=" + this.article + ", id=" + this.id + ", title=" + this.title + ", description=" + this.description +
                ", dateVisible=" + this.dateVisible + ", date=" + this.date + ", imageUrl=" + this.imageUrl + ", bookmarkIcon=" + this.bookmarkIcon +
                ", dividerVisible=" + this.dividerVisible + ", module=" + this.module + ", category=" + this.category +
                ", attachments=" + this.attachments + ")";
    }

}
