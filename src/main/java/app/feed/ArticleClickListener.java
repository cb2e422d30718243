package app.feed;

import android.view.View;

import app.article.Article;

import java.util.List;

import kotlin.Pair;

public interface ArticleClickListener {
    void onArticleClick(Article article);

    /**
     * Gets the view and transition-name pairs for a shared-element transition keyed by the string.
     */
    void onSharedElementsReady(String str, List<? extends Pair<? extends View, String>> list);
}
