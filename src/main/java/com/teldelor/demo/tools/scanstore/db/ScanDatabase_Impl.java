/*
 * Builds the Room database behind three tables: scan_store for scans, scan_product for
 * scan-to-product links and user_scan_question_field for named answers per scan. createOpenHelper
 * wires a RoomOpenHelper delegate that creates, drops, validates and opens the schema at version
 * 4, then lets the configuration's factory build the SQLite open helper around it.
 * createInvalidationTracker names the same three tables so observing queries learn of writes, and
 * clearAllTables empties all three in one transaction. The three DAO getters each create their
 * implementation lazily, once per database object, and pass this database to it.
 */
package com.teldelor.demo.tools.scanstore.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;

import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import com.teldelor.demo.tools.db.scan.ScanQuestionFieldDAO;
import com.teldelor.demo.tools.db.scan.ScanQuestionFieldDAO_ScanDatabase_Impl;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ScanDatabase_Impl extends ScanDatabase {
  /**
   * Set on first call to productDAO(); volatile so the unlocked first check in the getter sees a
   * fully built instance published by another thread.
   */
  private volatile ScanProductDAO _scanProductDAO;

  private volatile ScanDAO _scanDAO;

  private volatile ScanQuestionFieldDAO _scanQuestionFieldDAO;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 4 is the schema version RoomOpenHelper compares with the version stored in the file
    // to decide between creating tables and migrating. The two hash strings passed after the
    // delegate are checked against the one stored in room_master_table to detect a schema that
    // differs from this code's.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(4) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // id auto-increments and is the key other tables point at. The unique index over (event,
        // user, time, account, barcode) makes a second row with all five values equal fail on
        // insert, e.g. the same barcode stored twice for one event, user, account and time.
        db.execSQL("CREATE TABLE IF NOT EXISTS `scan_store` (`event` INTEGER NOT NULL, `place` INTEGER NOT NULL, `user` INTEGER NOT NULL, `token` TEXT NOT NULL, `scan_id` INTEGER DEFAULT NULL, `time` INTEGER NOT NULL, `account` INTEGER NOT NULL, `barcode` TEXT NOT NULL, `hot` INTEGER NOT NULL DEFAULT 0, `statusNew` INTEGER DEFAULT NULL, `note` TEXT DEFAULT NULL, `contacted` INTEGER DEFAULT NULL, `category` INTEGER NOT NULL DEFAULT 0, `lead` INTEGER NOT NULL DEFAULT 0, `file` TEXT DEFAULT NULL, `sendProgress` INTEGER NOT NULL DEFAULT 0, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_scan_store_id` ON `scan_store` (`id`)");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_scan_store_event_user_time_account_barcode` ON `scan_store` (`event`, `user`, `time`, `account`, `barcode`)");
        // The composite key lets one scan link to many products, but each (id, product) pair only
        // once. Deleting a scan_store row cascades to its links, and the foreign key check is
        // deferred to commit, so within one transaction a link may be written before its parent
        // scan exists.
        db.execSQL("CREATE TABLE IF NOT EXISTS `scan_product` (`id` INTEGER NOT NULL, `product` INTEGER NOT NULL, PRIMARY KEY(`id`, `product`), FOREIGN KEY(`id`) REFERENCES `scan_store`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_scan_product_id_product` ON `scan_product` (`id`, `product`)");
        // parent_id points at scan_store.id with the same cascade and deferral. The unique index
        // on (parent_id, scan_id, name) allows one value per name per parent and scan_id; since
        // SQLite unique indexes treat NULLs as distinct, two rows with a NULL scan_id and the same
        // name do not conflict.
        db.execSQL("CREATE TABLE IF NOT EXISTS `user_scan_question_field` (`parent_id` INTEGER NOT NULL DEFAULT 0, `scan_id` INTEGER DEFAULT NULL, `name` TEXT NOT NULL DEFAULT '', `value` TEXT NOT NULL DEFAULT '', `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, FOREIGN KEY(`parent_id`) REFERENCES `scan_store`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_user_scan_question_field_parent_id_scan_id_name` ON `user_scan_question_field` (`parent_id`, `scan_id`, `name`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_user_scan_question_field_parent_id` ON `user_scan_question_field` (`parent_id`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_user_scan_question_field_name` ON `user_scan_question_field` (`name`)");
        // room_master_table holds the single row with id 42 whose identity hash is read back when
        // the file is opened.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'beef341fb3f1734504f5b7c94fd37e5e')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        // Only the three entity tables are dropped; each registered callback is then told that
        // data was lost through a destructive migration.
        db.execSQL("DROP TABLE IF EXISTS `scan_store`");
        db.execSQL("DROP TABLE IF EXISTS `scan_product`");
        db.execSQL("DROP TABLE IF EXISTS `user_scan_question_field`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // The connection is stored before the tracker is set up and before callbacks run, so both
        // can work through this database object.
        mDatabase = db;
        // SQLite turns foreign key enforcement off on each new connection, so it is switched on at
        // every open; without it the cascades from scan_store would not delete dependent rows.
        db.execSQL("PRAGMA foreign_keys = ON");
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        // Removes any FTS sync triggers before a migration; this schema lists no FTS shadow
        // tables.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      // For each table, builds the expected shape (columns with type, NOT NULL flag, primary key
      // position and default, plus foreign keys and indices), reads the real shape with
      // TableInfo.read and compares them. The first mismatch returns an invalid result whose
      // message shows Expected and Found for that table; the result is valid only when all three
      // match.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsScanStore = new HashMap<String, TableInfo.Column>(17);
        _columnsScanStore.put("event", new TableInfo.Column("event", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScanStore.put("place", new TableInfo.Column("place", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScanStore.put("user", new TableInfo.Column("user", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScanStore.put("token", new TableInfo.Column("token", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Nullable columns carry the default as the SQL text "NULL", matching DEFAULT NULL in the
        // CREATE statement; columns declared without a default use null here.
        _columnsScanStore.put("scan_id", new TableInfo.Column("scan_id", "INTEGER", false, 0, "NULL", TableInfo.CREATED_FROM_ENTITY));
        _columnsScanStore.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScanStore.put("account", new TableInfo.Column("account", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScanStore.put("barcode", new TableInfo.Column("barcode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScanStore.put("hot", new TableInfo.Column("hot", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsScanStore.put("statusNew", new TableInfo.Column("statusNew", "INTEGER", false, 0, "NULL", TableInfo.CREATED_FROM_ENTITY));
        _columnsScanStore.put("note", new TableInfo.Column("note", "TEXT", false, 0, "NULL", TableInfo.CREATED_FROM_ENTITY));
        _columnsScanStore.put("contacted", new TableInfo.Column("contacted", "INTEGER", false, 0, "NULL", TableInfo.CREATED_FROM_ENTITY));
        _columnsScanStore.put("category", new TableInfo.Column("category", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsScanStore.put("lead", new TableInfo.Column("lead", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsScanStore.put("file", new TableInfo.Column("file", "TEXT", false, 0, "NULL", TableInfo.CREATED_FROM_ENTITY));
        _columnsScanStore.put("sendProgress", new TableInfo.Column("sendProgress", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        // Primary key position 1 marks id as the only key column; in scan_product, id and product
        // take positions 1 and 2, matching PRIMARY KEY(id, product).
        _columnsScanStore.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // scan_store references no other table, so an empty set is expected and any foreign key
        // found on it makes the comparison fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysScanStore = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesScanStore = new HashSet<TableInfo.Index>(2);
        _indicesScanStore.add(new TableInfo.Index("index_scan_store_id", true, Arrays.asList("id"), Arrays.asList("ASC")));
        _indicesScanStore.add(new TableInfo.Index("index_scan_store_event_user_time_account_barcode", true, Arrays.asList("event", "user", "time", "account", "barcode"), Arrays.asList("ASC", "ASC", "ASC", "ASC", "ASC")));
        final TableInfo _infoScanStore = new TableInfo("scan_store", _columnsScanStore, _foreignKeysScanStore, _indicesScanStore);
        final TableInfo _existingScanStore = TableInfo.read(db, "scan_store");
        if (!_infoScanStore.equals(_existingScanStore)) {
          return new RoomOpenHelper.ValidationResult(false, "scan_store(com.teldelor.demo.tools.db.scan.ScanEntity).\n"
                  + " Expected:\n" + _infoScanStore + "\n"
                  + " Found:\n" + _existingScanStore);
        }
        final HashMap<String, TableInfo.Column> _columnsScanProduct = new HashMap<String, TableInfo.Column>(2);
        _columnsScanProduct.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScanProduct.put("product", new TableInfo.Column("product", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysScanProduct = new HashSet<TableInfo.ForeignKey>(1);
        // Arguments are the parent table, the ON DELETE action, the ON UPDATE action, the child
        // columns and the parent columns, as in the CREATE statement.
        _foreignKeysScanProduct.add(new TableInfo.ForeignKey("scan_store", "CASCADE", "NO ACTION", Arrays.asList("id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesScanProduct = new HashSet<TableInfo.Index>(1);
        _indicesScanProduct.add(new TableInfo.Index("index_scan_product_id_product", true, Arrays.asList("id", "product"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoScanProduct = new TableInfo("scan_product", _columnsScanProduct, _foreignKeysScanProduct, _indicesScanProduct);
        final TableInfo _existingScanProduct = TableInfo.read(db, "scan_product");
        if (!_infoScanProduct.equals(_existingScanProduct)) {
          return new RoomOpenHelper.ValidationResult(false, "scan_product(com.teldelor.demo.tools.db.scan.ScanProductRelation).\n"
                  + " Expected:\n" + _infoScanProduct + "\n"
                  + " Found:\n" + _existingScanProduct);
        }
        final HashMap<String, TableInfo.Column> _columnsUserScanQuestionField = new HashMap<String, TableInfo.Column>(5);
        _columnsUserScanQuestionField.put("parent_id", new TableInfo.Column("parent_id", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsUserScanQuestionField.put("scan_id", new TableInfo.Column("scan_id", "INTEGER", false, 0, "NULL", TableInfo.CREATED_FROM_ENTITY));
        _columnsUserScanQuestionField.put("name", new TableInfo.Column("name", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsUserScanQuestionField.put("value", new TableInfo.Column("value", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsUserScanQuestionField.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserScanQuestionField = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysUserScanQuestionField.add(new TableInfo.ForeignKey("scan_store", "CASCADE", "NO ACTION", Arrays.asList("parent_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesUserScanQuestionField = new HashSet<TableInfo.Index>(3);
        _indicesUserScanQuestionField.add(new TableInfo.Index("index_user_scan_question_field_parent_id_scan_id_name", true, Arrays.asList("parent_id", "scan_id", "name"), Arrays.asList("ASC", "ASC", "ASC")));
        // The non-unique single-column indices on parent_id and name must be present too, or
        // validation fails.
        _indicesUserScanQuestionField.add(new TableInfo.Index("index_user_scan_question_field_parent_id", false, Arrays.asList("parent_id"), Arrays.asList("ASC")));
        _indicesUserScanQuestionField.add(new TableInfo.Index("index_user_scan_question_field_name", false, Arrays.asList("name"), Arrays.asList("ASC")));
        final TableInfo _infoUserScanQuestionField = new TableInfo("user_scan_question_field", _columnsUserScanQuestionField, _foreignKeysUserScanQuestionField, _indicesUserScanQuestionField);
        final TableInfo _existingUserScanQuestionField = TableInfo.read(db, "user_scan_question_field");
        if (!_infoUserScanQuestionField.equals(_existingUserScanQuestionField)) {
          return new RoomOpenHelper.ValidationResult(false, "user_scan_question_field(com.teldelor.demo.tools.db.scan.UserScanQuestionFieldEntity).\n"
                  + " Expected:\n" + _infoUserScanQuestionField + "\n"
                  + " Found:\n" + _existingUserScanQuestionField);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "beef341fb3f1734504f5b7c94fd37e5e", "b2101522527e71054d3cffaa11a1b305");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The configuration's factory decides which SQLite helper implementation is used; this method
    // supplies only the file name and the callback.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because the schema has no FTS shadow tables and no views.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These names are the tables the tracker watches; a query observing scan_product is re-run
    // after a write to it through this database.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "scan_store","scan_product","user_scan_question_field");
  }

  @Override
  public void clearAllTables() {
    // Fails when called on the main thread, since the deletes and VACUUM below block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // With foreign key checks deferred to commit, the deletes can run in this order: scan_store
      // is emptied before the two tables that reference it without a check failing in between.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      _db.execSQL("DELETE FROM `scan_store`");
      _db.execSQL("DELETE FROM `scan_product`");
      _db.execSQL("DELETE FROM `user_scan_question_field`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint writes the log back into the main file.
      // VACUUM then shrinks the file, but it cannot run inside a transaction, so it is skipped
      // when the caller still holds an outer one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // Supplies the auto-migration steps from version 1 to 2 and from 2 to 3; the specs map is not
    // consulted because no spec class is required.
    return Arrays.asList(new ScanDatabase_AutoMigration_1_2_Impl(), new ScanDatabase_AutoMigration_2_3_Impl());
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty: neither auto-migration needs a spec instance from the builder.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO type to the converter classes its implementation needs; Room checks these
    // against the converters given to the builder.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ScanDAO.class, ScanDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(ScanProductDAO.class, ScanProductDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(ScanQuestionFieldDAO.class, ScanQuestionFieldDAO_ScanDatabase_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public ScanProductDAO productDAO() {
    // Double-checked creation: the volatile read skips locking once the DAO exists, and the second
    // null check under the lock means threads racing here all get the same instance.
    if (_scanProductDAO != null) {
      return _scanProductDAO;
    } else {
      synchronized(this) {
        if(_scanProductDAO == null) {
          _scanProductDAO = new ScanProductDAO_Impl(this);
        }
        return _scanProductDAO;
      }
    }
  }

  @Override
  public ScanDAO scanDAO() {
    // Same lazy, locked creation as productDAO(), for the scan DAO.
    if (_scanDAO != null) {
      return _scanDAO;
    } else {
      synchronized(this) {
        if(_scanDAO == null) {
          _scanDAO = new ScanDAO_Impl(this);
        }
        return _scanDAO;
      }
    }
  }

  @Override
  public ScanQuestionFieldDAO scanQuestionFieldDAO() {
    // Same pattern again; this implementation lives in another package and also takes this
    // database.
    if (_scanQuestionFieldDAO != null) {
      return _scanQuestionFieldDAO;
    } else {
      synchronized(this) {
        if(_scanQuestionFieldDAO == null) {
          _scanQuestionFieldDAO = new ScanQuestionFieldDAO_ScanDatabase_Impl(this);
        }
        return _scanQuestionFieldDAO;
      }
    }
  }
}
