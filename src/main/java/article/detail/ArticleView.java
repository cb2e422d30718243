package article.detail;

import app.article.Article;
import view.MviView;

/**
 * Action source of an article list that can also search, open and bookmark articles.
 */
public interface ArticleView<A> extends MviView<A> {
    void search(String query);

    void openArticle(String id);

    /**
     * Acts on the article passed in, not on one the view holds.
     */
    void toggleBookmark(Article article);
}
