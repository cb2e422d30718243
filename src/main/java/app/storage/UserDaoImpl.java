/*
 * A hand-written Room DAO for the UserDb table. insert runs the shared insertion adapter inside a
 * transaction. getUser returns a Single that runs a bound query each time it is subscribed: it
 * reads the first row or fails with EmptyResultSetException. The query object is acquired and
 * bound when getUser is called, not on subscription, and it is released only when its callable is
 * finalized.
 */
package app.storage;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Single;

import app.notification.Username;

/**
 * Maps Username to rows of UserDb.
 */
public final class UserDaoImpl implements UserDao {

	private final RoomDatabase database;

	/**
	 * Built once per DAO. The anonymous subclass supplies the SQL and binds the username to its
	 * single ? placeholder, with null bound as SQL NULL.
	 */
	private final EntityInsertionAdapter<Username> insertionAdapter;

	public UserDaoImpl(RoomDatabase __db) {
		this.database = __db;
		this.insertionAdapter = new EntityInsertionAdapter<Username>(__db) {
			@Override
			public String createQuery() {
				// IGNORE, not REPLACE: replacing a user row would cascade-delete its filters and
				// notifications.
				return "INSERT OR IGNORE INTO `UserDb` (`username`) VALUES (?)";
			}

			@Override
			public void bind(SupportSQLiteStatement statement, Username entity) {
				if (entity.getUsername() == null) {
					statement.bindNull(1);
				} else {
					statement.bindString(1, entity.getUsername());
				}
			}
		};
	}

	@Override
	public void insert(Username username) {
		// The commit happens only if insert returns normally. If insert throws,
		// setTransactionSuccessful is skipped and endTransaction in the finally block rolls the
		// insert back.
		this.database.assertNotSuspendingTransaction();
		this.database.beginTransaction();
		try {
			this.insertionAdapter.insert(username);
			this.database.setTransactionSuccessful();
		} finally {
			this.database.endTransaction();
		}
	}

	@Override
	public Single<Username> getUser(String userId) {
		// The 1 is the number of bind arguments. The userId is bound now, so every subscription to
		// the returned Single repeats the same lookup.
		final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM userDb WHERE username=?", 1);
		if (userId == null) {
			statement.bindNull(1);
		} else {
			statement.bindString(1, userId);
		}
		return RxRoom.createSingle(new Callable<Username>() {
			@Override
			protected void finalize() {
				statement.release();
			}

			@Override
			public Username call() {
				Username _result = null;
				Cursor _cursor = DBUtil.query(database, statement, false, null);
				try {
					// The column is resolved before any row is read, so a result without a
					// username column throws here rather than yielding null.
					int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
					// Only the first matching row is used; a query that matches no row leaves
					// _result null.
					if (_cursor.moveToFirst()) {
						_result = new Username(_cursor.getString(_cursorIndexOfUsername));
					}
					// An unknown user fails the source; LocalDataRepositoryImpl.checkUserExists then saves it.
					if (_result == null) {
						throw new EmptyResultSetException("Query returned empty result set: " + statement.getSql());
					}
				} finally {
					// The cursor is closed on every path, including after the
					// EmptyResultSetException, which still reaches the Single as its error.
					_cursor.close();
				}
				return _result;
			}
		});
	}

	/**
	 * The DAO needs no type converters because its only column maps to a plain String.
	 */
	public static List<Class<?>> getRequiredConverters() {
		return Collections.emptyList();
	}
}
