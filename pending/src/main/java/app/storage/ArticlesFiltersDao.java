package app.storage;

import articles.ArticlesFiltersData;

import io.reactivex.Single;

/**
 * Storage for each user's article filters, keyed by user id.
 */
public interface ArticlesFiltersDao {

	void insert(ArticlesFiltersData articlesFiltersData);

	Single<ArticlesFiltersData> getFilters(String userId);
}
