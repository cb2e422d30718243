package app.bookmarks;

import app.article3.ArticleVM;

import kotlin.jvm.internal.Intrinsics;

import recycler.ItemDiffCallback;

public final class ArticleDiffCallback extends ItemDiffCallback<ArticleVM> {
    @Override
    public Object getChangePayload(ArticleVM oldItem, ArticleVM newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // When the bookmark icon is unchanged the payload is Full, which makes the holder
        // rebind everything; a changed icon gives BookmarkOnly, which redraws only the bookmark
        // button.
        if (newItem.getBookmarkIcon() == oldItem.getBookmarkIcon()) {
            return BookmarkChangePayload.Full.INSTANCE;
        }
        return BookmarkChangePayload.BookmarkOnly.INSTANCE;
    }

    @Override
    public String getKey(ArticleVM item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // Items are matched by article id, so two items with the same id count as the same row.
        return item.getId();
    }
}
