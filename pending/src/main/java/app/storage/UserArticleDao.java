package app.storage;

import articles.Article;

import relations.UserArticleJoin;

import app.notification.Username;

import java.util.List;

import io.reactivex.Single;

/**
 * Join-table access linking users to articles they hold.
 */
public interface UserArticleDao {

	void insert(UserArticleJoin userArticleJoin);

	void delete(UserArticleJoin userArticleJoin);

	Single<List<Username>> getUsers(String articleId);

	Single<List<String>> getArticleIds(String userId);

	Single<List<Article>> getArticles(String userId);
}
