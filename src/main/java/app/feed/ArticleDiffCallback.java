/*
 * Diff callback for article lists that keys items by article id. It reports changed content when
 * either the base check fails or the two ids differ in membership of the supplied id set.
 */
package app.feed;

import app.article.Article;

import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

import recycler.ItemDiffCallback;

public final class ArticleDiffCallback extends ItemDiffCallback<Article> {
    private final Set<String> savedIds;

    public ArticleDiffCallback(Set<String> savedIds) {
        Intrinsics.checkNotNullParameter(savedIds, "articlesIdsFromDatabase");
        this.savedIds = savedIds;
    }

    @Override
    public boolean areContentsTheSame(Article oldItem, Article newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // Example: base check true, old id in savedIds, new id not in it, so the result is false
        // and the item is rebound.
        return super.areContentsTheSame(oldItem, newItem) && this.savedIds.contains(oldItem.getId()) == this.savedIds.contains(newItem.getId());
    }

    @Override
    public String getKey(Article article) {
        Intrinsics.checkNotNullParameter(article, "item");
        return article.getId();
    }
}
