package app.storage;

import articles.Article;

import w7.m_2;

/**
 * Storage access for articles; getArticle emits a single result.
 */
public interface ArticleDao {

	void insert(Article article);

	void delete(Article article);

	m_2<Article> getArticle(String articleId);
}
