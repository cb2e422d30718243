/*
 * Implements a Room database at schema version 2 over six tables. It creates one DAO object per
 * accessor on first use and builds an invalidation tracker over those tables. It also supplies the
 * open helper whose delegate creates, drops, validates and opens the schema. Room calls
 * createOpenHelper with its configuration. When the file is created or migrated, the delegate's
 * createAllTables and onValidateSchema check that the live tables match the expected layout. Every
 * open then runs onOpen, which stores the handle, turns on foreign keys and starts the tracker
 * before user callbacks run. The DAO accessors share `this` as their lock, and clearAllTables
 * empties every table inside one transaction started through the superclass.
 */
package ru.s7.btoaintouch.data.database;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import app.storage.ArticleDao;
import app.storage.ArticleDaoImpl;
import app.storage.ArticlesFiltersDao;
import app.storage.ArticlesFiltersDaoImpl;
import app.storage.NotificationDao;
import app.storage.NotificationDaoImpl;
import app.storage.UserArticleDao;
import app.storage.UserArticleDaoImpl;
import app.storage.UserDao;
import app.storage.UserDaoImpl;

import androidx.room.RoomOpenHelper;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * Each DAO field starts null and is set at most once under the instance lock, so every caller gets
 * the same DAO object for the life of the database.
 */
public final class S7VirtualManagerDatabase_Impl extends S7VirtualManagerDatabase {
  /**
   * Volatile lets the unlocked null check in the accessor see a fully built DAO published by
   * another thread, not a half-constructed one.
   */
  private volatile ArticleDao articleDao;

  private volatile ArticlesFiltersDao articlesFiltersDao;

  private volatile NotificationDao notificationDao;

  private volatile UserArticleDao userArticleDao;

  private volatile UserDao userDao;

  @Override
  public ArticleDao articleDao() {
    // Double-checked locking: the fast path skips the lock once the DAO exists. The second check
    // inside the lock stops two threads that both saw null from each building a separate DAO.
    if (articleDao != null) {
      return articleDao;
    } else {
      synchronized(this) {
        if(articleDao == null) {
          // The DAO gets this database so its queries go through the same open helper,
          // transactions and invalidation tracker.
          articleDao = new ArticleDaoImpl(this);
        }
        return articleDao;
      }
    }
  }

  @Override
  public ArticlesFiltersDao articlesFiltersDao() {
    // Same double-checked pattern as articleDao, guarded by the same `this` lock.
    if (articlesFiltersDao != null) {
      return articlesFiltersDao;
    } else {
      synchronized(this) {
        if(articlesFiltersDao == null) {
          articlesFiltersDao = new ArticlesFiltersDaoImpl(this);
        }
        return articlesFiltersDao;
      }
    }
  }

  @Override
  public NotificationDao notificationDao() {
    // Same double-checked pattern, one instance per database.
    if (notificationDao != null) {
      return notificationDao;
    } else {
      synchronized(this) {
        if(notificationDao == null) {
          notificationDao = new NotificationDaoImpl(this);
        }
        return notificationDao;
      }
    }
  }

  @Override
  public UserArticleDao userArticleDao() {
    // Same double-checked pattern, one instance per database.
    if (userArticleDao != null) {
      return userArticleDao;
    } else {
      synchronized(this) {
        if(userArticleDao == null) {
          userArticleDao = new UserArticleDaoImpl(this);
        }
        return userArticleDao;
      }
    }
  }

  @Override
  public UserDao userDao() {
    // Same double-checked pattern, one instance per database.
    if (userDao != null) {
      return userDao;
    } else {
      synchronized(this) {
        if(userDao == null) {
          userDao = new UserDaoImpl(this);
        }
        return userDao;
      }
    }
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because the schema declares no FTS shadow tables and no views, so each
    // tracked name maps only to itself.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Observers can be registered only for these six table names. The list must stay in step with
    // the CREATE TABLE statements below, or changes to a new table will not notify anyone.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "ArticleDb","ArticleAttachmentDb","ArticlesFiltersDataDb","NotificationDataDb","UserArticleJoinDb","UserDb");
  }

  @Override
  public void clearAllTables() {
    // Room throws here when called on the main thread, unless the configuration allows main-thread
    // queries.
    super.assertNotMainThread();
    // The handle is fetched before the try block so that the finally block can still checkpoint
    // and vacuum through it.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The superclass method is used rather than _db directly so the invalidation tracker syncs
      // its triggers and later sees these deletions.
      super.beginTransaction();
      // Foreign keys are checked at commit, so the tables can be emptied in any order.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      _db.execSQL("DELETE FROM `ArticleDb`");
      _db.execSQL("DELETE FROM `ArticleAttachmentDb`");
      _db.execSQL("DELETE FROM `ArticlesFiltersDataDb`");
      _db.execSQL("DELETE FROM `NotificationDataDb`");
      _db.execSQL("DELETE FROM `UserArticleJoinDb`");
      _db.execSQL("DELETE FROM `UserDb`");
      // If any DELETE throws, this line is skipped, and endTransaction rolls every table back to
      // its earlier contents.
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint runs after the transaction ends and copies write-ahead log pages into the
      // main file. The returned cursor is closed at once because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. If the caller still holds an outer
      // transaction, the space is left unreclaimed, not raising an error.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration configuration) {
    // The 2 is the schema version compared with the file's stored version to decide on creation or
    // migration. Of the two hashes after the delegate, the first is the identity hash and the
    // second is a legacy hash that Room also accepts.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      // Creates all tables and indices of the schema
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        // `id` is a TEXT primary key, so rows are unique by string id. This table has no foreign
        // keys, and the other tables point into it.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ArticleDb` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `placementDate` INTEGER NOT NULL, `headerPath` TEXT NOT NULL, `content` TEXT NOT NULL, `important` INTEGER NOT NULL, `attachments` TEXT NOT NULL, `module_id` INTEGER NOT NULL, `module_name` TEXT NOT NULL, `category_id` INTEGER NOT NULL, `category_name` TEXT NOT NULL, `category_color` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `ArticleAttachmentDb` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `size` INTEGER NOT NULL, `type` TEXT NOT NULL, `url` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // With `userId` as the sole primary key, each user has at most one filter row. Deleting
        // that user's UserDb row removes the row by cascade.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ArticlesFiltersDataDb` (`userId` TEXT NOT NULL, `categoriesIds` TEXT NOT NULL, `modulesIds` TEXT NOT NULL, PRIMARY KEY(`userId`), FOREIGN KEY(`userId`) REFERENCES `UserDb`(`username`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // `articleId` and `correlationId` are the only nullable columns here, and `articleId`
        // carries no foreign key. Notifications are removed by cascade when their user is deleted.
        db.execSQL("CREATE TABLE IF NOT EXISTS `NotificationDataDb` (`id` TEXT NOT NULL, `userId` TEXT NOT NULL, `createdDate` INTEGER NOT NULL, `title` TEXT NOT NULL, `message` TEXT NOT NULL, `articleId` INTEGER, `correlationId` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`userId`) REFERENCES `UserDb`(`username`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // The index serves lookups of a user's notifications; without it those queries and the
        // cascade delete scan the whole table.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_NotificationDataDb_userId` ON `NotificationDataDb` (`userId`)");
        // The composite key allows one row per user-article pair. Under NO ACTION, deleting a user
        // or article that still has join rows fails the foreign-key check instead of cascading.
        db.execSQL("CREATE TABLE IF NOT EXISTS `UserArticleJoinDb` (`userId` TEXT NOT NULL, `articleId` TEXT NOT NULL, PRIMARY KEY(`userId`, `articleId`), FOREIGN KEY(`userId`) REFERENCES `UserDb`(`username`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`articleId`) REFERENCES `ArticleDb`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        // The primary-key index starts with `userId`, so lookups by `articleId` alone need this
        // separate index.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_UserArticleJoinDb_articleId` ON `UserArticleJoinDb` (`articleId`)");
        // Users hold only a unique username, which is the parent column for the three child tables
        // above.
        db.execSQL("CREATE TABLE IF NOT EXISTS `UserDb` (`username` TEXT NOT NULL, PRIMARY KEY(`username`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The hash written under id 42 must equal the first hash passed to RoomOpenHelper below; if the
        // entity definitions change, both literals change together or opening fails the identity
        // check.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ecadf8773ca2f542ed87543c2955a257')");
      }

      // Drops all tables and notifies the registered callbacks
      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        // Runs only when Room falls back to a destructive migration. After the drops, Room calls
        // createAllTables to rebuild an empty schema.
        db.execSQL("DROP TABLE IF EXISTS `ArticleDb`");
        db.execSQL("DROP TABLE IF EXISTS `ArticleAttachmentDb`");
        db.execSQL("DROP TABLE IF EXISTS `ArticlesFiltersDataDb`");
        db.execSQL("DROP TABLE IF EXISTS `NotificationDataDb`");
        db.execSQL("DROP TABLE IF EXISTS `UserArticleJoinDb`");
        db.execSQL("DROP TABLE IF EXISTS `UserDb`");
        // mCallbacks is null when no callbacks were added to the database builder, so the loop is
        // guarded.
        if (S7VirtualManagerDatabase_Impl.this.mCallbacks != null) {
          final int size = S7VirtualManagerDatabase_Impl.this.mCallbacks.size();
          for (int i = 0; i < size; i++) {
            S7VirtualManagerDatabase_Impl.this.mCallbacks.get(i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      protected void onCreate(final SupportSQLiteDatabase db) {
        // Runs once, only when the database file is first created, after createAllTables and
        // schema validation.
        if (S7VirtualManagerDatabase_Impl.this.mCallbacks != null) {
          final int size = S7VirtualManagerDatabase_Impl.this.mCallbacks.size();
          for (int i = 0; i < size; i++) {
            S7VirtualManagerDatabase_Impl.this.mCallbacks.get(i).onCreate(db);
          }
        }
      }

      // Stores the opened database, enables foreign keys and notifies the registered callbacks
      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        // The handle is stored first, so DAOs and callbacks invoked below already find an open
        // database.
        S7VirtualManagerDatabase_Impl.this.mDatabase = db;
        db.execSQL("PRAGMA foreign_keys = ON");
        // The tracker builds its temporary tracking table on this connection. This must happen
        // before any callback can write, so those writes are observed.
        S7VirtualManagerDatabase_Impl.this.internalInitInvalidationTracker(db);
        if (S7VirtualManagerDatabase_Impl.this.mCallbacks != null) {
          final int size = S7VirtualManagerDatabase_Impl.this.mCallbacks.size();
          for (int i = 0; i < size; i++) {
            S7VirtualManagerDatabase_Impl.this.mCallbacks.get(i).onOpen(db);
          }
        }
      }

      @Override
      public void onPostMigrate(final SupportSQLiteDatabase db) {
      }

      @Override
      public void onPreMigrate(final SupportSQLiteDatabase db) {
        // Removes the triggers Room keeps for FTS tables so migrations can alter tables. This
        // schema lists no FTS tables.
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Compares each table found in the database with the expected schema
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
        // Column arguments are name, type affinity, not-null flag, primary-key position (0 means
        // not in the key), default value, and a source flag of 1. For example, `id` has position 1
        // as the single key column, and the other columns have 0.
        final HashMap<String, TableInfo.Column> _columnsArticleDb = new HashMap<String, TableInfo.Column>(13);
        _columnsArticleDb.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsArticleDb.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        _columnsArticleDb.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, 1));
        _columnsArticleDb.put("placementDate", new TableInfo.Column("placementDate", "INTEGER", true, 0, null, 1));
        _columnsArticleDb.put("headerPath", new TableInfo.Column("headerPath", "TEXT", true, 0, null, 1));
        _columnsArticleDb.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, 1));
        _columnsArticleDb.put("important", new TableInfo.Column("important", "INTEGER", true, 0, null, 1));
        _columnsArticleDb.put("attachments", new TableInfo.Column("attachments", "TEXT", true, 0, null, 1));
        _columnsArticleDb.put("module_id", new TableInfo.Column("module_id", "INTEGER", true, 0, null, 1));
        _columnsArticleDb.put("module_name", new TableInfo.Column("module_name", "TEXT", true, 0, null, 1));
        _columnsArticleDb.put("category_id", new TableInfo.Column("category_id", "INTEGER", true, 0, null, 1));
        _columnsArticleDb.put("category_name", new TableInfo.Column("category_name", "TEXT", true, 0, null, 1));
        _columnsArticleDb.put("category_color", new TableInfo.Column("category_color", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysArticleDb = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesArticleDb = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoArticleDb = new TableInfo("ArticleDb", _columnsArticleDb, _foreignKeysArticleDb, _indicesArticleDb);
        final TableInfo _existingArticleDb = TableInfo.read(db, "ArticleDb");
        // The first mismatch ends validation, and the message shows both layouts. Room then fails
        // the open with an IllegalStateException, so later tables are not checked.
        if (!_infoArticleDb.equals(_existingArticleDb)) {
          return new RoomOpenHelper.ValidationResult(false, "ArticleDb(ru.s7.btoaintouch.data.database.entities.articles.ArticleDb).\n"
                  + " Expected:\n" + _infoArticleDb + "\n"
                  + " Found:\n" + _existingArticleDb);
        }
        final HashMap<String, TableInfo.Column> _columnsArticleAttachmentDb = new HashMap<String, TableInfo.Column>(5);
        _columnsArticleAttachmentDb.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsArticleAttachmentDb.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        _columnsArticleAttachmentDb.put("size", new TableInfo.Column("size", "INTEGER", true, 0, null, 1));
        _columnsArticleAttachmentDb.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
        _columnsArticleAttachmentDb.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysArticleAttachmentDb = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesArticleAttachmentDb = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoArticleAttachmentDb = new TableInfo("ArticleAttachmentDb", _columnsArticleAttachmentDb, _foreignKeysArticleAttachmentDb, _indicesArticleAttachmentDb);
        final TableInfo _existingArticleAttachmentDb = TableInfo.read(db, "ArticleAttachmentDb");
        if (!_infoArticleAttachmentDb.equals(_existingArticleAttachmentDb)) {
          return new RoomOpenHelper.ValidationResult(false, "ArticleAttachmentDb(ru.s7.btoaintouch.data.database.entities.articles.ArticleAttachmentDb).\n"
                  + " Expected:\n" + _infoArticleAttachmentDb + "\n"
                  + " Found:\n" + _existingArticleAttachmentDb);
        }
        final HashMap<String, TableInfo.Column> _columnsArticlesFiltersDataDb = new HashMap<String, TableInfo.Column>(3);
        _columnsArticlesFiltersDataDb.put("userId", new TableInfo.Column("userId", "TEXT", true, 1, null, 1));
        _columnsArticlesFiltersDataDb.put("categoriesIds", new TableInfo.Column("categoriesIds", "TEXT", true, 0, null, 1));
        _columnsArticlesFiltersDataDb.put("modulesIds", new TableInfo.Column("modulesIds", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysArticlesFiltersDataDb = new HashSet<TableInfo.ForeignKey>(1);
        // ForeignKey arguments are the referenced table, the on-delete action, the on-update
        // action, the local columns and the referenced columns. Here "CASCADE", "NO ACTION" match
        // ON DELETE CASCADE ON UPDATE NO ACTION in the DDL.
        _foreignKeysArticlesFiltersDataDb.add(new TableInfo.ForeignKey("UserDb", "CASCADE", "NO ACTION", Arrays.asList("userId"), Arrays.asList("username")));
        final HashSet<TableInfo.Index> _indicesArticlesFiltersDataDb = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoArticlesFiltersDataDb = new TableInfo("ArticlesFiltersDataDb", _columnsArticlesFiltersDataDb, _foreignKeysArticlesFiltersDataDb, _indicesArticlesFiltersDataDb);
        final TableInfo _existingArticlesFiltersDataDb = TableInfo.read(db, "ArticlesFiltersDataDb");
        if (!_infoArticlesFiltersDataDb.equals(_existingArticlesFiltersDataDb)) {
          return new RoomOpenHelper.ValidationResult(false, "ArticlesFiltersDataDb(ru.s7.btoaintouch.data.database.entities.articles.ArticlesFiltersDataDb).\n"
                  + " Expected:\n" + _infoArticlesFiltersDataDb + "\n"
                  + " Found:\n" + _existingArticlesFiltersDataDb);
        }
        final HashMap<String, TableInfo.Column> _columnsNotificationDataDb = new HashMap<String, TableInfo.Column>(7);
        _columnsNotificationDataDb.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsNotificationDataDb.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, 1));
        _columnsNotificationDataDb.put("createdDate", new TableInfo.Column("createdDate", "INTEGER", true, 0, null, 1));
        _columnsNotificationDataDb.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        _columnsNotificationDataDb.put("message", new TableInfo.Column("message", "TEXT", true, 0, null, 1));
        // The not-null flag is false for `articleId` and `correlationId`, matching the DDL, which
        // omits NOT NULL for just these two columns.
        _columnsNotificationDataDb.put("articleId", new TableInfo.Column("articleId", "INTEGER", false, 0, null, 1));
        _columnsNotificationDataDb.put("correlationId", new TableInfo.Column("correlationId", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNotificationDataDb = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysNotificationDataDb.add(new TableInfo.ForeignKey("UserDb", "CASCADE", "NO ACTION", Arrays.asList("userId"), Arrays.asList("username")));
        final HashSet<TableInfo.Index> _indicesNotificationDataDb = new HashSet<TableInfo.Index>(1);
        // The index is non-unique with one ascending column, matching CREATE INDEX without UNIQUE.
        _indicesNotificationDataDb.add(new TableInfo.Index("index_NotificationDataDb_userId", false, Arrays.asList("userId"), Arrays.asList("ASC")));
        final TableInfo _infoNotificationDataDb = new TableInfo("NotificationDataDb", _columnsNotificationDataDb, _foreignKeysNotificationDataDb, _indicesNotificationDataDb);
        final TableInfo _existingNotificationDataDb = TableInfo.read(db, "NotificationDataDb");
        if (!_infoNotificationDataDb.equals(_existingNotificationDataDb)) {
          return new RoomOpenHelper.ValidationResult(false, "NotificationDataDb(ru.s7.btoaintouch.data.database.entities.NotificationDataDb).\n"
                  + " Expected:\n" + _infoNotificationDataDb + "\n"
                  + " Found:\n" + _existingNotificationDataDb);
        }
        final HashMap<String, TableInfo.Column> _columnsUserArticleJoinDb = new HashMap<String, TableInfo.Column>(2);
        _columnsUserArticleJoinDb.put("userId", new TableInfo.Column("userId", "TEXT", true, 1, null, 1));
        // Positions 1 and 2 record the key order `userId`, `articleId` from PRIMARY KEY(`userId`,
        // `articleId`). Swapping them would fail validation.
        _columnsUserArticleJoinDb.put("articleId", new TableInfo.Column("articleId", "TEXT", true, 2, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserArticleJoinDb = new HashSet<TableInfo.ForeignKey>(2);
        // Both references use NO ACTION for delete and update, unlike the CASCADE rules on the two
        // user-owned tables above.
        _foreignKeysUserArticleJoinDb.add(new TableInfo.ForeignKey("UserDb", "NO ACTION", "NO ACTION", Arrays.asList("userId"), Arrays.asList("username")));
        _foreignKeysUserArticleJoinDb.add(new TableInfo.ForeignKey("ArticleDb", "NO ACTION", "NO ACTION", Arrays.asList("articleId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesUserArticleJoinDb = new HashSet<TableInfo.Index>(1);
        _indicesUserArticleJoinDb.add(new TableInfo.Index("index_UserArticleJoinDb_articleId", false, Arrays.asList("articleId"), Arrays.asList("ASC")));
        final TableInfo _infoUserArticleJoinDb = new TableInfo("UserArticleJoinDb", _columnsUserArticleJoinDb, _foreignKeysUserArticleJoinDb, _indicesUserArticleJoinDb);
        final TableInfo _existingUserArticleJoinDb = TableInfo.read(db, "UserArticleJoinDb");
        if (!_infoUserArticleJoinDb.equals(_existingUserArticleJoinDb)) {
          return new RoomOpenHelper.ValidationResult(false, "UserArticleJoinDb(ru.s7.btoaintouch.data.database.entities.joins.UserArticleJoinDb).\n"
                  + " Expected:\n" + _infoUserArticleJoinDb + "\n"
                  + " Found:\n" + _existingUserArticleJoinDb);
        }
        final HashMap<String, TableInfo.Column> _columnsUserDb = new HashMap<String, TableInfo.Column>(1);
        _columnsUserDb.put("username", new TableInfo.Column("username", "TEXT", true, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserDb = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserDb = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserDb = new TableInfo("UserDb", _columnsUserDb, _foreignKeysUserDb, _indicesUserDb);
        final TableInfo _existingUserDb = TableInfo.read(db, "UserDb");
        if (!_infoUserDb.equals(_existingUserDb)) {
          return new RoomOpenHelper.ValidationResult(false, "UserDb(ru.s7.btoaintouch.data.database.entities.UserDb).\n"
                  + " Expected:\n" + _infoUserDb + "\n"
                  + " Found:\n" + _existingUserDb);
        }
        // Reached only when all six tables matched. Room then goes on to write the identity hash
        // and run onCreate or the migration callbacks.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "ecadf8773ca2f542ed87543c2955a257", "8dc74a3162622d83aa8c3bd2c78c8cb9");
    // The file name comes from the configuration, and a null name gives an in-memory database. The
    // RoomOpenHelper callback receives the create, upgrade and open events.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    // The factory from the configuration decides which SQLite binding backs the helper.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public List<Migration> getAutoMigrations(final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No automatic migrations are declared. A version change must be handled by migrations added
    // to the builder or by the destructive fallback.
    return Arrays.asList();
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // With no auto-migrations, no migration spec classes are needed from the builder.
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Each DAO interface is mapped to the converter classes its implementation reports. Room
    // checks these against the converters supplied to the builder and rejects a missing one at
    // initialisation.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ArticleDao.class, ArticleDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ArticlesFiltersDao.class, ArticlesFiltersDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(NotificationDao.class, NotificationDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(UserArticleDao.class, UserArticleDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(UserDao.class, UserDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }
}
