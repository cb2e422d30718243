package app.storage;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import p0.n_2;

import w7.m_2;

import articles.ArticlesFiltersData;

import persistence.Converters;

/**
 * Maps ArticlesFiltersData to ArticlesFiltersDataDb; id sets are stored as converted strings.
 */
public final class ArticlesFiltersDaoImpl implements ArticlesFiltersDao {

	private final RoomDatabase database;

	private final Converters converters = new Converters();

	private final l0.h_2<ArticlesFiltersData> insertionAdapter;

	public ArticlesFiltersDaoImpl( RoomDatabase __db) {
		this.database = __db;
		this.insertionAdapter = new l0.h_2<ArticlesFiltersData>(__db) {

			@Override
			public String d() {
				// One row per user: saving again for a userId replaces that user's previous
				// filters.
				return "INSERT OR REPLACE INTO `ArticlesFiltersDataDb` (`userId`,`categoriesIds`,`modulesIds`) VALUES (?,?,?)";
			}

			@Override
			public void g( n_2 statement,  ArticlesFiltersData entity) {
				if (entity.getUserId() == null) {
					statement.Y(1);
				} else {
					statement.o(1, entity.getUserId());
				}

				String idsToString = converters.idsToString(entity.getCategoriesIds());
				if (idsToString == null) {
					statement.Y(2);
				} else {
					statement.o(2, idsToString);
				}

				// The same variable is reused for module ids; column 3 must get the module set,
				// not categories.
				idsToString = converters.idsToString(entity.getModulesIds());
				if (idsToString == null) {
					statement.Y(3);
				} else {
					statement.o(3, idsToString);
				}

			}
		};
	}

	@Override
	public void insert(ArticlesFiltersData articlesFiltersData) {
		this.database.d();
		this.database.e();
		try {
			this.insertionAdapter.h(articlesFiltersData);
			this.database.A();
		} finally {
			this.database.i();
		}

	}

	@Override
	public m_2<ArticlesFiltersData> getFilters(String userId) {
		final l0.m_2 statement = l0.m_2.h("SELECT * FROM articlesFiltersDataDb WHERE userId=?", 1);
		if (userId == null) {
			statement.Y(1);
		} else {
			statement.o(1, userId);
		}
		return l0.n_2.a(new Callable<ArticlesFiltersData>() {
			@Override
			protected void finalize() {
				statement.B();
			}

			@Override
			public ArticlesFiltersData call() {
				ArticlesFiltersData _result = null;
				Cursor _cursor = n0.c_2.b(database, statement, false, null);

				try {
					int _cursorIndexOfUserId = n0.b_2.e(_cursor, "userId");
					int _cursorIndexOfCategoriesIds = n0.b_2.e(_cursor, "categoriesIds");
					int _cursorIndexOfModulesIds = n0.b_2.e(_cursor, "modulesIds");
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

						// Conversion runs even when the column is NULL, so the converter decides
						// what a null string means.
						Set<Integer> _tmpCategoriesIds_1 = converters.stringToIds(_tmpCategoriesIds);
						String _tmpModulesIdsString;
						if (_cursor.isNull(_cursorIndexOfModulesIds)) {
							_tmpModulesIdsString = null;
						} else {
							_tmpModulesIdsString = _cursor.getString(_cursorIndexOfModulesIds);
						}

						Set<Integer> _tmpModulesIds = converters.stringToIds(_tmpModulesIdsString);
						_result = new ArticlesFiltersData(_tmpUserId, _tmpCategoriesIds_1, _tmpModulesIds);
					}

					// A user with no saved filters makes the source fail rather than emit an empty
					// value.
					if (_result == null) {
						throw new l0.f_2("Query returned empty result set: " + statement.a());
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
