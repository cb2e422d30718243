package app.storage;

import articles.ArticlesFiltersData;

import w7.m_2;

/**
 * Storage for each user's article filters, keyed by user id.
 */
public interface ArticlesFiltersDao {

	void insert(ArticlesFiltersData articlesFiltersData);

	m_2<ArticlesFiltersData> getFilters(String userId);
}
