package app.storage;

import articles.Article;

import io.reactivex.Single;

/**
 * Storage access for articles; getArticle emits a single result.
 */
public interface ArticleDao {

	void insert(Article article);

	void delete(Article article);

	Single<Article> getArticle(String articleId);
}
