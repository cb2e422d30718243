package app.storage;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import p0.n_2;

import w7.m_2;

import app.notification.Notification;

/**
 * Maps Notification to NotificationDataDb; entity fields and column names do not line up by name.
 */
public final class NotificationDaoImpl implements NotificationDao {

	private final RoomDatabase database;

	private final l0.h_2<Notification> insertionAdapter;

	private final l0.g_2<Notification> deletionAdapter;

	public NotificationDaoImpl( RoomDatabase __db) {
		this.database = __db;
		this.insertionAdapter = new l0.h_2<Notification>(__db) {

			@Override
			public String d() {
				// Column 6 (articleId) receives the expiry and column 7 (correlationId) the deep
				// link; reads must keep this mapping.
				return "INSERT OR REPLACE INTO `NotificationDataDb` (`id`,`userId`,`createdDate`,`title`,`message`,`articleId`,`correlationId`) VALUES (?,?,?,?,?,?,?)";
			}

			@Override
			public void g( n_2 statement,  Notification entity) {
				if (entity.getId() == null) {
					statement.Y(1);
				} else {
					statement.o(1, entity.getId());
				}

				if (entity.getUserId() == null) {
					statement.Y(2);
				} else {
					statement.o(2, entity.getUserId());
				}

				statement.D(3, entity.getCreatedAt());
				if (entity.getTitle() == null) {
					statement.Y(4);
				} else {
					statement.o(4, entity.getTitle());
				}

				if (entity.getMessage() == null) {
					statement.Y(5);
				} else {
					statement.o(5, entity.getMessage());
				}

				// Expiry is a nullable Long, so NULL is written instead of unboxing.
				if (entity.getExpiry() == null) {
					statement.Y(6);
				} else {
					statement.D(6, entity.getExpiry());
				}

				if (entity.getDeepLink() == null) {
					statement.Y(7);
				} else {
					statement.o(7, entity.getDeepLink());
				}

			}
		};
		this.deletionAdapter = new l0.g_2<Notification>(__db) {
			@Override
			public String d() {
				return "DELETE FROM `NotificationDataDb` WHERE `id` = ?";
			}

			@Override
			public void g( n_2 statement,  Notification entity) {
				if (entity.getId() == null) {
					statement.Y(1);
				} else {
					statement.o(1, entity.getId());
				}

			}
		};
	}

	@Override
	public void insert(Notification notification) {
		this.database.d();
		this.database.e();
		try {
			this.insertionAdapter.h(notification);
			this.database.A();
		} finally {
			this.database.i();
		}

	}

	@Override
	public void deleteAll(List<Notification> notifications) {
		this.database.d();
		this.database.e();
		try {
			// Deletes each notification by id inside one transaction, so the batch commits or
			// rolls back as a whole.
			this.deletionAdapter.i(notifications);
			this.database.A();
		} finally {
			this.database.i();
		}

	}

	@Override
	public m_2<List<Notification>> getNotifications(String userId) {
		final l0.m_2 statement = l0.m_2.h("SELECT * FROM notificationDataDb WHERE userId=?", 1);
		if (userId == null) {
			statement.Y(1);
		} else {
			statement.o(1, userId);
		}
		return l0.n_2.a(new Callable<List<Notification>>() {
			@Override
			protected void finalize() {
				statement.B();
			}

			@Override
			public List<Notification> call() {
				Cursor _cursor = n0.c_2.b(database, statement, false, null);

				List<Notification> _result;
				try {
					int _cursorIndexOfId = n0.b_2.e(_cursor, "id");
					int _cursorIndexOfUserId = n0.b_2.e(_cursor, "userId");
					int _cursorIndexOfCreatedDate = n0.b_2.e(_cursor, "createdDate");
					int _cursorIndexOfTitle = n0.b_2.e(_cursor, "title");
					int _cursorIndexOfMessage = n0.b_2.e(_cursor, "message");
					int _cursorIndexOfArticleId = n0.b_2.e(_cursor, "articleId");
					int _cursorIndexOfCorrelationId = n0.b_2.e(_cursor, "correlationId");
					// The list is presized to the row count; no rows gives an empty list, not an
					// error.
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
						// Reads articleId back into expiry, mirroring how the insert bound column
						// 6.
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
