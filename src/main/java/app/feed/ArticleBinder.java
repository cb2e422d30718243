package app.feed;

import android.view.View;

import app.article.Article;

import java.util.List;

import kotlin.Pair;

public interface ArticleBinder {
    /**
     * In ArticleViewBinder, bookmarked true shows the filled bookmark icon.
     */
    void bind(View view, Article article, boolean bookmarked, ArticleClickListener articleClickListener);

    List<Pair<View, String>> getSharedElements(View view);

    void setTransitionNames(View view, String id);
}
