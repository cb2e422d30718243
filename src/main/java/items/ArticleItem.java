package items;

import app.article.Article;

import java.util.List;
import java.util.Objects;

/**
 * Display model of one saved-article row, built by ArticleMapper from an Article.
 */
public final class ArticleItem {
    private final Article article;
    private final String id;
    private final CharSequence title;
    private final String description;
    private final boolean dateVisible;
    private final String date;
    private final String imageUrl;
    private final int bookmarkIcon;
    private final boolean dividerVisible;
    private final ModuleItem module;
    private final CategoryItem category;
    private final List<AttachmentItem> attachments;

    public ArticleItem(Article article, String id, CharSequence title, String description, boolean dateVisible, String date, String imageUrl, int bookmarkIcon, boolean dividerVisible, ModuleItem module, CategoryItem category, List<AttachmentItem> attachments) {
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

    public final String getId() {
        return this.id;
    }

    public final CharSequence getTitle() {
        return this.title;
    }

    public final String getDescription() {
        return this.description;
    }

    public final boolean isDateVisible() {
        return this.dateVisible;
    }

    public final String getDate() {
        return this.date;
    }

    public final String getImageUrl() {
        return this.imageUrl;
    }

    public final int getBookmarkIcon() {
        return this.bookmarkIcon;
    }

    public final boolean isDividerVisible() {
        return this.dividerVisible;
    }

    public final ModuleItem getModule() {
        return this.module;
    }

    public final CategoryItem getCategory() {
        return this.category;
    }

    public final List<AttachmentItem> getAttachments() {
        return this.attachments;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof ArticleItem)) {
            return false;
        }
        ArticleItem other = (ArticleItem) obj;
        return Objects.equals(article, other.article) && Objects.equals(id, other.id) && Objects.equals(String.valueOf(title), String.valueOf(other.title)) && Objects.equals(description, other.description) && dateVisible == other.dateVisible && Objects.equals(date, other.date) && Objects.equals(imageUrl, other.imageUrl) && bookmarkIcon == other.bookmarkIcon && dividerVisible == other.dividerVisible && Objects.equals(module, other.module) && Objects.equals(category, other.category) && Objects.equals(attachments, other.attachments);
    }

    @Override
    public int hashCode() {
        return Objects.hash(article, id, String.valueOf(title), description, dateVisible, date, imageUrl, bookmarkIcon, dividerVisible, module, category, attachments);
    }
}
