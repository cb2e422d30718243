package app.feed;

import app.article.Article;

import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

import recycler.ItemDiffCallback;

/**
 * Rows are matched by article id. Being in the saved set counts as content.
 */
public final class ArticleDiffCallback extends ItemDiffCallback<Article> {
    private final Set<String> savedIds;

    public ArticleDiffCallback(Set<String> set) {
        Intrinsics.checkNotNullParameter(set, "articlesIdsFromDatabase");
        this.savedIds = set;
    }

    @Override
    public boolean areContentsTheSame(Article article, Article article2) {
        Intrinsics.checkNotNullParameter(article, "oldItem");
        Intrinsics.checkNotNullParameter(article2, "newItem");
        // Equal only if the base check passes and both ids are in savedIds or both are not.
        // Toggling saved rebinds a row whose data did not change.
        return super.areContentsTheSame(article, article2) && this.savedIds.contains(article.getId()) == this.savedIds.contains(article2.getId());
    }

    @Override
    public String getKey(Article article) {
        Intrinsics.checkNotNullParameter(article, "item");
        return article.getId();
    }
}
