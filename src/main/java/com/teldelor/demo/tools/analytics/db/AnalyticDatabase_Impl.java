/*
 * Defines the Room database that holds the app_analytics and timing tables at schema version 7.
 * createOpenHelper wires in a delegate that creates the tables and indexes, drops them on a
 * destructive migration, and on open compares the live schema with the expected one, reporting any
 * mismatch as a failed ValidationResult. On each open the delegate records the database and starts
 * the invalidation tracker over both tables, which Flow queries such as AnalyticDAO_Impl.getAll
 * rely on. Each DAO is created lazily and at most once, behind double-checked locking.
 */
package com.teldelor.demo.tools.analytics.db;

import androidx.room.RoomOpenHelper;
import androidx.room.InvalidationTracker;
import androidx.room.DatabaseConfiguration;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;

import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AnalyticDatabase_Impl extends AnalyticDatabase {
  /**
   * volatile, so the double-checked locking in dao() never hands another thread a partly built
   * DAO.
   */
  private volatile AnalyticDAO _analyticDAO;

  private volatile AnalyticTimingDAO _analyticTimingDAO;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // The delegate carries schema version 7. The first hash string passed after it is the same one
    // that createAllTables writes into room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(7) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        // AUTOINCREMENT stops SQLite from reusing the ids of deleted rows. action, sending and
        // channel are NOT NULL here, and onValidateSchema expects exactly these columns.
        db.execSQL("CREATE TABLE IF NOT EXISTS `app_analytics` (`account` INTEGER, `token` TEXT, `event` INTEGER, `account_types` TEXT, `action` TEXT NOT NULL, `sending` INTEGER NOT NULL, `channel` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // These indexes must keep exactly these names and columns, because onValidateSchema
        // compares indexes by name and definition.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_app_analytics_id` ON `app_analytics` (`id`)");
        // Serves the sending=? filter in AnalyticDAO_Impl.getPrepared.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_app_analytics_sending` ON `app_analytics` (`sending`)");
        // uuid is both the primary key and the leading column of the two unique indexes below.
        db.execSQL("CREATE TABLE IF NOT EXISTS `timing` (`uuid` TEXT NOT NULL, `original` TEXT, `destination` TEXT, `start` INTEGER NOT NULL, `finish` INTEGER NOT NULL, `event` INTEGER, `user` INTEGER, `fingerprint` TEXT NOT NULL, `entity_type` TEXT NOT NULL, `notificationId` INTEGER, PRIMARY KEY(`uuid`))");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_timing_uuid` ON `timing` (`uuid`)");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_timing_uuid_event_user` ON `timing` (`uuid`, `event`, `user`)");
        // Row 42 of room_master_table holds the schema identity hash, which RoomOpenHelper reads
        // on later opens.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ee2bf5e0e9edcc7da1dadc34686e29c7')");
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        // Only the two entity tables are dropped; registered callbacks are then told a destructive
        // migration took place.
        db.execSQL("DROP TABLE IF EXISTS `app_analytics`");
        db.execSQL("DROP TABLE IF EXISTS `timing`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        // The database is recorded and the tracker started before the user callbacks run, so those
        // callbacks see a database that is ready for use.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(final SupportSQLiteDatabase db) {
        // Clears any FTS sync triggers before a migration; createAllTables declares no FTS tables.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(final SupportSQLiteDatabase db) {
      }

      // For each table, builds the expected TableInfo and compares it with what TableInfo.read
      // finds in the database. Column arguments are name, type, NOT NULL flag, primary-key
      // position (1 for the key, 0 otherwise) and default value. The first mismatch returns a
      // failed result, so timing is checked only when app_analytics matches.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(
          final SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsAppAnalytics = new HashMap<String, TableInfo.Column>(8);
        _columnsAppAnalytics.put("account", new TableInfo.Column("account", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppAnalytics.put("token", new TableInfo.Column("token", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppAnalytics.put("event", new TableInfo.Column("event", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppAnalytics.put("account_types", new TableInfo.Column("account_types", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppAnalytics.put("action", new TableInfo.Column("action", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppAnalytics.put("sending", new TableInfo.Column("sending", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppAnalytics.put("channel", new TableInfo.Column("channel", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppAnalytics.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAppAnalytics = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAppAnalytics = new HashSet<TableInfo.Index>(2);
        _indicesAppAnalytics.add(new TableInfo.Index("index_app_analytics_id", true, Arrays.asList("id"), Arrays.asList("ASC")));
        _indicesAppAnalytics.add(new TableInfo.Index("index_app_analytics_sending", false, Arrays.asList("sending"), Arrays.asList("ASC")));
        final TableInfo _infoAppAnalytics = new TableInfo("app_analytics", _columnsAppAnalytics, _foreignKeysAppAnalytics, _indicesAppAnalytics);
        final TableInfo _existingAppAnalytics = TableInfo.read(db, "app_analytics");
        // Equality covers the table's columns, foreign keys and indexes, so an extra or renamed
        // index fails validation just as a changed column would.
        if (!_infoAppAnalytics.equals(_existingAppAnalytics)) {
          return new RoomOpenHelper.ValidationResult(false, "app_analytics(com.teldelor.demo.tools.analytics.db.AnalyticEntity).\n"
                  + " Expected:\n" + _infoAppAnalytics + "\n"
                  + " Found:\n" + _existingAppAnalytics);
        }
        final HashMap<String, TableInfo.Column> _columnsTiming = new HashMap<String, TableInfo.Column>(10);
        _columnsTiming.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTiming.put("original", new TableInfo.Column("original", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTiming.put("destination", new TableInfo.Column("destination", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTiming.put("start", new TableInfo.Column("start", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTiming.put("finish", new TableInfo.Column("finish", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTiming.put("event", new TableInfo.Column("event", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTiming.put("user", new TableInfo.Column("user", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTiming.put("fingerprint", new TableInfo.Column("fingerprint", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTiming.put("entity_type", new TableInfo.Column("entity_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTiming.put("notificationId", new TableInfo.Column("notificationId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTiming = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTiming = new HashSet<TableInfo.Index>(2);
        _indicesTiming.add(new TableInfo.Index("index_timing_uuid", true, Arrays.asList("uuid"), Arrays.asList("ASC")));
        // Column order and sort direction are part of the comparison, so uuid, event, user must
        // stay in this order.
        _indicesTiming.add(new TableInfo.Index("index_timing_uuid_event_user", true, Arrays.asList("uuid", "event", "user"), Arrays.asList("ASC", "ASC", "ASC")));
        final TableInfo _infoTiming = new TableInfo("timing", _columnsTiming, _foreignKeysTiming, _indicesTiming);
        final TableInfo _existingTiming = TableInfo.read(db, "timing");
        if (!_infoTiming.equals(_existingTiming)) {
          return new RoomOpenHelper.ValidationResult(false, "timing(com.teldelor.demo.tools.analytics.db.AnalyticTimingEntity).\n"
                  + " Expected:\n" + _infoTiming + "\n"
                  + " Found:\n" + _existingTiming);
        }
        // Reached only when both tables match their expected layout.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "ee2bf5e0e9edcc7da1dadc34686e29c7", "e9d84287adb947be365a420f6f442173");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
    .name(config.name)
    .callback(_openCallback)
    .build();
    // The helper is built by whatever factory the configuration supplies, using this database's
    // name and the callback above.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No FTS shadow tables and no views are declared, so the tracker observes just the two named
    // tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "app_analytics","timing");
  }

  /**
   * Refuses to run on the main thread, and deletes every row from both tables in one transaction,
   * so either both are emptied or neither is.
   */
  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `app_analytics`");
      _db.execSQL("DELETE FROM `timing`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // A FULL checkpoint moves WAL content into the main database file; the cursor it returns is
      // closed at once because its result is not used.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // Reclaim the freed space only when no transaction is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converters it requires; AnalyticDAO_Impl reports none.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(AnalyticDAO.class, AnalyticDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(AnalyticTimingDAO.class, AnalyticTimingDAO_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty: this database declares no auto-migration specs.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // Returns a list with zero auto-migrations.
    final List<Migration> _autoMigrations = Arrays.asList(new Migration[0]);
    return _autoMigrations;
  }

  /**
   * The first check skips the lock once the DAO exists; the second check inside the lock ensures
   * two racing threads still build only one instance.
   */
  @Override
  public AnalyticDAO dao() {
    if (_analyticDAO != null) {
      return _analyticDAO;
    } else {
      synchronized(this) {
        if(_analyticDAO == null) {
          _analyticDAO = new AnalyticDAO_Impl(this);
        }
        return _analyticDAO;
      }
    }
  }

  @Override
  public AnalyticTimingDAO timingDao() {
    if (_analyticTimingDAO != null) {
      return _analyticTimingDAO;
    } else {
      synchronized(this) {
        if(_analyticTimingDAO == null) {
          _analyticTimingDAO = new AnalyticTimingDAO_Impl(this);
        }
        return _analyticTimingDAO;
      }
    }
  }
}
