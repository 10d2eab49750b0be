/*
 * Implements the DAO for scan_product, the table linking a scan id to a product id, with every
 * query going through the RoomDatabase given to the constructor. The constructor builds prepared
 * adapters once for replace-insert, ignore-insert, delete and update, plus a shared statement for
 * removing all links of one scan. Each write method wraps its adapter call in a transaction, so a
 * multi-row call commits or rolls back as a whole. getAll returns a Flow that re-queries whenever
 * scan_product changes, while getByScan and most writes run synchronously and first reject calls
 * made inside a suspending transaction.
 */
package com.teldelor.demo.tools.scanstore.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.CoroutinesRoom;
import androidx.room.SharedSQLiteStatement;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.teldelor.demo.tools.db.scan.ScanProductRelation;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ScanProductDAO_Impl extends ScanProductDAO {
  private final RoomDatabase __db;

  // The two insertion adapters differ only in conflict handling: this one replaces an existing
  // (id, product) row, the _1 adapter leaves the existing row and skips the insert.
  private final EntityInsertionAdapter<ScanProductRelation> __insertionAdapterOfScanProductRelation;

  private final EntityInsertionAdapter<ScanProductRelation> __insertionAdapterOfScanProductRelation_1;

  private final EntityDeletionOrUpdateAdapter<ScanProductRelation> __deletionAdapterOfScanProductRelation;

  private final EntityDeletionOrUpdateAdapter<ScanProductRelation> __updateAdapterOfScanProductRelation;

  private final SharedSQLiteStatement __preparedStmtOfRemoveByScan;

  public ScanProductDAO_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfScanProductRelation = new EntityInsertionAdapter<ScanProductRelation>(__db) {
      @Override
      public String createQuery() {
        // Both columns form the primary key, so replacing a duplicate pair writes the same values
        // again; the effect is that a duplicate never makes the insert fail.
        return "INSERT OR REPLACE INTO `scan_product` (`id`,`product`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ScanProductRelation entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getProduct());
      }
    };
    this.__insertionAdapterOfScanProductRelation_1 = new EntityInsertionAdapter<ScanProductRelation>(__db) {
      @Override
      public String createQuery() {
        // With OR IGNORE a duplicate pair is skipped without error, and insertAndReturnId reports
        // -1 for that row instead of a row id.
        return "INSERT OR IGNORE INTO `scan_product` (`id`,`product`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ScanProductRelation entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getProduct());
      }
    };
    this.__deletionAdapterOfScanProductRelation = new EntityDeletionOrUpdateAdapter<ScanProductRelation>(__db) {
      @Override
      public String createQuery() {
        // Deletes by the full key, so at most one row matches; a row that does not exist deletes
        // nothing and is not an error.
        return "DELETE FROM `scan_product` WHERE `id` = ? AND `product` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ScanProductRelation entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getProduct());
      }
    };
    this.__updateAdapterOfScanProductRelation = new EntityDeletionOrUpdateAdapter<ScanProductRelation>(__db) {
      @Override
      public String createQuery() {
        // Both key columns are bound twice from the same entity, once as new values and once in
        // the WHERE match, so a row is found only by its current (id, product); OR ABORT makes a
        // constraint conflict fail the statement.
        return "UPDATE OR ABORT `scan_product` SET `id` = ?,`product` = ? WHERE `id` = ? AND `product` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ScanProductRelation entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getProduct());
        statement.bindLong(3, entity.getId());
        statement.bindLong(4, entity.getProduct());
      }
    };
    this.__preparedStmtOfRemoveByScan = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes every product link of one scan; the compiled statement is shared across calls
        // and handed out through acquire and release.
        final String _query = "DELETE FROM scan_product WHERE id=?";
        return _query;
      }
    };
  }

  // Empty: both columns are plain longs, so no type converter is needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Flow<List<ScanProductRelation>> getAll() {
    final String _sql = "SELECT * FROM scan_product";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The false flag runs the query outside a transaction; the table array tells the invalidation
    // tracker to re-run call() after each write to scan_product, emitting a fresh list each time.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"scan_product"}, new Callable<List<ScanProductRelation>>() {
      @Override
      public List<ScanProductRelation> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name, so the order of SELECT * does not matter; a missing
          // column throws.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfProduct = CursorUtil.getColumnIndexOrThrow(_cursor, "product");
          final List<ScanProductRelation> _result = new ArrayList<ScanProductRelation>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ScanProductRelation _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpProduct;
            _tmpProduct = _cursor.getLong(_cursorIndexOfProduct);
            _item = new ScanProductRelation(_tmpId,_tmpProduct);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The query object is released only when the callable is collected, because the flow may
        // run it many times.
        _statement.release();
      }
    });
  }

  @Override
  public List<Long> getByScan(final long id) {
    final String _sql = "SELECT product FROM scan_product WHERE id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // Throws if called inside a suspending transaction, since this read blocks the calling thread.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Long _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getLong(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void removeByScan(final long id) {
    __db.assertNotSuspendingTransaction();
    // Reuses the shared compiled statement; releasing it in finally returns it even when the
    // delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveByScan.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfRemoveByScan.release(_stmt);
    }
  }

  @Override
  public void delete(final ScanProductRelation row) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the row's id and product to the DELETE and runs it inside the surrounding
      // transaction.
      __deletionAdapterOfScanProductRelation.handle(row);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final ScanProductRelation... rows) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows are written in one transaction, so an exception on any row rolls back the rows
      // before it.
      __insertionAdapterOfScanProductRelation.insert(rows);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertIgnore(final ScanProductRelation rows) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new row id, or -1 when the pair already existed and the insert was ignored.
      long _result = __insertionAdapterOfScanProductRelation_1.insertAndReturnId(rows);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final ScanProductRelation row) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfScanProductRelation.handle(row);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateSuspend(final ScanProductRelation element) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfScanProductRelation.handle(element);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void upsert(final ScanProductRelation data) {
    // Runs the inherited upsert inside a transaction, so whatever reads and writes it makes commit
    // together or roll back together.
    __db.beginTransaction();
    try {
      super.upsert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void upsert(final List<? extends ScanProductRelation> data) {
    __db.beginTransaction();
    try {
      // Same as the single-row upsert, with the whole list under one transaction.
      super.upsert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final List<? extends ScanProductRelation> rows) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple deletes each row in turn, all within this one transaction.
      __deletionAdapterOfScanProductRelation.handleMultiple(rows);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<? extends ScanProductRelation> rows) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfScanProductRelation.insert(rows);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertIgnore(final List<? extends ScanProductRelation> rows) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The returned ids follow the input order, with -1 for each pair that already existed.
      List<Long> _result = __insertionAdapterOfScanProductRelation_1.insertAndReturnIdsList(rows);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final List<? extends ScanProductRelation> rows) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each row is matched by its own (id, product) and rewritten; all rows commit together.
      __updateAdapterOfScanProductRelation.handleMultiple(rows);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateSuspend(final List<? extends ScanProductRelation> elements) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same statement and transaction as update(List), through the same update adapter.
      __updateAdapterOfScanProductRelation.handleMultiple(elements);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
