package app.feed;

import android.view.View;

import app.article.Article;

import java.util.List;

import kotlin.Pair;

public interface ArticleClickListener {
    void onBookmarkClick(Article article);

    /**
     * Gets the view and transition-name pairs for a shared-element transition keyed by the article id.
     */
    void onSharedElementsReady(String id, List<? extends Pair<? extends View, String>> sharedElements);
}
