/*
 * Contract for user-to-article link rows: add or remove a link, and load as Singles an article's
 * users, a user's article ids, or a user's articles.
 */
package app.storage;

import app.database.ArticleDb;

import app.article2.UserArticlePair;

import app.notification.Username;

import java.util.List;

import io.reactivex.Single;

public interface UserArticleDao {

	void insert(UserArticlePair userArticleJoin);

	void delete(UserArticlePair userArticleJoin);

	Single<List<Username>> getUsers(String articleId);

	Single<List<String>> getArticleIds(String userId);

	Single<List<ArticleDb>> getArticles(String userId);
}
