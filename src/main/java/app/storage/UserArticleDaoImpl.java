/*
 * Manages the link rows between users and articles in UserArticleJoinDb and reads across them with
 * joins. insert and delete each run one Room adapter in a transaction, and delete matches a row by
 * both userId and articleId. Each query binds one id into a pooled statement, hands the mapping
 * Callable to RxRoom.createSingle, and returns an empty list when nothing matches. getUsers joins
 * userDb on username, while getArticleIds and getArticles join articleDb on article id.
 * getArticles rebuilds each ArticleDb the same way ArticleDaoImpl.getArticle does.
 */
package app.storage;

import app.storage.RxRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import android.database.Cursor;

import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Single;

import app.database.ArticleDb;
import app.database.AttachmentDb;
import app.database.CategoryDb;
import app.database.ModuleDb;

import app.article2.UserArticlePair;

import app.notification.Username;

import app.mapper.GsonJsonConverter;

public final class UserArticleDaoImpl implements UserArticleDao {

	private final RoomDatabase database;

	/**
	 * Used only by getArticles, to turn the attachments text back into a list.
	 */
	private final GsonJsonConverter converters = new GsonJsonConverter();

	private final EntityInsertionAdapter<UserArticlePair> insertionAdapter;

	private final EntityDeletionOrUpdateAdapter<UserArticlePair> deletionAdapter;

	public UserArticleDaoImpl( RoomDatabase __db) {
		this.database = __db;
		this.insertionAdapter = new EntityInsertionAdapter<UserArticlePair>(__db) {
			@Override
			public String createQuery() {
				// A link that conflicts with an existing key replaces it instead of failing.
				return "INSERT OR REPLACE INTO `UserArticleJoinDb` (`userId`,`articleId`) VALUES (?,?)";
			}

			@Override
			public void bind( SupportSQLiteStatement statement,  UserArticlePair entity) {
				if (entity.getUserId() == null) {
					statement.bindNull(1);
				} else {
					statement.bindString(1, entity.getUserId());
				}

				if (entity.getArticleId() == null) {
					statement.bindNull(2);
				} else {
					statement.bindString(2, entity.getArticleId());
				}

			}
		};
		this.deletionAdapter = new EntityDeletionOrUpdateAdapter<UserArticlePair>(__db) {
			@Override
			public String createQuery() {
				// Both columns must match. A null in either field binds NULL, and since = never
				// matches NULL, such a delete removes nothing.
				return "DELETE FROM `UserArticleJoinDb` WHERE `userId` = ? AND `articleId` = ?";
			}

			@Override
			public void bind( SupportSQLiteStatement statement,  UserArticlePair entity) {
				if (entity.getUserId() == null) {
					statement.bindNull(1);
				} else {
					statement.bindString(1, entity.getUserId());
				}

				if (entity.getArticleId() == null) {
					statement.bindNull(2);
				} else {
					statement.bindString(2, entity.getArticleId());
				}

			}
		};
	}

	@Override
	public void insert(UserArticlePair userArticleJoin) {
		// The link is kept only if insert returns normally; otherwise endTransaction rolls it
		// back.
		this.database.assertNotSuspendingTransaction();
		this.database.beginTransaction();
		try {
			this.insertionAdapter.insert(userArticleJoin);
			this.database.setTransactionSuccessful();
		} finally {
			this.database.endTransaction();
		}
	}

	@Override
	public void delete(UserArticlePair userArticleJoin) {
		this.database.assertNotSuspendingTransaction();
		this.database.beginTransaction();
		try {
			this.deletionAdapter.handle(userArticleJoin);
			this.database.setTransactionSuccessful();
		} finally {
			this.database.endTransaction();
		}
	}

	@Override
	public Single<List<Username>> getUsers(String articleId) {
		// Every joined column is selected but only username is read, giving one Username per
		// joined row.
		final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM userDb INNER JOIN userArticleJoinDb ON userDb.username=userArticleJoinDb.userId WHERE userArticleJoinDb.articleId=?", 1);
		if (articleId == null) {
			statement.bindNull(1);
		} else {
			statement.bindString(1, articleId);
		}
		return RxRoom.createSingle(new Callable<List<Username>>() {
			@Override
			protected void finalize() {
				// The pooled statement goes back to the pool only when this Callable is finalized.
				statement.release();
			}

			@Override
			public List<Username> call() {
				Cursor _cursor = DBUtil.query(database, statement, false, null);

				List<Username> _result;
				try {
					int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
					// Presized to the row count; an article with no links gives an empty list.
					_result = new ArrayList<>(_cursor.getCount());

					while (_cursor.moveToNext()) {
						String _tmpUsername;
						if (_cursor.isNull(_cursorIndexOfUsername)) {
							_tmpUsername = null;
						} else {
							_tmpUsername = _cursor.getString(_cursorIndexOfUsername);
						}

						Username _item = new Username(_tmpUsername);
						_result.add(_item);
					}
				} finally {
					_cursor.close();
				}

				return _result;
			}
		});
	}

	@Override
	public Single<List<String>> getArticleIds(String userId) {
		// Only id is selected, so the mapper reads column 0 directly instead of looking it up by
		// name.
		final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT id FROM articleDb INNER JOIN userArticleJoinDb ON articleDb.id=userArticleJoinDb.articleId WHERE userArticleJoinDb.userId=?", 1);

		if (userId == null) {
			statement.bindNull(1);
		} else {
			statement.bindString(1, userId);
		}

		return RxRoom.createSingle(new Callable<List<String>>() {
			@Override
			protected void finalize() {
				statement.release();
			}

			@Override
			public List<String> call() {
				Cursor _cursor = DBUtil.query(database, statement, false, null);

				List<String> _result;
				try {
					_result = new ArrayList<>(_cursor.getCount());

					while (_cursor.moveToNext()) {
						String _item;
						// A NULL id is added as a null entry rather than skipped.
						if (_cursor.isNull(0)) {
							_item = null;
						} else {
							_item = _cursor.getString(0);
						}

						_result.add(_item);
					}
				} finally {
					_cursor.close();
				}

				return _result;
			}
		});
	}

	@Override
	public Single<List<ArticleDb>> getArticles(String userId) {
		// SELECT * also returns the join table's columns. They are never read, because each needed
		// field is looked up by name.
		final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM articleDb INNER JOIN userArticleJoinDb ON articleDb.id=userArticleJoinDb.articleId WHERE userArticleJoinDb.userId=?", 1);

		if (userId == null) {
			statement.bindNull(1);
		} else {
			statement.bindString(1, userId);
		}

		return RxRoom.createSingle(new Callable<List<ArticleDb>>() {
			@Override
			protected void finalize() {
				statement.release();
			}

			@Override
			public List<ArticleDb> call() {
				Cursor _cursor = DBUtil.query(database, statement, false, null);

				List<ArticleDb> _result;
				try {
					// Indexes are found by name once, before the row loop, and reused for every
					// row. A missing column throws before any row is mapped.
					int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
					int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
					int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
					int _cursorIndexOfPlacementDate = CursorUtil.getColumnIndexOrThrow(_cursor, "placementDate");
					int _cursorIndexOfHeaderPath = CursorUtil.getColumnIndexOrThrow(_cursor, "headerPath");
					int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
					int _cursorIndexOfImportant = CursorUtil.getColumnIndexOrThrow(_cursor, "important");
					int _cursorIndexOfAttachments = CursorUtil.getColumnIndexOrThrow(_cursor, "attachments");
					int _cursorIndexOfModuleId = CursorUtil.getColumnIndexOrThrow(_cursor, "module_id");
					int _cursorIndexOfModuleName = CursorUtil.getColumnIndexOrThrow(_cursor, "module_name");
					int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
					int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "category_name");
					int _cursorIndexOfCategoryColor = CursorUtil.getColumnIndexOrThrow(_cursor, "category_color");
					_result = new ArrayList<>(_cursor.getCount());

					while (_cursor.moveToNext()) {
						String _tmpId;
						if (_cursor.isNull(_cursorIndexOfId)) {
							_tmpId = null;
						} else {
							_tmpId = _cursor.getString(_cursorIndexOfId);
						}

						String _tmpTitle;
						if (_cursor.isNull(_cursorIndexOfTitle)) {
							_tmpTitle = null;
						} else {
							_tmpTitle = _cursor.getString(_cursorIndexOfTitle);
						}

						String _tmpDescription;
						if (_cursor.isNull(_cursorIndexOfDescription)) {
							_tmpDescription = null;
						} else {
							_tmpDescription = _cursor.getString(_cursorIndexOfDescription);
						}

						// placementDate and important have no NULL check, so a NULL reads as 0;
						// important is true for any non-zero value.
						long _tmpPlacementDate = _cursor.getLong(_cursorIndexOfPlacementDate);

						String _tmpHeaderPath;
						if (_cursor.isNull(_cursorIndexOfHeaderPath)) {
							_tmpHeaderPath = null;
						} else {
							_tmpHeaderPath = _cursor.getString(_cursorIndexOfHeaderPath);
						}

						String _tmpContent;
						if (_cursor.isNull(_cursorIndexOfContent)) {
							_tmpContent = null;
						} else {
							_tmpContent = _cursor.getString(_cursorIndexOfContent);
						}

						boolean _tmpImportant = _cursor.getInt(_cursorIndexOfImportant) != 0;
						String _tmp;
						if (_cursor.isNull(_cursorIndexOfAttachments)) {
							_tmp = null;
						} else {
							_tmp = _cursor.getString(_cursorIndexOfAttachments);
						}

						// The attachments text, or null for a NULL column, is handed to
						// stringToAttachments.
						List<AttachmentDb> _tmpAttachments = converters.stringToAttachments(_tmp);

						ModuleDb _tmpModule;
						// Same rule as in ArticleDaoImpl: any non-null module column builds a
						// ModuleDb, with a NULL id read as 0.
						if (!_cursor.isNull(_cursorIndexOfModuleId) || !_cursor.isNull(_cursorIndexOfModuleName)) {
							int _tmpId_1 = _cursor.getInt(_cursorIndexOfModuleId);
							String _tmpModuleName;
							if (_cursor.isNull(_cursorIndexOfModuleName)) {
								_tmpModuleName = null;
							} else {
								_tmpModuleName = _cursor.getString(_cursorIndexOfModuleName);
							}

							_tmpModule = new ModuleDb(_tmpId_1, _tmpModuleName);
						} else {
							_tmpModule = null;
						}

						CategoryDb _tmpCategory;
						// Any non-NULL category column yields a CategoryDb. For example, only
						// category_name set gives id 0 and color 0 with that name.
						if (!_cursor.isNull(_cursorIndexOfCategoryId) || !_cursor.isNull(_cursorIndexOfCategoryName) || !_cursor.isNull(_cursorIndexOfCategoryColor)) {
							int _tmpId_2 = _cursor.getInt(_cursorIndexOfCategoryId);
							String _tmpCategoryName;
							if (_cursor.isNull(_cursorIndexOfCategoryName)) {
								_tmpCategoryName = null;
							} else {
								_tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
							}

							int _tmpColor = _cursor.getInt(_cursorIndexOfCategoryColor);
							_tmpCategory = new CategoryDb(_tmpId_2, _tmpCategoryName, _tmpColor);
						} else {
							_tmpCategory = null;
						}

						// Rows map one to one into articles in cursor order. The query has no
						// ORDER BY, so that order is whatever SQLite returns.
						ArticleDb _item = new ArticleDb(_tmpId, _tmpTitle, _tmpDescription, _tmpPlacementDate, _tmpHeaderPath, _tmpContent, _tmpImportant, _tmpModule, _tmpCategory, _tmpAttachments);
						_result.add(_item);
					}
				} finally {
					_cursor.close();
				}

				return _result;
			}
		});
	}

	public static List<Class<?>> getRequiredConverters() {
		return Collections.emptyList();
	}
}
