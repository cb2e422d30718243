/*
 * Persists notifications in NotificationDataDb. insert, insertAll and deleteAll each run one Room
 * adapter inside a single transaction, so a batch commits whole or rolls back whole.
 * getNotifications selects every row for a user id, maps each row to a Notification inside
 * RxRoom.createSingle, and returns an empty list, not an error, when nothing matches. Columns and
 * fields pair by position: the articleId column carries getExpiry, and correlationId carries
 * getDeepLink, both on write and on read.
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

import app.notification.Notification;

public final class NotificationDaoImpl implements NotificationDao {

	private final RoomDatabase database;

	private final EntityInsertionAdapter<Notification> insertionAdapter;

	private final EntityDeletionOrUpdateAdapter<Notification> deletionAdapter;

	public NotificationDaoImpl( RoomDatabase __db) {
		this.database = __db;
		this.insertionAdapter = new EntityInsertionAdapter<Notification>(__db) {

			@Override
			public String createQuery() {
				// A row whose key conflicts with a stored one replaces it, so inserting the same
				// notification again overwrites the stored copy.
				return "INSERT OR REPLACE INTO `NotificationDataDb` (`id`,`userId`,`createdDate`,`title`,`message`,`articleId`,`correlationId`) VALUES (?,?,?,?,?,?,?)";
			}

			@Override
			public void bind( SupportSQLiteStatement statement,  Notification entity) {
				if (entity.getId() == null) {
					statement.bindNull(1);
				} else {
					statement.bindString(1, entity.getId());
				}

				if (entity.getUserId() == null) {
					statement.bindNull(2);
				} else {
					statement.bindString(2, entity.getUserId());
				}

				// getCreatedAt is bound as a long with no null check, unlike the nullable fields
				// around it.
				statement.bindLong(3, entity.getCreatedAt());
				if (entity.getTitle() == null) {
					statement.bindNull(4);
				} else {
					statement.bindString(4, entity.getTitle());
				}

				if (entity.getMessage() == null) {
					statement.bindNull(5);
				} else {
					statement.bindString(5, entity.getMessage());
				}

				// getExpiry can be null, so null is checked before binding, which avoids unboxing
				// it. Its value lands in the articleId column.
				if (entity.getExpiry() == null) {
					statement.bindNull(6);
				} else {
					statement.bindLong(6, entity.getExpiry());
				}

				if (entity.getDeepLink() == null) {
					statement.bindNull(7);
				} else {
					statement.bindString(7, entity.getDeepLink());
				}

			}
		};
		// Rows are deleted by id only.
		this.deletionAdapter = new EntityDeletionOrUpdateAdapter<Notification>(__db) {
			@Override
			public String createQuery() {
				return "DELETE FROM `NotificationDataDb` WHERE `id` = ?";
			}

			@Override
			public void bind( SupportSQLiteStatement statement,  Notification entity) {
				if (entity.getId() == null) {
					statement.bindNull(1);
				} else {
					statement.bindString(1, entity.getId());
				}

			}
		};
	}

	@Override
	public void insert(Notification notification) {
		this.database.assertNotSuspendingTransaction();
		this.database.beginTransaction();
		try {
			this.insertionAdapter.insert(notification);
			this.database.setTransactionSuccessful();
		} finally {
			this.database.endTransaction();
		}

	}

	@Override
	public void insertAll(List<Notification> notifications) {
		this.database.assertNotSuspendingTransaction();
		this.database.beginTransaction();
		try {
			// The list overload inserts every element in turn. A failure part-way skips
			// setTransactionSuccessful, so none of the batch is kept.
			this.insertionAdapter.insert(notifications);
			this.database.setTransactionSuccessful();
		} finally {
			this.database.endTransaction();
		}
	}

	@Override
	public void deleteAll(List<Notification> notifications) {
		this.database.assertNotSuspendingTransaction();
		this.database.beginTransaction();
		try {
			// Each notification is deleted by its id. An empty list deletes nothing but still
			// opens and commits a transaction.
			this.deletionAdapter.handleMultiple(notifications);
			this.database.setTransactionSuccessful();
		} finally {
			this.database.endTransaction();
		}

	}

	@Override
	public Single<List<Notification>> getNotifications(String userId) {
		final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM notificationDataDb WHERE userId=?", 1);
		if (userId == null) {
			statement.bindNull(1);
		} else {
			statement.bindString(1, userId);
		}
		return RxRoom.createSingle(new Callable<List<Notification>>() {
			@Override
			protected void finalize() {
				statement.release();
			}

			@Override
			public List<Notification> call() {
				Cursor _cursor = DBUtil.query(database, statement, false, null);

				List<Notification> _result;
				try {
					int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
					int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
					int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
					int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
					int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
					int _cursorIndexOfArticleId = CursorUtil.getColumnIndexOrThrow(_cursor, "articleId");
					int _cursorIndexOfCorrelationId = CursorUtil.getColumnIndexOrThrow(_cursor, "correlationId");
					// Presized to the row count; with no rows the list stays empty and is returned
					// as it is.
					_result = new ArrayList<>(_cursor.getCount());

					while (_cursor.moveToNext()) {
						String _tmpId;
						if (_cursor.isNull(_cursorIndexOfId)) {
							_tmpId = null;
						} else {
							_tmpId = _cursor.getString(_cursorIndexOfId);
						}

						String _tmpUserId;
						if (_cursor.isNull(_cursorIndexOfUserId)) {
							_tmpUserId = null;
						} else {
							_tmpUserId = _cursor.getString(_cursorIndexOfUserId);
						}

						// createdDate has no NULL check; the Android cursor reads a NULL there as
						// 0.
						long _tmpCreatedDate = _cursor.getLong(_cursorIndexOfCreatedDate);
						String _tmpTitle;
						if (_cursor.isNull(_cursorIndexOfTitle)) {
							_tmpTitle = null;
						} else {
							_tmpTitle = _cursor.getString(_cursorIndexOfTitle);
						}

						String _tmpMessage;
						if (_cursor.isNull(_cursorIndexOfMessage)) {
							_tmpMessage = null;
						} else {
							_tmpMessage = _cursor.getString(_cursorIndexOfMessage);
						}

						Long _tmpExpiry;
						// The articleId column is read as a long into the expiry slot, mirroring
						// how insert wrote it.
						if (_cursor.isNull(_cursorIndexOfArticleId)) {
							_tmpExpiry = null;
						} else {
							_tmpExpiry = _cursor.getLong(_cursorIndexOfArticleId);
						}

						String _tmpDeepLink;
						if (_cursor.isNull(_cursorIndexOfCorrelationId)) {
							_tmpDeepLink = null;
						} else {
							_tmpDeepLink = _cursor.getString(_cursorIndexOfCorrelationId);
						}

						Notification _item = new Notification(_tmpId, _tmpUserId, _tmpCreatedDate, _tmpTitle, _tmpMessage, _tmpExpiry, _tmpDeepLink);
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
