package app.storage;

import articles.Article;

import relations.UserArticleJoin;

import app.notification.Username;

import java.util.List;

import w7.m_2;

/**
 * Join-table access linking users to articles they hold.
 */
public interface UserArticleDao {

	void insert(UserArticleJoin userArticleJoin);

	void delete(UserArticleJoin userArticleJoin);

	m_2<List<Username>> getUsers(String articleId);

	m_2<List<String>> getArticleIds(String userId);

	m_2<List<Article>> getArticles(String userId);
}
