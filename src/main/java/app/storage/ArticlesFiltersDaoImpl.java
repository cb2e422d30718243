/*
 * Stores one filter record per user. insert writes the user id plus category and module id sets,
 * each set turned into text by GsonJsonConverter, using insert-or-replace inside a transaction.
 * getFilters reads the row for a user id through a pooled query handed to RxRoom.createSingle. It
 * turns both text columns back into sets, and throws EmptyResultSetException when no row matches.
 */
package app.storage;

import app.storage.EmptyResultSetException;
import app.storage.RxRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import android.database.Cursor;

import androidx.room.RoomDatabase;

import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Single;

import app.database.ArticleFiltersDataDb;

import app.mapper.GsonJsonConverter;

/**
 * Maps ArticleFiltersDataDb to rows of ArticlesFiltersDataDb; id sets are stored as converted strings.
 */
public final class ArticlesFiltersDaoImpl implements ArticlesFiltersDao {

	private final RoomDatabase database;

	private final GsonJsonConverter converters = new GsonJsonConverter();

	private final EntityInsertionAdapter<ArticleFiltersDataDb> insertionAdapter;

	public ArticlesFiltersDaoImpl( RoomDatabase __db) {
		this.database = __db;
		this.insertionAdapter = new EntityInsertionAdapter<ArticleFiltersDataDb>(__db) {

			@Override
			public String createQuery() {
				// A new row that conflicts with an existing key replaces that row instead of
				// failing.
				return "INSERT OR REPLACE INTO `ArticlesFiltersDataDb` (`userId`,`categoriesIds`,`modulesIds`) VALUES (?,?,?)";
			}

			@Override
			public void bind( SupportSQLiteStatement statement,  ArticleFiltersDataDb entity) {
				if (entity.getUserId() == null) {
					statement.bindNull(1);
				} else {
					statement.bindString(1, entity.getUserId());
				}

				// The same local is reused for the module ids once the category ids are bound. A
				// null conversion is written as NULL in that column.
				String idsToString = converters.idsToString(entity.getCategoriesIds());
				if (idsToString == null) {
					statement.bindNull(2);
				} else {
					statement.bindString(2, idsToString);
				}

				idsToString = converters.idsToString(entity.getModulesIds());
				if (idsToString == null) {
					statement.bindNull(3);
				} else {
					statement.bindString(3, idsToString);
				}

			}
		};
	}

	@Override
	public void insert(ArticleFiltersDataDb articlesFiltersData) {
		// The write commits only when insert returns normally; otherwise endTransaction rolls it
		// back.
		this.database.assertNotSuspendingTransaction();
		this.database.beginTransaction();
		try {
			this.insertionAdapter.insert(articlesFiltersData);
			this.database.setTransactionSuccessful();
		} finally {
			this.database.endTransaction();
		}

	}

	@Override
	public Single<ArticleFiltersDataDb> getFilters(String userId) {
		// The statement is released only from the Callable's finalize. A null userId binds NULL,
		// which never matches under =.
		final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM articlesFiltersDataDb WHERE userId=?", 1);
		if (userId == null) {
			statement.bindNull(1);
		} else {
			statement.bindString(1, userId);
		}
		return RxRoom.createSingle(new Callable<ArticleFiltersDataDb>() {
			@Override
			protected void finalize() {
				statement.release();
			}

			@Override
			public ArticleFiltersDataDb call() {
				ArticleFiltersDataDb _result = null;
				Cursor _cursor = DBUtil.query(database, statement, false, null);

				try {
					int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
					int _cursorIndexOfCategoriesIds = CursorUtil.getColumnIndexOrThrow(_cursor, "categoriesIds");
					int _cursorIndexOfModulesIds = CursorUtil.getColumnIndexOrThrow(_cursor, "modulesIds");
					// Only the first matching row is mapped. With none, _result stays null and the
					// check below throws.
					if (_cursor.moveToFirst()) {
						String _tmpUserId;
						if (_cursor.isNull(_cursorIndexOfUserId)) {
							_tmpUserId = null;
						} else {
							_tmpUserId = _cursor.getString(_cursorIndexOfUserId);
						}

						String _tmpCategoriesIds;
						if (_cursor.isNull(_cursorIndexOfCategoriesIds)) {
							_tmpCategoriesIds = null;
						} else {
							_tmpCategoriesIds = _cursor.getString(_cursorIndexOfCategoriesIds);
						}

						// Each column's text, or null for a NULL column, goes to stringToIds, and
						// the sets it returns go into the result unchanged.
						Set<Integer> _tmpCategoriesIds_1 = converters.stringToIds(_tmpCategoriesIds);
						String _tmpModulesIdsString;
						if (_cursor.isNull(_cursorIndexOfModulesIds)) {
							_tmpModulesIdsString = null;
						} else {
							_tmpModulesIdsString = _cursor.getString(_cursorIndexOfModulesIds);
						}

						Set<Integer> _tmpModulesIds = converters.stringToIds(_tmpModulesIdsString);
						_result = new ArticleFiltersDataDb(_tmpUserId, _tmpCategoriesIds_1, _tmpModulesIds);
					}

					if (_result == null) {
						throw new EmptyResultSetException("Query returned empty result set: " + statement.getSql());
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
