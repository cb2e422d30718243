/*
 * Contract to save and load one filter record per user; loading returns a Single.
 */
package app.storage;

import app.database.ArticleFiltersDataDb;

import io.reactivex.Single;

public interface ArticlesFiltersDao {

	void insert(ArticleFiltersDataDb articlesFiltersData);

	Single<ArticleFiltersDataDb> getFilters(String userId);
}
