/*
 * Reads and writes article rows through Room. The constructor builds an insert-or-replace adapter
 * and a delete-by-id adapter, and insert and delete each run their adapter inside a transaction on
 * the shared RoomDatabase. Attachments pass through GsonJsonConverter into one text column and
 * back. getArticle binds the id into a pooled query and hands a Callable to RxRoom.createSingle.
 * That Callable maps the first matching row back to an ArticleDb, rebuilds module and category
 * from their flattened columns, and throws EmptyResultSetException when no row matches.
 */
package app.storage;

import app.storage.EmptyResultSetException;
import app.storage.RxRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import android.database.Cursor;

import androidx.room.RoomDatabase;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Single;

import app.database.ArticleDb;
import app.database.AttachmentDb;
import app.database.CategoryDb;
import app.database.ModuleDb;

import app.mapper.GsonJsonConverter;

/**
 * Maps ArticleDb to table rows; module and category are stored flattened into prefixed
 * columns.
 */
public final class ArticleDaoImpl implements ArticleDao {

	private final RoomDatabase database;

	private final GsonJsonConverter converters = new GsonJsonConverter();

	private final EntityInsertionAdapter<ArticleDb> insertionAdapter;

	private final EntityDeletionOrUpdateAdapter<ArticleDb> deletionAdapter;

	public ArticleDaoImpl( RoomDatabase __db) {
		this.database = __db;
		this.insertionAdapter = new EntityInsertionAdapter<ArticleDb>(__db) {

			@Override
			public String createQuery() {
				// When the new row conflicts with an existing key, SQLite replaces the old row
				// instead of failing. The thirteen placeholders follow the bind order below.
				return "INSERT OR REPLACE INTO `ArticleDb` (`id`,`title`,`description`,`placementDate`,`headerPath`,`content`,`important`,`attachments`,`module_id`,`module_name`,`category_id`,`category_name`,`category_color`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
			}

			@Override
			public void bind( SupportSQLiteStatement statement,  ArticleDb entity) {
				// bindString refuses null, so each nullable text field uses bindNull for a null
				// value.
				if (entity.getId() == null) {
					statement.bindNull(1);
				} else {
					statement.bindString(1, entity.getId());
				}

				if (entity.getTitle() == null) {
					statement.bindNull(2);
				} else {
					statement.bindString(2, entity.getTitle());
				}

				if (entity.getDescription() == null) {
					statement.bindNull(3);
				} else {
					statement.bindString(3, entity.getDescription());
				}

				statement.bindLong(4, entity.getPlacementDate());
				if (entity.getHeaderPath() == null) {
					statement.bindNull(5);
				} else {
					statement.bindString(5, entity.getHeaderPath());
				}

				if (entity.getContent() == null) {
					statement.bindNull(6);
				} else {
					statement.bindString(6, entity.getContent());
				}

				// The flag is stored as 1 or 0, and getArticle reads any non-zero integer back as
				// true.
				statement.bindLong(7, entity.isImportant() ? 1L : 0L);
				// The attachment list is written as a single text value; a null from the converter
				// is written as NULL.
				String attachmentsToString = converters.attachmentsToString(entity.getAttachments());
				if (attachmentsToString == null) {
					statement.bindNull(8);
				} else {
					statement.bindString(8, attachmentsToString);
				}

				// A present module always writes its int id, so module_id is NULL only when the
				// module is null. That is the only case getArticle turns back into a null module.
				ModuleDb module = entity.getModule();
				if (module != null) {
					statement.bindLong(9, module.getId());
					if (module.getName() != null) {
						statement.bindString(10, module.getName());
					} else {
						statement.bindNull(10);
					}
				} else {
					statement.bindNull(9);
					statement.bindNull(10);
				}

				// A present category always writes id and color, so only a null category leaves
				// all three category columns NULL.
				CategoryDb category = entity.getCategory();
				if (category != null) {
					statement.bindLong(11, category.getId());
					if (category.getName() == null) {
						statement.bindNull(12);
					} else {
						statement.bindString(12, category.getName());
					}

					statement.bindLong(13, category.getColor());
				} else {
					statement.bindNull(11);
					statement.bindNull(12);
					statement.bindNull(13);
				}

			}
		};
		// Deletion matches on id alone; the other fields of the passed article are not used.
		this.deletionAdapter = new EntityDeletionOrUpdateAdapter<ArticleDb>(__db) {
			@Override
			public String createQuery() {
				return "DELETE FROM `ArticleDb` WHERE `id` = ?";
			}

			@Override
			public void bind(SupportSQLiteStatement statement,  ArticleDb entity) {
				if (entity.getId() == null) {
					statement.bindNull(1);
				} else {
					statement.bindString(1, entity.getId());
				}

			}
		};
	}

	@Override
	public void insert(ArticleDb article) {
		// If the adapter throws, setTransactionSuccessful is skipped and endTransaction rolls the
		// write back. The same pattern guards delete.
		this.database.assertNotSuspendingTransaction();
		this.database.beginTransaction();
		try {
			this.insertionAdapter.insert(article);
			this.database.setTransactionSuccessful();
		} finally {
			this.database.endTransaction();
		}

	}

	@Override
	public void delete(ArticleDb article) {
		this.database.assertNotSuspendingTransaction();
		this.database.beginTransaction();
		try {
			this.deletionAdapter.handle(article);
			this.database.setTransactionSuccessful();
		} finally {
			this.database.endTransaction();
		}

	}

	@Override
	public Single<ArticleDb> getArticle(String articleId) {
		// The statement comes from Room's pool with one bind slot. It goes back to the pool only
		// from the Callable's finalize, when that Callable is garbage collected.
		final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM articleDb WHERE id=?", 1);
		// A null id binds NULL. Because id=NULL is never true in SQL, that lookup finds no row and
		// ends in EmptyResultSetException.
		if (articleId == null) {
			statement.bindNull(1);
		} else {
			statement.bindString(1, articleId);
		}

		return RxRoom.createSingle(new Callable<ArticleDb>() {
			@Override
			protected void finalize() {
				statement.release();
			}

			@Override
			public ArticleDb call() {
				ArticleDb _result = null;
				// The cursor is closed in finally, so it is released even after a missing-column
				// error or EmptyResultSetException.
				Cursor _cursor = DBUtil.query(database, statement, false, null);

				try {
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

					// Only the first row is mapped; any further rows are ignored.
					if (_cursor.moveToFirst()) {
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

						String description;
						if (_cursor.isNull(_cursorIndexOfDescription)) {
							description = null;
						} else {
							description = _cursor.getString(_cursorIndexOfDescription);
						}

						// placementDate and important have no NULL check; the Android cursor reads
						// a NULL there as 0.
						long placementDate = _cursor.getLong(_cursorIndexOfPlacementDate);
						String header;
						if (_cursor.isNull(_cursorIndexOfHeaderPath)) {
							header = null;
						} else {
							header = _cursor.getString(_cursorIndexOfHeaderPath);
						}

						String content;
						if (_cursor.isNull(_cursorIndexOfContent)) {
							content = null;
						} else {
							content = _cursor.getString(_cursorIndexOfContent);
						}

						boolean important = _cursor.getInt(_cursorIndexOfImportant) != 0;
						String _tmp;
						if (_cursor.isNull(_cursorIndexOfAttachments)) {
							_tmp = null;
						} else {
							_tmp = _cursor.getString(_cursorIndexOfAttachments);
						}

						List<AttachmentDb> _tmpAttachments = converters.stringToAttachments(_tmp);
						ModuleDb _tmpModule;
						// A module is rebuilt when either column is non-NULL. For example,
						// module_id 7 with a NULL name gives ModuleDb(7, null), and a NULL id with
						// a name gives id 0.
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
						// Any non-null category column yields a CategoryDb; NULL id or color read as
						// 0.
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

						// The constructor takes module and category before attachments, which
						// differs from the column order.
						_result = new ArticleDb(_tmpId, _tmpTitle, description, placementDate, header, content, important, _tmpModule, _tmpCategory, _tmpAttachments);
					}

					// _result is still null after an empty cursor, so that case throws here with
					// the SQL in the message.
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
