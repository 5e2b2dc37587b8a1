/*
 * Room database backing three tables: notification_cache, home and notification_history.
 * createOpenHelper wires a RoomOpenHelper delegate that creates, drops and validates those tables
 * at schema version 1. The InvalidationTracker watches the same three table names so observers
 * learn about writes. Each of the three DAO getters lazily builds one instance against this
 * database, and clearAllTables empties every table in a single transaction. Table names must stay
 * identical across the CREATE, DROP, DELETE, validation and tracker lists, or one of these paths
 * will miss a table.
 */
package com.belderex.core.a_newstructure.data.local.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.belderex.core.a_newstructure.data.local.room.dao.HomeDao;
import com.belderex.core.a_newstructure.data.local.room.dao.HomeDao_Impl;
import com.belderex.core.a_newstructure.data.local.room.dao.NotificationCacheDao;
import com.belderex.core.a_newstructure.data.local.room.dao.NotificationCacheDao_Impl;
import com.belderex.core.a_newstructure.data.local.room.dao.NotificationHistoryDao;
import com.belderex.core.a_newstructure.data.local.room.dao.NotificationHistoryDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({
  "unchecked",
  "deprecation"
})
public final class AppDatabase_Impl extends AppDatabase {
  // Cached DAO instances; volatile so that the unlocked null check in each getter sees a fully
  // constructed object published by another thread.
  private volatile HomeDao _homeDao;

  private volatile NotificationCacheDao _notificationCacheDao;

  private volatile NotificationHistoryDao _notificationHistoryDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The Delegate argument is the schema version, and the two hash strings passed after the
    // delegate are checked by RoomOpenHelper against the identity stored in room_master_table when
    // the database opens.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // notification_cache keys rows on a caller-supplied TEXT id, so inserting an existing id
        // conflicts instead of adding a row; clickedAt and sentAt may be null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `notification_cache` (`id` TEXT NOT NULL, `receivedAt` INTEGER NOT NULL, `clickedAt` INTEGER, `isAppInForeground` INTEGER NOT NULL, `notificationData` TEXT NOT NULL, `blocked` INTEGER NOT NULL, `sentAt` INTEGER, `environment` TEXT NOT NULL, `expiresAt` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // home and notification_history use AUTOINCREMENT ids, so SQLite never reuses the id of a
        // deleted row; flags such as wasBlocked are stored as INTEGER.
        db.execSQL("CREATE TABLE IF NOT EXISTS `home` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` TEXT NOT NULL, `data` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `day` INTEGER)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `notification_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `receivedAt` INTEGER NOT NULL, `data` TEXT NOT NULL, `payload` TEXT NOT NULL, `wasShownInApp` INTEGER NOT NULL, `wasBlocked` INTEGER NOT NULL, `syncedAt` INTEGER)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1d8a227c6e97633e57ac331780d355ee')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `notification_cache`");
        db.execSQL("DROP TABLE IF EXISTS `home`");
        db.execSQL("DROP TABLE IF EXISTS `notification_history`");
        // mCallbacks may be null when no callback was registered, hence the check before
        // iterating; onCreate and onOpen use the same guard.
        final List<? extends RoomDatabase.Callback> _callbacks = AppDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = AppDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // The opened handle is stored first, invalidation tracking is then set up on it, and only
        // after that are callbacks notified, so callbacks run against a fully prepared database.
        AppDatabase_Impl.this.mDatabase = db;
        AppDatabase_Impl.this.internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = AppDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
        // Removes any FTS content-sync triggers left after a migration; no FTS table appears in
        // this schema.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsNotificationCache = new HashMap<String, TableInfo.Column>(9);
        // Column arguments are name, declared type, not-null flag, primary-key position (1 for the
        // key column, 0 otherwise), default value, and the source of the definition.
        _columnsNotificationCache.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsNotificationCache.put("receivedAt", new TableInfo.Column("receivedAt", "INTEGER", true, 0, null, 1));
        // clickedAt is declared without NOT NULL, so the third argument is false. sentAt, day
        // and syncedAt follow the same rule.
        _columnsNotificationCache.put("clickedAt", new TableInfo.Column("clickedAt", "INTEGER", false, 0, null, 1));
        _columnsNotificationCache.put("isAppInForeground", new TableInfo.Column("isAppInForeground", "INTEGER", true, 0, null, 1));
        _columnsNotificationCache.put("notificationData", new TableInfo.Column("notificationData", "TEXT", true, 0, null, 1));
        _columnsNotificationCache.put("blocked", new TableInfo.Column("blocked", "INTEGER", true, 0, null, 1));
        _columnsNotificationCache.put("sentAt", new TableInfo.Column("sentAt", "INTEGER", false, 0, null, 1));
        _columnsNotificationCache.put("environment", new TableInfo.Column("environment", "TEXT", true, 0, null, 1));
        _columnsNotificationCache.put("expiresAt", new TableInfo.Column("expiresAt", "INTEGER", true, 0, null, 1));
        // This table expects no foreign keys and no indices, and both sets take part in the equals
        // comparison below, just as the columns do.
        final HashSet<TableInfo.ForeignKey> _foreignKeysNotificationCache = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNotificationCache = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNotificationCache = new TableInfo("notification_cache", _columnsNotificationCache, _foreignKeysNotificationCache, _indicesNotificationCache);
        final TableInfo _existingNotificationCache = TableInfo.read(db, "notification_cache");
        if (!_infoNotificationCache.equals(_existingNotificationCache)) {
          return new RoomOpenHelper.ValidationResult(false, "notification_cache(com.belderex.core.a_newstructure.data.local.room.model.NotificationCache).\n"
                  + " Expected:\n" + _infoNotificationCache + "\n"
                  + " Found:\n" + _existingNotificationCache);
        }
        // Same check for home; its five columns mirror its CREATE statement, with id as the
        // primary key.
        final HashMap<String, TableInfo.Column> _columnsHome = new HashMap<String, TableInfo.Column>(5);
        _columnsHome.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsHome.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
        _columnsHome.put("data", new TableInfo.Column("data", "TEXT", true, 0, null, 1));
        _columnsHome.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, 1));
        _columnsHome.put("day", new TableInfo.Column("day", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHome = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHome = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHome = new TableInfo("home", _columnsHome, _foreignKeysHome, _indicesHome);
        final TableInfo _existingHome = TableInfo.read(db, "home");
        if (!_infoHome.equals(_existingHome)) {
          return new RoomOpenHelper.ValidationResult(false, "home(com.belderex.core.a_newstructure.data.local.room.model.HomeEntity).\n"
                  + " Expected:\n" + _infoHome + "\n"
                  + " Found:\n" + _existingHome);
        }
        // Same check for notification_history, the last table; reaching the success result below
        // requires all three tables to match.
        final HashMap<String, TableInfo.Column> _columnsNotificationHistory = new HashMap<String, TableInfo.Column>(7);
        _columnsNotificationHistory.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsNotificationHistory.put("receivedAt", new TableInfo.Column("receivedAt", "INTEGER", true, 0, null, 1));
        _columnsNotificationHistory.put("data", new TableInfo.Column("data", "TEXT", true, 0, null, 1));
        _columnsNotificationHistory.put("payload", new TableInfo.Column("payload", "TEXT", true, 0, null, 1));
        _columnsNotificationHistory.put("wasShownInApp", new TableInfo.Column("wasShownInApp", "INTEGER", true, 0, null, 1));
        _columnsNotificationHistory.put("wasBlocked", new TableInfo.Column("wasBlocked", "INTEGER", true, 0, null, 1));
        _columnsNotificationHistory.put("syncedAt", new TableInfo.Column("syncedAt", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNotificationHistory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNotificationHistory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNotificationHistory = new TableInfo("notification_history", _columnsNotificationHistory, _foreignKeysNotificationHistory, _indicesNotificationHistory);
        final TableInfo _existingNotificationHistory = TableInfo.read(db, "notification_history");
        if (!_infoNotificationHistory.equals(_existingNotificationHistory)) {
          return new RoomOpenHelper.ValidationResult(false, "notification_history(com.belderex.core.a_newstructure.data.local.room.model.NotificationHistoryEntry).\n"
                  + " Expected:\n" + _infoNotificationHistory + "\n"
                  + " Found:\n" + _existingNotificationHistory);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "1d8a227c6e97633e57ac331780d355ee", "57848c5d92b31b3ce1e881d5acdefea7");
    // Passes the database name and the callback above to the helper factory chosen in the Room
    // configuration; opening that helper later drives the delegate methods.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No shadow tables or views exist, so both maps are empty; the three names listed are the
    // tables whose changes are reported to observers.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "notification_cache","home","notification_history");
  }

  @Override
  public void clearAllTables() {
    // Guards against main-thread use as configured for this database, since the deletes,
    // checkpoint and VACUUM below block on disk I/O.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The three deletes share one transaction, so either all tables are emptied or none are;
      // rows are deleted rather than tables dropped, which keeps the schema intact.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `notification_cache`");
      _db.execSQL("DELETE FROM `home`");
      _db.execSQL("DELETE FROM `notification_history`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction runs even if a delete throws; the full WAL checkpoint then copies logged
      // pages into the main file before VACUUM shrinks it.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it is skipped when an outer transaction is
      // still open, such as when this method was called from within one.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the type converter classes its implementation requires, so Room
    // can check them against the converters it was given.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(NotificationCacheDao.class, NotificationCacheDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(NotificationHistoryDao.class, NotificationHistoryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(HomeDao.class, HomeDao_Impl.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public Set getRequiredAutoMigrationSpecs() {
    final HashSet _autoMigrationSpecsSet = new HashSet();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List getAutoMigrations(final Map autoMigrationSpecs) {
    final List _autoMigrations = new ArrayList();
    return _autoMigrations;
  }

  @Override
  public HomeDao getHomeDao() {
    // Double-checked lazy creation: the unlocked read avoids locking once the DAO exists, and the
    // second check under the lock on this stops two threads that both saw null from creating two
    // instances; the other two getters follow the same pattern.
    if (_homeDao != null) {
      return _homeDao;
    } else {
      synchronized(this) {
        if(_homeDao == null) {
          _homeDao = new HomeDao_Impl(this);
        }
        return _homeDao;
      }
    }
  }

  @Override
  public NotificationCacheDao getNotificationCacheDao() {
    if (_notificationCacheDao != null) {
      return _notificationCacheDao;
    } else {
      synchronized(this) {
        if(_notificationCacheDao == null) {
          _notificationCacheDao = new NotificationCacheDao_Impl(this);
        }
        return _notificationCacheDao;
      }
    }
  }

  @Override
  public NotificationHistoryDao getNotificationHistoryDao() {
    if (_notificationHistoryDao != null) {
      return _notificationHistoryDao;
    } else {
      synchronized(this) {
        if(_notificationHistoryDao == null) {
          _notificationHistoryDao = new NotificationHistoryDao_Impl(this);
        }
        return _notificationHistoryDao;
      }
    }
  }
}
