/*
 * Stores and reads rows of the `scan_product` table, where each row links a scan `id` to a
 * `product`, and deletes and updates find a row by both columns together. The constructor builds
 * four statement adapters and one shared delete statement, all bound to the same `RoomDatabase`.
 * Every write method runs its adapter inside `beginTransaction` / `setTransactionSuccessful` /
 * `endTransaction`, so a failure partway through rolls the whole call back. `getAll` returns a
 * `Flow` that re-runs its query whenever the table changes, while `getByScan` is a blocking
 * one-shot read of the products for one scan.
 */
package com.teldelor.demo.tools.db.scan;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

public final class ScanProductDAO_Impl extends ScanProductDAO {
    /**
     * Owns every transaction started here; all adapters and statements are compiled against it.
     */
    private final RoomDatabase __db;

    /**
     * Adapter behind `insert`: on a key conflict the existing row is replaced, not kept.
     */
    private final EntityInsertionAdapter<ScanProductRelation> __insertionAdapterOfScanProductRelation;

    /**
     * Adapter behind `insertIgnore`: a conflicting row is skipped and its insert reports -1 in
     * place of a row id.
     */
    private final EntityInsertionAdapter<ScanProductRelation> __insertionAdapterOfScanProductRelation_1;

    /**
     * Matches on both `id` and `product`, so a relation whose `id` exists with a different
     * `product` deletes nothing.
     */
    private final EntityDeletionOrUpdateAdapter<ScanProductRelation> __deletionAdapterOfScanProductRelation;

    /**
     * The SET values and the WHERE key are both taken from the same entity, so the matched row is
     * the one already holding that `id` and `product`.
     */
    private final EntityDeletionOrUpdateAdapter<ScanProductRelation> __updateAdapterOfScanProductRelation;

    /**
     * One compiled delete that `removeByScan` reuses; each `acquire` must be paired with a
     * `release`.
     */
    private final SharedSQLiteStatement __preparedStmtOfRemoveByScan;

    public ScanProductDAO_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfScanProductRelation = new EntityInsertionAdapter<ScanProductRelation>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `scan_product` (`id`,`product`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, ScanProductRelation entity) {
                // Bind indexes are 1-based and follow the column order in `createQuery`: 1 is
                // `id`, 2 is `product`.
                statement.bindLong(1, entity.getId());
                statement.bindLong(2, entity.getProduct());
            }
        };
        this.__insertionAdapterOfScanProductRelation_1 = new EntityInsertionAdapter<ScanProductRelation>(__db) {
            @Override
            public String createQuery() {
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
                // OR ABORT makes a constraint violation fail this statement and raise an
                // exception, which leaves the surrounding transaction to roll back.
                return "UPDATE OR ABORT `scan_product` SET `id` = ?,`product` = ? WHERE `id` = ? AND `product` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, ScanProductRelation entity) {
                statement.bindLong(1, entity.getId());
                statement.bindLong(2, entity.getProduct());
                // Parameters 3 and 4 fill the WHERE clause, after the two SET values.
                statement.bindLong(3, entity.getId());
                statement.bindLong(4, entity.getProduct());
            }
        };
        this.__preparedStmtOfRemoveByScan = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Removes every product linked to one scan id, whatever the `product` value is.
                return "DELETE FROM scan_product WHERE id=?";
            }
        };
    }

    /**
     * No type converters are needed because both columns are bound and read as plain longs.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public Flow<List<ScanProductRelation>> getAll() {
        final String _sql = "SELECT * FROM scan_product";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // `false` means the query is not wrapped in its own transaction; the table array tells
        // Room's invalidation tracker which table changes should re-run `call` and emit a new
        // list.
        return CoroutinesRoom.createFlow(__db, false, new String[]{"scan_product"}, new Callable<List<ScanProductRelation>>() {
            @Override
            public List<ScanProductRelation> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfProduct = CursorUtil.getColumnIndexOrThrow(_cursor, "product");
                    // Sized from the row count to avoid regrowing; a table with no rows yields an
                    // empty list, not null.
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
                    // Closed in `finally` so the cursor is freed even if a column lookup throws.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The statement is reused for every re-query of the flow, so it goes back to the
                // pool only when this callable is garbage collected.
                _statement.release();
            }
        });
    }

    @Override
    public List<Long> getByScan(long scan) {
        // Only one column is selected, so each value is read at index 0 rather than looked up by
        // name.
        final String _sql = "SELECT product FROM scan_product WHERE id=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, scan);
        // Stops this blocking read from running inside a coroutine-based transaction, where it
        // could run on a different thread from that transaction.
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Long _item;
                // A NULL `product` becomes a null list element instead of 0.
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
            // Released only after the cursor is closed, because the cursor still reads through the
            // query.
            _statement.release();
        }
    }

    @Override
    public void removeByScan(long scan) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveByScan.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, scan);
        // The transaction must be marked successful before `endTransaction`, or the delete is
        // rolled back.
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
    public void delete(ScanProductRelation product) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // `handle` returns the number of deleted rows, which this method discards.
            __deletionAdapterOfScanProductRelation.handle(product);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insert(ScanProductRelation... product) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // All varargs entities are written in one transaction, so either all are stored or
            // none are.
            __insertionAdapterOfScanProductRelation.insert(product);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public long insertIgnore(ScanProductRelation product) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Returns the new row id, or -1 when the row was ignored because of a conflict.
            long _result = __insertionAdapterOfScanProductRelation_1.insertAndReturnId(product);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void update(ScanProductRelation product) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __updateAdapterOfScanProductRelation.handle(product);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void updateSuspend(ScanProductRelation t) {
        // Uses the same adapter and blocking transaction as `update`.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __updateAdapterOfScanProductRelation.handle(t);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void upsert(ScanProductRelation product) {
        // Unlike the other writes, this method has no suspending-transaction check; the
        // transaction makes every statement the superclass runs for one upsert commit together.
        __db.beginTransaction();
        try {
            super.upsert(product);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void upsert(List<? extends ScanProductRelation> products) {
        __db.beginTransaction();
        try {
            super.upsert(products);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(List<? extends ScanProductRelation> t) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // `handleMultiple` runs the delete once per element inside this single transaction.
            __deletionAdapterOfScanProductRelation.handleMultiple(t);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insert(List<? extends ScanProductRelation> t) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfScanProductRelation.insert(t);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<Long> insertIgnore(List<? extends ScanProductRelation> t) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The returned ids follow the input order, with -1 for each element that was ignored.
            List<Long> _result = __insertionAdapterOfScanProductRelation_1.insertAndReturnIdsList(t);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void update(List<? extends ScanProductRelation> t) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __updateAdapterOfScanProductRelation.handleMultiple(t);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void updateSuspend(List<? extends ScanProductRelation> t) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __updateAdapterOfScanProductRelation.handleMultiple(t);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }
}
