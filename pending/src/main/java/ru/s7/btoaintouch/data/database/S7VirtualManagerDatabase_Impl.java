package ru.s7.btoaintouch.data.database;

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

import androidx.room.g0_2;
import androidx.room.h_2;
import androidx.room.n_2;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import n0.c_2;
import n0.f_2;
import p0.k_2;

public final class S7VirtualManagerDatabase_Impl extends S7VirtualManagerDatabase {
  /**
   * Each DAO is created lazily once per database instance; volatile makes the double-checked
   * locking below publish the fully built object to other threads.
   */
  private volatile ArticleDao articleDao;

  private volatile ArticlesFiltersDao articleAttachmentDao;

  private volatile NotificationDao articlesFiltersDao;

  private volatile UserArticleDao notificationDataDao;

  private volatile UserDao userArticleJoinDao;

  @Override
  public ArticleDao getArticleDao() {
    if (articleDao != null) {
      return articleDao;
    } else {
      // The second null check inside the lock stops two threads that both saw null from creating
      // two instances.
      synchronized(this) {
        if(articleDao == null) {
          articleDao = new ArticleDaoImpl(this);
        }
        return articleDao;
      }
    }
  }

  @Override
  public ArticlesFiltersDao getArticleAttachmentDao() {
    if (articleAttachmentDao != null) {
      return articleAttachmentDao;
    } else {
      synchronized(this) {
        if(articleAttachmentDao == null) {
          articleAttachmentDao = new ArticlesFiltersDaoImpl(this);
        }
        return articleAttachmentDao;
      }
    }
  }

  @Override
  public NotificationDao getArticlesFiltersDao() {
    if (articlesFiltersDao != null) {
      return articlesFiltersDao;
    } else {
      synchronized(this) {
        if(articlesFiltersDao == null) {
          articlesFiltersDao = new NotificationDaoImpl(this);
        }
        return articlesFiltersDao;
      }
    }
  }

  @Override
  public UserArticleDao getNotificationDataDao() {
    if (notificationDataDao != null) {
      return notificationDataDao;
    } else {
      synchronized(this) {
        if(notificationDataDao == null) {
          notificationDataDao = new UserArticleDaoImpl(this);
        }
        return notificationDataDao;
      }
    }
  }

  @Override
  public UserDao getUserArticleJoinDao() {
    if (userArticleJoinDao != null) {
      return userArticleJoinDao;
    } else {
      synchronized(this) {
        if(userArticleJoinDao == null) {
          userArticleJoinDao = new UserDaoImpl(this);
        }
        return userArticleJoinDao;
      }
    }
  }

  @Override
  protected n_2 g() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Names every table so invalidation tracking can watch all six; no shadow tables or views
    // exist, hence the two empty maps.
    return new n_2(this, _shadowTablesMap, _viewTables, "ArticleDb","ArticleAttachmentDb","ArticlesFiltersDataDb","NotificationDataDb","UserArticleJoinDb","UserDb");
  }

  @Override
  protected k_2 h(final h_2 configuration) {
    // The 2 passed here is the schema version this callback describes; the two hash strings after
    // the callback are compared against room_master_table when an existing file is opened.
    final g0_2 _openCallback = new g0_2(configuration, new g0_2.a_2(2) {
      // Creates all tables and indices of the schema
      @Override
      public void a(final p0.j_2 db) {
        db.n("CREATE TABLE IF NOT EXISTS `ArticleDb` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `placementDate` INTEGER NOT NULL, `headerPath` TEXT NOT NULL, `content` TEXT NOT NULL, `important` INTEGER NOT NULL, `attachments` TEXT NOT NULL, `module_id` INTEGER NOT NULL, `module_name` TEXT NOT NULL, `category_id` INTEGER NOT NULL, `category_name` TEXT NOT NULL, `category_color` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.n("CREATE TABLE IF NOT EXISTS `ArticleAttachmentDb` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `size` INTEGER NOT NULL, `type` TEXT NOT NULL, `url` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // ArticlesFiltersDataDb keys on userId alone, so each user has at most one filter row;
        // deleting that user from UserDb removes it through the cascade.
        db.n("CREATE TABLE IF NOT EXISTS `ArticlesFiltersDataDb` (`userId` TEXT NOT NULL, `categoriesIds` TEXT NOT NULL, `modulesIds` TEXT NOT NULL, PRIMARY KEY(`userId`), FOREIGN KEY(`userId`) REFERENCES `UserDb`(`username`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // articleId and correlationId are the only nullable columns in the schema, and articleId
        // is INTEGER here while ArticleDb.id is TEXT, so no foreign key links a notification to an
        // article.
        db.n("CREATE TABLE IF NOT EXISTS `NotificationDataDb` (`id` TEXT NOT NULL, `userId` TEXT NOT NULL, `createdDate` INTEGER NOT NULL, `title` TEXT NOT NULL, `message` TEXT NOT NULL, `articleId` INTEGER, `correlationId` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`userId`) REFERENCES `UserDb`(`username`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.n("CREATE INDEX IF NOT EXISTS `index_NotificationDataDb_userId` ON `NotificationDataDb` (`userId`)");
        // Both keys use NO ACTION, so with foreign keys on, deleting a UserDb or ArticleDb row
        // that still has join rows fails instead of cascading; join rows must be removed first.
        db.n("CREATE TABLE IF NOT EXISTS `UserArticleJoinDb` (`userId` TEXT NOT NULL, `articleId` TEXT NOT NULL, PRIMARY KEY(`userId`, `articleId`), FOREIGN KEY(`userId`) REFERENCES `UserDb`(`username`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`articleId`) REFERENCES `ArticleDb`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        // Only articleId gets its own index because userId already leads the composite primary
        // key, which serves lookups by user.
        db.n("CREATE INDEX IF NOT EXISTS `index_UserArticleJoinDb_articleId` ON `UserArticleJoinDb` (`articleId`)");
        db.n("CREATE TABLE IF NOT EXISTS `UserDb` (`username` TEXT NOT NULL, PRIMARY KEY(`username`))");
        db.n("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The hash written under id 42 must equal the first hash passed to g0_2 below; if the
        // entity definitions change, both literals change together or opening fails the identity
        // check.
        db.n("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ecadf8773ca2f542ed87543c2955a257')");
      }

      // Drops all tables and notifies the registered callbacks
      @Override
      public void b(final p0.j_2 db) {
        db.n("DROP TABLE IF EXISTS `ArticleDb`");
        db.n("DROP TABLE IF EXISTS `ArticleAttachmentDb`");
        db.n("DROP TABLE IF EXISTS `ArticlesFiltersDataDb`");
        db.n("DROP TABLE IF EXISTS `NotificationDataDb`");
        db.n("DROP TABLE IF EXISTS `UserArticleJoinDb`");
        db.n("DROP TABLE IF EXISTS `UserDb`");
        if (S7VirtualManagerDatabase_Impl.this.h != null) {
          final int size = S7VirtualManagerDatabase_Impl.this.h.size();
          for (int i = 0; i < size; i++) {
            S7VirtualManagerDatabase_Impl.this.h.get(i).b(db);
          }
        }
      }

      @Override
      protected void c(final p0.j_2 db) {
        if (S7VirtualManagerDatabase_Impl.this.h != null) {
          final int size = S7VirtualManagerDatabase_Impl.this.h.size();
          for (int i = 0; i < size; i++) {
            S7VirtualManagerDatabase_Impl.this.h.get(i).a(db);
          }
        }
      }

      // Stores the opened database, enables foreign keys and notifies the registered callbacks
      @Override
      public void d(final p0.j_2 db) {
        S7VirtualManagerDatabase_Impl.this.a = db;
        db.n("PRAGMA foreign_keys = ON");
        S7VirtualManagerDatabase_Impl.this.t(db);
        if (S7VirtualManagerDatabase_Impl.this.h != null) {
          final int size = S7VirtualManagerDatabase_Impl.this.h.size();
          for (int i = 0; i < size; i++) {
            S7VirtualManagerDatabase_Impl.this.h.get(i).c(db);
          }
        }
      }

      @Override
      public void e(final p0.j_2 db) {
      }

      @Override
      public void f(final p0.j_2 db) {
        c_2.a(db);
      }

      // Compares each table found in the database with the expected schema
      @Override
      protected g0_2.b_2 g(final p0.j_2 db) {
        final HashMap<String, f_2.a_2> _columnsArticleDb = new HashMap<String, f_2.a_2>(13);
        // The fourth argument is the column's position in the primary key: 1 for a single-column
        // key, 0 for non-key columns, and 1 and 2 for the composite key of UserArticleJoinDb.
        _columnsArticleDb.put("id", new f_2.a_2("id", "TEXT", true, 1, null, 1));
        _columnsArticleDb.put("title", new f_2.a_2("title", "TEXT", true, 0, null, 1));
        _columnsArticleDb.put("description", new f_2.a_2("description", "TEXT", true, 0, null, 1));
        _columnsArticleDb.put("placementDate", new f_2.a_2("placementDate", "INTEGER", true, 0, null, 1));
        _columnsArticleDb.put("headerPath", new f_2.a_2("headerPath", "TEXT", true, 0, null, 1));
        _columnsArticleDb.put("content", new f_2.a_2("content", "TEXT", true, 0, null, 1));
        _columnsArticleDb.put("important", new f_2.a_2("important", "INTEGER", true, 0, null, 1));
        _columnsArticleDb.put("attachments", new f_2.a_2("attachments", "TEXT", true, 0, null, 1));
        _columnsArticleDb.put("module_id", new f_2.a_2("module_id", "INTEGER", true, 0, null, 1));
        _columnsArticleDb.put("module_name", new f_2.a_2("module_name", "TEXT", true, 0, null, 1));
        _columnsArticleDb.put("category_id", new f_2.a_2("category_id", "INTEGER", true, 0, null, 1));
        _columnsArticleDb.put("category_name", new f_2.a_2("category_name", "TEXT", true, 0, null, 1));
        _columnsArticleDb.put("category_color", new f_2.a_2("category_color", "INTEGER", true, 0, null, 1));
        final HashSet<f_2.b_2> _foreignKeysArticleDb = new HashSet<f_2.b_2>(0);
        final HashSet<f_2.d_2> _indicesArticleDb = new HashSet<f_2.d_2>(0);
        final f_2 _infoArticleDb = new f_2("ArticleDb", _columnsArticleDb, _foreignKeysArticleDb, _indicesArticleDb);
        final f_2 _existingArticleDb = f_2.a(db, "ArticleDb");
        if (!_infoArticleDb.equals(_existingArticleDb)) {
          return new g0_2.b_2(false, "ArticleDb(ru.s7.btoaintouch.data.database.entities.articles.ArticleDb).\n"
                  + " Expected:\n" + _infoArticleDb + "\n"
                  + " Found:\n" + _existingArticleDb);
        }
        final HashMap<String, f_2.a_2> _columnsArticleAttachmentDb = new HashMap<String, f_2.a_2>(5);
        _columnsArticleAttachmentDb.put("id", new f_2.a_2("id", "TEXT", true, 1, null, 1));
        _columnsArticleAttachmentDb.put("title", new f_2.a_2("title", "TEXT", true, 0, null, 1));
        _columnsArticleAttachmentDb.put("size", new f_2.a_2("size", "INTEGER", true, 0, null, 1));
        _columnsArticleAttachmentDb.put("type", new f_2.a_2("type", "TEXT", true, 0, null, 1));
        _columnsArticleAttachmentDb.put("url", new f_2.a_2("url", "TEXT", true, 0, null, 1));
        final HashSet<f_2.b_2> _foreignKeysArticleAttachmentDb = new HashSet<f_2.b_2>(0);
        final HashSet<f_2.d_2> _indicesArticleAttachmentDb = new HashSet<f_2.d_2>(0);
        final f_2 _infoArticleAttachmentDb = new f_2("ArticleAttachmentDb", _columnsArticleAttachmentDb, _foreignKeysArticleAttachmentDb, _indicesArticleAttachmentDb);
        final f_2 _existingArticleAttachmentDb = f_2.a(db, "ArticleAttachmentDb");
        if (!_infoArticleAttachmentDb.equals(_existingArticleAttachmentDb)) {
          return new g0_2.b_2(false, "ArticleAttachmentDb(ru.s7.btoaintouch.data.database.entities.articles.ArticleAttachmentDb).\n"
                  + " Expected:\n" + _infoArticleAttachmentDb + "\n"
                  + " Found:\n" + _existingArticleAttachmentDb);
        }
        final HashMap<String, f_2.a_2> _columnsArticlesFiltersDataDb = new HashMap<String, f_2.a_2>(3);
        _columnsArticlesFiltersDataDb.put("userId", new f_2.a_2("userId", "TEXT", true, 1, null, 1));
        _columnsArticlesFiltersDataDb.put("categoriesIds", new f_2.a_2("categoriesIds", "TEXT", true, 0, null, 1));
        _columnsArticlesFiltersDataDb.put("modulesIds", new f_2.a_2("modulesIds", "TEXT", true, 0, null, 1));
        final HashSet<f_2.b_2> _foreignKeysArticlesFiltersDataDb = new HashSet<f_2.b_2>(1);
        // Arguments read as referenced table, on-delete, on-update, local columns, referenced
        // columns, so "CASCADE" here matches ON DELETE CASCADE in the CREATE statement.
        _foreignKeysArticlesFiltersDataDb.add(new f_2.b_2("UserDb", "CASCADE", "NO ACTION", Arrays.asList("userId"), Arrays.asList("username")));
        final HashSet<f_2.d_2> _indicesArticlesFiltersDataDb = new HashSet<f_2.d_2>(0);
        final f_2 _infoArticlesFiltersDataDb = new f_2("ArticlesFiltersDataDb", _columnsArticlesFiltersDataDb, _foreignKeysArticlesFiltersDataDb, _indicesArticlesFiltersDataDb);
        final f_2 _existingArticlesFiltersDataDb = f_2.a(db, "ArticlesFiltersDataDb");
        if (!_infoArticlesFiltersDataDb.equals(_existingArticlesFiltersDataDb)) {
          return new g0_2.b_2(false, "ArticlesFiltersDataDb(ru.s7.btoaintouch.data.database.entities.articles.ArticlesFiltersDataDb).\n"
                  + " Expected:\n" + _infoArticlesFiltersDataDb + "\n"
                  + " Found:\n" + _existingArticlesFiltersDataDb);
        }
        final HashMap<String, f_2.a_2> _columnsNotificationDataDb = new HashMap<String, f_2.a_2>(7);
        _columnsNotificationDataDb.put("id", new f_2.a_2("id", "TEXT", true, 1, null, 1));
        _columnsNotificationDataDb.put("userId", new f_2.a_2("userId", "TEXT", true, 0, null, 1));
        _columnsNotificationDataDb.put("createdDate", new f_2.a_2("createdDate", "INTEGER", true, 0, null, 1));
        _columnsNotificationDataDb.put("title", new f_2.a_2("title", "TEXT", true, 0, null, 1));
        _columnsNotificationDataDb.put("message", new f_2.a_2("message", "TEXT", true, 0, null, 1));
        _columnsNotificationDataDb.put("articleId", new f_2.a_2("articleId", "INTEGER", false, 0, null, 1));
        _columnsNotificationDataDb.put("correlationId", new f_2.a_2("correlationId", "TEXT", false, 0, null, 1));
        final HashSet<f_2.b_2> _foreignKeysNotificationDataDb = new HashSet<f_2.b_2>(1);
        _foreignKeysNotificationDataDb.add(new f_2.b_2("UserDb", "CASCADE", "NO ACTION", Arrays.asList("userId"), Arrays.asList("username")));
        final HashSet<f_2.d_2> _indicesNotificationDataDb = new HashSet<f_2.d_2>(1);
        _indicesNotificationDataDb.add(new f_2.d_2("index_NotificationDataDb_userId", false, Arrays.asList("userId"), Arrays.asList("ASC")));
        final f_2 _infoNotificationDataDb = new f_2("NotificationDataDb", _columnsNotificationDataDb, _foreignKeysNotificationDataDb, _indicesNotificationDataDb);
        final f_2 _existingNotificationDataDb = f_2.a(db, "NotificationDataDb");
        if (!_infoNotificationDataDb.equals(_existingNotificationDataDb)) {
          return new g0_2.b_2(false, "NotificationDataDb(ru.s7.btoaintouch.data.database.entities.NotificationDataDb).\n"
                  + " Expected:\n" + _infoNotificationDataDb + "\n"
                  + " Found:\n" + _existingNotificationDataDb);
        }
        final HashMap<String, f_2.a_2> _columnsUserArticleJoinDb = new HashMap<String, f_2.a_2>(2);
        _columnsUserArticleJoinDb.put("userId", new f_2.a_2("userId", "TEXT", true, 1, null, 1));
        _columnsUserArticleJoinDb.put("articleId", new f_2.a_2("articleId", "TEXT", true, 2, null, 1));
        final HashSet<f_2.b_2> _foreignKeysUserArticleJoinDb = new HashSet<f_2.b_2>(2);
        _foreignKeysUserArticleJoinDb.add(new f_2.b_2("UserDb", "NO ACTION", "NO ACTION", Arrays.asList("userId"), Arrays.asList("username")));
        _foreignKeysUserArticleJoinDb.add(new f_2.b_2("ArticleDb", "NO ACTION", "NO ACTION", Arrays.asList("articleId"), Arrays.asList("id")));
        final HashSet<f_2.d_2> _indicesUserArticleJoinDb = new HashSet<f_2.d_2>(1);
        _indicesUserArticleJoinDb.add(new f_2.d_2("index_UserArticleJoinDb_articleId", false, Arrays.asList("articleId"), Arrays.asList("ASC")));
        final f_2 _infoUserArticleJoinDb = new f_2("UserArticleJoinDb", _columnsUserArticleJoinDb, _foreignKeysUserArticleJoinDb, _indicesUserArticleJoinDb);
        final f_2 _existingUserArticleJoinDb = f_2.a(db, "UserArticleJoinDb");
        if (!_infoUserArticleJoinDb.equals(_existingUserArticleJoinDb)) {
          return new g0_2.b_2(false, "UserArticleJoinDb(ru.s7.btoaintouch.data.database.entities.joins.UserArticleJoinDb).\n"
                  + " Expected:\n" + _infoUserArticleJoinDb + "\n"
                  + " Found:\n" + _existingUserArticleJoinDb);
        }
        final HashMap<String, f_2.a_2> _columnsUserDb = new HashMap<String, f_2.a_2>(1);
        _columnsUserDb.put("username", new f_2.a_2("username", "TEXT", true, 1, null, 1));
        final HashSet<f_2.b_2> _foreignKeysUserDb = new HashSet<f_2.b_2>(0);
        final HashSet<f_2.d_2> _indicesUserDb = new HashSet<f_2.d_2>(0);
        final f_2 _infoUserDb = new f_2("UserDb", _columnsUserDb, _foreignKeysUserDb, _indicesUserDb);
        final f_2 _existingUserDb = f_2.a(db, "UserDb");
        if (!_infoUserDb.equals(_existingUserDb)) {
          return new g0_2.b_2(false, "UserDb(ru.s7.btoaintouch.data.database.entities.UserDb).\n"
                  + " Expected:\n" + _infoUserDb + "\n"
                  + " Found:\n" + _existingUserDb);
        }
        return new g0_2.b_2(true, null);
      }
    }, "ecadf8773ca2f542ed87543c2955a257", "8dc74a3162622d83aa8c3bd2c78c8cb9");
    // Builds the open-helper config from the configuration's context and database name with the
    // callback above, then lets the configured factory create the helper.
    final k_2.b_2 _sqliteConfig = k_2.b_2.a(configuration.b).c(configuration.c).b(_openCallback).a();
    final k_2 _helper = configuration.a.a(_sqliteConfig);
    return _helper;
  }

  @Override
  public List<m0.b_2> j(final Map<Class<? extends m0.a_2>, m0.a_2> autoMigrationSpecs) {
    // No auto-migrations are declared, so schema changes depend on migrations supplied elsewhere
    // or on destructive recreation.
    return Arrays.asList();
  }

  @Override
  public Set<Class<? extends m0.a_2>> n() {
    return new HashSet<Class<? extends m0.a_2>>();
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> o() {
    // Lists, per DAO interface, the type converters its implementation requires so they can be
    // supplied when each DAO is built.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ArticleDao.class, ArticleDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ArticlesFiltersDao.class, ArticlesFiltersDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(NotificationDao.class, NotificationDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(UserArticleDao.class, UserArticleDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(UserDao.class, UserDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }
}
