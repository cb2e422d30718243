/*
 * Contract to save, delete and load one article record; loading returns a Single.
 */
package app.storage;

import app.database.ArticleDb;

import io.reactivex.Single;

public interface ArticleDao {

	void insert(ArticleDb article);

	void delete(ArticleDb article);

	Single<ArticleDb> getArticle(String articleId);
}
