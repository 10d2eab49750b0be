/*
 * Implements the scan DAO over a Room database. The constructor builds the Room adapters and
 * shared statements once, and the write methods run them inside a transaction, acquiring and
 * releasing each statement around the call. Writing goes through __bindScan and reading through
 * __readScan, and both follow the column order of __COLUMNS. The insert statements turn an id of 0
 * into NULL. The methods returning ScanProductsModel read the scans and then their product ids
 * within one transaction. getAll and scannedAccountIds return flows that re-run their query when
 * scan_store changes.
 */
package com.teldelor.demo.tools.scanstore.db;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import com.teldelor.demo.tools.db.entity.helpers.ScanProductsModel;
import com.teldelor.demo.tools.db.scan.ScanEntity;
import com.teldelor.demo.tools.db.scan.ScanProductRelation;
import com.teldelor.demo.tools.scanstore.ScanError;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.io.IOException;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

/**
 * Data access for scan_store rows, used by the scan database and the main database alike. Written
 * in the form of the generated ScanProductDAO_Impl; the scan's columns are read and bound in one
 * place each.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ScanDAO_Impl extends ScanDAO {
  // Column order shared by both insert statements and by the indexes in __bindScan: the n-th
  // column is bound at index n, with id last at 17. The full update statement spells out the same
  // order by hand, so adding or moving a column means changing all three.
  private static final String __COLUMNS = "`event`,`place`,`user`,`token`,`scan_id`,`time`,`account`,`barcode`,`hot`,`statusNew`,`note`,`contacted`,`category`,`lead`,`file`,`sendProgress`,`id`";

  private final RoomDatabase __db;

  // One converter instance serves both binding and reading, so times and ScanError values go out
  // and come back through the same mapping.
  private final Converters __converters = new Converters();

  // Insert-or-replace adapter used by both insert methods; a conflicting row is replaced by the
  // new one.
  private final EntityInsertionAdapter<ScanEntity> __insertionAdapterOfScanEntity;

  // Insert-or-ignore adapter used by insertIgnore; a conflicting entity is skipped and the
  // existing row is kept.
  private final EntityInsertionAdapter<ScanEntity> __insertionAdapterOfScanEntity_1;

  private final EntityInsertionAdapter<ScanProductRelation> __insertionAdapterOfScanProductRelation;

  private final EntityDeletionOrUpdateAdapter<ScanEntity> __deletionAdapterOfScanEntity;

  private final EntityDeletionOrUpdateAdapter<ScanEntity> __updateAdapterOfScanEntity;

  // Partial update keyed by the UpdateAccount's id: only account really changes, because id is set
  // to its own value.
  private final EntityDeletionOrUpdateAdapter<ScanEntity.UpdateAccount> __updateAdapterOfUpdateAccountAsScanEntity;

  private final EntityDeletionOrUpdateAdapter<ScanEntity.ScanProgressUpdate> __updateAdapterOfScanProgressUpdateAsScanEntity;

  // Shared statements are reused between calls through acquire and release; __executeShared and
  // __updateShared fill their placeholders in order from long arguments.
  private final SharedSQLiteStatement __preparedStmtOfDeleteProductsByScan;

  private final SharedSQLiteStatement __preparedStmtOfUpdateId;

  private final SharedSQLiteStatement __preparedStmtOfUpdateByParameters;

  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteBy;

  public ScanDAO_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfScanEntity = new EntityInsertionAdapter<ScanEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite picks the next key. For example, an
        // entity with id 0 gets a fresh id, while one with id 42 is written as row 42 and replaces
        // any existing row 42.
        return "INSERT OR REPLACE INTO `scan_store` (" + __COLUMNS + ") VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ScanEntity entity) {
        __bindScan(statement, entity);
      }
    };
    this.__insertionAdapterOfScanEntity_1 = new EntityInsertionAdapter<ScanEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `scan_store` (" + __COLUMNS + ") VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ScanEntity entity) {
        __bindScan(statement, entity);
      }
    };
    this.__insertionAdapterOfScanProductRelation = new EntityInsertionAdapter<ScanProductRelation>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `scan_product` (`id`,`product`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ScanProductRelation entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getProduct());
      }
    };
    this.__deletionAdapterOfScanEntity = new EntityDeletionOrUpdateAdapter<ScanEntity>(__db) {
      @Override
      public String createQuery() {
        // Only the entity's id is bound; its other fields play no part in which row is deleted.
        return "DELETE FROM `scan_store` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ScanEntity entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.__updateAdapterOfScanEntity = new EntityDeletionOrUpdateAdapter<ScanEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `scan_store` SET `event` = ?,`place` = ?,`user` = ?,`token` = ?,`scan_id` = ?,`time` = ?,`account` = ?,`barcode` = ?,`hot` = ?,`statusNew` = ?,`note` = ?,`contacted` = ?,`category` = ?,`lead` = ?,`file` = ?,`sendProgress` = ?,`id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ScanEntity entity) {
        __bindScan(statement, entity);
        // Index 18 fills the WHERE id placeholder, while index 17 from __bindScan sets id to the
        // same value, so the row keeps its key.
        statement.bindLong(18, entity.getId());
      }
    };
    this.__updateAdapterOfUpdateAccountAsScanEntity = new EntityDeletionOrUpdateAdapter<ScanEntity.UpdateAccount>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `scan_store` SET `id` = ?,`account` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ScanEntity.UpdateAccount entity) {
        // Indexes 1 and 3 both take the id, so SET id = id leaves the key unchanged. An id that
        // matches no row updates nothing.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getAccount());
        statement.bindLong(3, entity.getId());
      }
    };
    this.__updateAdapterOfScanProgressUpdateAsScanEntity = new EntityDeletionOrUpdateAdapter<ScanEntity.ScanProgressUpdate>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `scan_store` SET `id` = ?,`sendProgress` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ScanEntity.ScanProgressUpdate entity) {
        statement.bindLong(1, entity.getId());
        // The state goes through the same converter as sendProgress in __bindScan, so the stored
        // integer is the one that scansToSend compares against.
        statement.bindLong(2, __converters.toScanError(entity.getState()));
        statement.bindLong(3, entity.getId());
      }
    };
    this.__preparedStmtOfDeleteProductsByScan = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM scan_product WHERE id = ?";
      }
    };
    this.__preparedStmtOfUpdateId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE scan_store SET id = ? WHERE event = ? AND user = ? AND id = ?";
      }
    };
    this.__preparedStmtOfUpdateByParameters = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE scan_store SET id = ? WHERE event = ? AND user = ? AND account = ? AND time = ?";
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM scan_store WHERE event = ? AND user = ? AND id = ?";
      }
    };
    this.__preparedStmtOfDeleteBy = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM scan_store WHERE id = ?";
      }
    };
  }

  /**
   * Binds the seventeen columns in the order of __COLUMNS. The entity's isLead is the lead column
   * and its uuid the file column.
   */
  private void __bindScan(SupportSQLiteStatement statement, ScanEntity entity) {
    statement.bindLong(1, entity.getEvent());
    statement.bindLong(2, entity.getPlace());
    statement.bindLong(3, entity.getUser());
    statement.bindString(4, entity.getToken());
    if (entity.getScanId() == null) {
      statement.bindNull(5);
    } else {
      statement.bindLong(5, entity.getScanId());
    }
    // Time is stored as the converter's long; a null result binds NULL, which the NOT NULL time
    // column then rejects on write.
    final Long _tmpTime = __converters.dateToTimestamp(entity.getTime());
    if (_tmpTime == null) {
      statement.bindNull(6);
    } else {
      statement.bindLong(6, _tmpTime);
    }
    statement.bindLong(7, entity.getAccount());
    statement.bindString(8, entity.getBarcode());
    statement.bindLong(9, entity.getHot());
    // statusNew and contacted are stored as 1 or 0 when set and as NULL when not, so each reads
    // back as null, true or false.
    if (entity.getStatusNew() == null) {
      statement.bindNull(10);
    } else {
      statement.bindLong(10, entity.getStatusNew() ? 1 : 0);
    }
    if (entity.getNote() == null) {
      statement.bindNull(11);
    } else {
      statement.bindString(11, entity.getNote());
    }
    if (entity.getContacted() == null) {
      statement.bindNull(12);
    } else {
      statement.bindLong(12, entity.getContacted() ? 1 : 0);
    }
    statement.bindLong(13, entity.getCategory());
    statement.bindLong(14, entity.isLead() ? 1 : 0);
    if (entity.getUuid() == null) {
      statement.bindNull(15);
    } else {
      statement.bindString(15, entity.getUuid());
    }
    // sendProgress is stored as the converter's integer for the ScanError.
    statement.bindLong(16, __converters.toScanError(entity.getSendProgress()));
    // In the inserts this index is wrapped in nullif, so 0 becomes NULL; in the full update it is
    // the new id.
    statement.bindLong(17, entity.getId());
  }

  // Builds a ScanEntity from the cursor's current row, finding each column by name, so it fits any
  // SELECT * on scan_store whatever the column order. Indexes are looked up again for every row,
  // and a result missing any of these columns throws.
  private ScanEntity __readScan(final Cursor _cursor) {
    final int _cursorIndexOfScanId = CursorUtil.getColumnIndexOrThrow(_cursor, "scan_id");
    final int _cursorIndexOfStatusNew = CursorUtil.getColumnIndexOrThrow(_cursor, "statusNew");
    final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
    final int _cursorIndexOfContacted = CursorUtil.getColumnIndexOrThrow(_cursor, "contacted");
    final int _cursorIndexOfFile = CursorUtil.getColumnIndexOrThrow(_cursor, "file");
    final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
    // If the converter yields null for the stored time, reading stops with an exception rather
    // than building a scan without a time.
    final ZonedDateTime _tmpTime = __converters.fromTimestamp(_cursor.isNull(_cursorIndexOfTime) ? null : _cursor.getLong(_cursorIndexOfTime));
    if (_tmpTime == null) {
      throw new IllegalStateException("Expected NON-NULL 'java.time.ZonedDateTime', but it was NULL.");
    }
    // The two arguments before id are always null and false; no column feeds them.
    return new ScanEntity(
        _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "event")),
        _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "place")),
        _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "user")),
        _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "token")),
        _cursor.isNull(_cursorIndexOfScanId) ? null : _cursor.getLong(_cursorIndexOfScanId),
        _tmpTime,
        _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "account")),
        _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "barcode")),
        _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "hot")),
        _cursor.isNull(_cursorIndexOfStatusNew) ? null : _cursor.getInt(_cursorIndexOfStatusNew) != 0,
        _cursor.isNull(_cursorIndexOfNote) ? null : _cursor.getString(_cursorIndexOfNote),
        _cursor.isNull(_cursorIndexOfContacted) ? null : _cursor.getInt(_cursorIndexOfContacted) != 0,
        _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "category")),
        _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "lead")) != 0,
        _cursor.isNull(_cursorIndexOfFile) ? null : _cursor.getString(_cursorIndexOfFile),
        __converters.fromScanError(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "sendProgress"))),
        null,
        false,
        _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "id")));
  }

  // Runs a blocking query and reads every row into a list, empty if none match. It then closes the
  // cursor and releases the statement in finally, so the statement cannot be run again. Room's
  // assertion rejects the call while a suspending transaction is active.
  private List<ScanEntity> __queryScans(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<ScanEntity> _result = new ArrayList<ScanEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__readScan(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the first row, or null when the list is empty; the callers use LIMIT 1, so at most one
  // row is read.
  private ScanEntity __queryScan(final RoomSQLiteQuery _statement) {
    final List<ScanEntity> _result = __queryScans(_statement);
    return _result.isEmpty() ? null : _result.get(0);
  }

  /**
   * The relation of ScanProductsModel: the product ids stored for each scan.
   */
  private List<ScanProductsModel> __withProducts(final List<ScanEntity> scans) {
    final List<ScanProductsModel> _result = new ArrayList<ScanProductsModel>(scans.size());
    // Runs one query per scan, so n scans cost n + 1 queries counting the caller's. A scan with no
    // scan_product rows gets an empty list, and products come in cursor order, which the query
    // does not fix.
    for (ScanEntity _scan : scans) {
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT `product` FROM `scan_product` WHERE `id` = ?", 1);
      _statement.bindLong(1, _scan.getId());
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final List<Long> _products = new ArrayList<Long>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          _products.add(_cursor.getLong(0));
        }
        _result.add(new ScanProductsModel(_scan, _products));
      } finally {
        _cursor.close();
        _statement.release();
      }
    }
    return _result;
  }

  // Fills placeholders 1 to 3 with event, place and user, so any query using it must put those
  // three first, in that order.
  private void __bindKey(final RoomSQLiteQuery _statement, final long event, final long place, final long user) {
    _statement.bindLong(1, event);
    _statement.bindLong(2, place);
    _statement.bindLong(3, user);
  }

  private Long __time(final ZonedDateTime time) {
    return __converters.dateToTimestamp(time);
  }

  // A null time binds NULL, and time = NULL is never true in SQL, so a lookup with a null time
  // finds no row and its getter returns null.
  private void __bindTime(final RoomSQLiteQuery _statement, final int _argIndex, final ZonedDateTime time) {
    final Long _tmp = __time(time);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
  }

  // Declares no converters for the database to supply; this class creates its own Converters
  // instance.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Flow<List<ScanEntity>> getAll() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM scan_store", 0);
    // The statement is kept for the life of the flow rather than released after one run, because
    // Room calls call() again each time scan_store changes. It is released only in finalize, once
    // the callable is collected.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"scan_store"}, new Callable<List<ScanEntity>>() {
      @Override
      public List<ScanEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<ScanEntity> _result = new ArrayList<ScanEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__readScan(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Long getScanBy(final long event, final long user, final long account, final String barcode, final ZonedDateTime time) {
    // Unlike the getters below, this lookup filters on account and barcode but not on place.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT id FROM scan_store WHERE event = ? AND user = ? AND account = ? AND barcode = ? AND time = ? LIMIT 1", 5);
    _statement.bindLong(1, event);
    _statement.bindLong(2, user);
    _statement.bindLong(3, account);
    _statement.bindString(4, barcode);
    __bindTime(_statement, 5, time);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Only id is read; no row, or a NULL id, gives null.
      return _cursor.moveToFirst() && !_cursor.isNull(0) ? _cursor.getLong(0) : null;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ScanEntity getScanByTime(final long event, final long place, final long user, final ZonedDateTime time) {
    // Several scans can share event, place, user and time, and LIMIT 1 returns one of them.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM scan_store WHERE event = ? AND place = ? AND user = ? AND time = ? ORDER BY time LIMIT 1", 4);
    __bindKey(_statement, event, place, user);
    __bindTime(_statement, 4, time);
    return __queryScan(_statement);
  }

  @Override
  public ScanEntity getScanByAccount(final long event, final long place, final long user, final long account, final ZonedDateTime time) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM scan_store WHERE event = ? AND place = ? AND user = ? AND account = ? AND time = ? LIMIT 1", 5);
    __bindKey(_statement, event, place, user);
    _statement.bindLong(4, account);
    __bindTime(_statement, 5, time);
    return __queryScan(_statement);
  }

  @Override
  public ScanEntity getScanByBarcode(final long event, final long place, final long user, final String barcode, final ZonedDateTime time) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM scan_store WHERE event = ? AND place = ? AND user = ? AND barcode = ? AND time = ? LIMIT 1", 5);
    __bindKey(_statement, event, place, user);
    _statement.bindString(4, barcode);
    __bindTime(_statement, 5, time);
    return __queryScan(_statement);
  }

  @Override
  public Long getScanIdBy(final long event, final long place, final long user, final String barcode, final ZonedDateTime time) {
    // Reads the whole row through getScanByBarcode and keeps only its id; the result is null when
    // nothing matches.
    final ScanEntity _scan = getScanByBarcode(event, place, user, barcode, time);
    return _scan == null ? null : _scan.getId();
  }

  @Override
  public List<ScanProductsModel> getAllScansList(final long event, final long user) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM scan_store WHERE event = ? AND user = ? ORDER BY time DESC", 2);
    _statement.bindLong(1, event);
    _statement.bindLong(2, user);
    // The scans and their products are read in one transaction, so no write can land between the
    // two reads. setTransactionSuccessful is reached only if both reads finish.
    __db.beginTransaction();
    try {
      final List<ScanProductsModel> _result = __withProducts(__queryScans(_statement));
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<ScanProductsModel> scansToSend() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM scan_store WHERE sendProgress != ?", 1);
    // Picks every scan whose stored sendProgress differs from the integer for ScanError.Success,
    // across all events and users.
    _statement.bindLong(1, __converters.toScanError(ScanError.Success));
    __db.beginTransaction();
    try {
      final List<ScanProductsModel> _result = __withProducts(__queryScans(_statement));
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Flow<List<Long>> scannedAccountIds(final long event, final long user) {
    // DISTINCT lists each account once however many scans it has. For example, three scans of
    // account 9 and one of account 12 yield 9 and 12, in no fixed order.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT DISTINCT account FROM scan_store WHERE event = ? AND user = ?", 2);
    _statement.bindLong(1, event);
    _statement.bindLong(2, user);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"scan_store"}, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(_cursor.getLong(0));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public void insertScanProductRelation(final List<ScanProductRelation> relations) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // OR ABORT makes a constraint failure throw. The throw skips setTransactionSuccessful, so
      // endTransaction rolls back every relation in the batch, including those already inserted.
      __insertionAdapterOfScanProductRelation.insert(relations);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Binds args as longs to placeholders 1 to n in the order given and runs the statement in a
  // transaction. The statement goes back through release in finally, so later calls can reuse it.
  // The number of args must match the statement's placeholders.
  private void __executeShared(final SharedSQLiteStatement _shared, final long... args) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = _shared.acquire();
    for (int _i = 0; _i < args.length; _i++) {
      _stmt.bindLong(_i + 1, args[_i]);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      _shared.release(_stmt);
    }
  }

  // Works like __executeShared but returns the number of rows changed, which is 0 when nothing
  // matched.
  private int __updateShared(final SharedSQLiteStatement _shared, final long... args) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = _shared.acquire();
    for (int _i = 0; _i < args.length; _i++) {
      _stmt.bindLong(_i + 1, args[_i]);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      _shared.release(_stmt);
    }
  }

  @Override
  public void deleteProductsByScan(final long id) {
    __executeShared(__preparedStmtOfDeleteProductsByScan, id);
  }

  @Override
  public void updateAccount(final ScanEntity.UpdateAccount update) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfUpdateAccountAsScanEntity.handle(update);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateProgress(final ScanEntity.ScanProgressUpdate update) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfScanProgressUpdateAsScanEntity.handle(update);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertScan(final ScanEntity scan, final List<Long> products) {
    // Whatever the parent's insertScan writes for the scan and its products commits together, or
    // rolls back together if it throws.
    __db.beginTransaction();
    try {
      super.insertScan(scan, products);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateId(final long event, final long user, final long oldId, final long newId) {
    // Arguments are reordered to match the SQL. For example, updateId(3, 10, 55, 7) binds 7, 3,
    // 10, 55 for SET id = 7 WHERE event = 3 AND user = 10 AND id = 55, and it returns 1 if that
    // row existed.
    return __updateShared(__preparedStmtOfUpdateId, newId, event, user, oldId);
  }

  @Override
  public int updateByParameters(final long event, final long user, final long account, final long timestamp, final long newId) {
    // timestamp is compared with the stored time as is, so it must be in the form dateToTimestamp
    // writes. newId moves to the front to fill SET id = ?.
    return __updateShared(__preparedStmtOfUpdateByParameters, newId, event, user, account, timestamp);
  }

  @Override
  public void deleteById(final long event, final long user, final List<Long> ids) {
    __db.assertNotSuspendingTransaction();
    // The query is built with one placeholder per id, numbered from 3 after event and user. An
    // empty list gives IN (), which SQLite treats as matching nothing. The statement is compiled
    // fresh on each call because the placeholder count varies, and it is closed afterwards.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM scan_store WHERE event = ? AND user = ? AND id IN (");
    StringUtil.appendPlaceholders(_stringBuilder, ids.size());
    _stringBuilder.append(")");
    final SupportSQLiteStatement _stmt = __db.compileStatement(_stringBuilder.toString());
    _stmt.bindLong(1, event);
    _stmt.bindLong(2, user);
    int _argIndex = 3;
    for (Long _item : ids) {
      // A null element binds NULL, which equals no id, so it deletes nothing.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      try {
        _stmt.close();
      } catch (IOException ignored) {
      }
    }
  }

  @Override
  public void deleteByScanIds(final long event, final long user, final List<Long> scanIds) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // This works like the id version but matches scan_id. A null in the list does not delete rows
    // whose scan_id is NULL, because NULL never equals NULL inside IN.
    _stringBuilder.append("DELETE FROM scan_store WHERE event = ? AND user = ? AND scan_id IN (");
    StringUtil.appendPlaceholders(_stringBuilder, scanIds.size());
    _stringBuilder.append(")");
    final SupportSQLiteStatement _stmt = __db.compileStatement(_stringBuilder.toString());
    _stmt.bindLong(1, event);
    _stmt.bindLong(2, user);
    int _argIndex = 3;
    for (Long _item : scanIds) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      try {
        _stmt.close();
      } catch (IOException ignored) {
      }
    }
  }

  @Override
  public void deleteById(final long event, final long user, final long id) {
    // Deletes the row only if it also belongs to the given event and user; the same id under
    // another user is left alone.
    __executeShared(__preparedStmtOfDeleteById, event, user, id);
  }

  @Override
  public void deleteBy(final long id) {
    // Deletes by id alone, with no event or user check.
    __executeShared(__preparedStmtOfDeleteBy, id);
  }

  @Override
  public void insert(final ScanEntity... obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All entities commit together or none do; each one replaces any row it conflicts with.
      __insertionAdapterOfScanEntity.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<? extends ScanEntity> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfScanEntity.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertIgnore(final ScanEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new row id, or -1 when the ignore clause skipped the entity.
      final long _result = __insertionAdapterOfScanEntity_1.insertAndReturnId(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertIgnore(final List<? extends ScanEntity> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns one id per entity in list order, with -1 for each skipped entity.
      final List<Long> _result = __insertionAdapterOfScanEntity_1.insertAndReturnIdsList(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final ScanEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The update is matched by id; an id with no row changes nothing and does not throw.
      __updateAdapterOfScanEntity.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final List<? extends ScanEntity> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfScanEntity.handleMultiple(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateSuspend(final ScanEntity obj) {
    // Runs the blocking update on the caller's thread; nothing here suspends.
    update(obj);
  }

  @Override
  public void updateSuspend(final List<? extends ScanEntity> obj) {
    update(obj);
  }

  @Override
  public void delete(final ScanEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The delete is matched by id only, so the entity's other fields need not agree with the
      // stored row.
      __deletionAdapterOfScanEntity.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final List<? extends ScanEntity> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfScanEntity.handleMultiple(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void upsert(final ScanEntity obj) {
    // The parent's upsert runs inside this transaction, so its writes commit together or roll back
    // if it throws.
    __db.beginTransaction();
    try {
      super.upsert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void upsert(final List<? extends ScanEntity> obj) {
    // The whole list is upserted in one transaction, so a failure on any entity also undoes the
    // ones before it.
    __db.beginTransaction();
    try {
      super.upsert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
