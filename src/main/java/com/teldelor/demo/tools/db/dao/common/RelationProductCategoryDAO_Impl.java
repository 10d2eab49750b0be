/*
 * Keeps the relation_product_category table, where each row is an id with a product number and a
 * category number, in step with a Room database. The constructor builds four entity adapters and
 * one shared delete statement, all on the same database. Each write opens a transaction, hands its
 * entity or entities to one adapter or runs one statement, marks success, and ends the transaction
 * in finally, so a thrown exception leaves none of that call's changes committed. Reads come only
 * through getAll, a Flow that re-runs its query whenever the table is written. Entities map column
 * for column through getId, getProduct and getCategory.
 */
package com.teldelor.demo.tools.db.dao.common;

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

import com.teldelor.demo.tools.db.entity.common.RelationProductCategoryEntity;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

/**
 * Implements the abstract parent's DAO methods; the two upsert overloads run the parent's own
 * upsert and only add a transaction around it.
 */
public final class RelationProductCategoryDAO_Impl extends RelationProductCategoryDAO {
  /**
   * Every adapter and statement below is built on this database, and every transaction here opens
   * and closes on it.
   */
  private final RoomDatabase __db;

  /**
   * Insert-or-replace adapter behind both insert overloads, so a row clashing with a stored one
   * replaces it instead of failing.
   */
  private final EntityInsertionAdapter<RelationProductCategoryEntity> __insertionAdapterOfRelationProductCategoryEntity;

  /**
   * Insert-or-ignore adapter behind insertIgnore, so a clashing row keeps its stored values and
   * the call reports -1 for it.
   */
  private final EntityInsertionAdapter<RelationProductCategoryEntity> __insertionAdapterOfRelationProductCategoryEntity_1;

  /**
   * Deletes match on id alone, so the product and category held by the entity are never compared.
   */
  private final EntityDeletionOrUpdateAdapter<RelationProductCategoryEntity> __deletionAdapterOfRelationProductCategoryEntity;

  private final EntityDeletionOrUpdateAdapter<RelationProductCategoryEntity> __updateAdapterOfRelationProductCategoryEntity;

  /**
   * One compiled single-id delete, reused across calls through acquire and release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public RelationProductCategoryDAO_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRelationProductCategoryEntity = new EntityInsertionAdapter<RelationProductCategoryEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `relation_product_category` (`id`,`product`,`category`) VALUES (?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final RelationProductCategoryEntity entity) {
        // Bind positions 1 to 3 follow the column list in the query, so reordering either side
        // would put values in the wrong columns.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getProduct());
        statement.bindLong(3, entity.getCategory());
      }
    };
    this.__insertionAdapterOfRelationProductCategoryEntity_1 = new EntityInsertionAdapter<RelationProductCategoryEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `relation_product_category` (`id`,`product`,`category`) VALUES (?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final RelationProductCategoryEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getProduct());
        statement.bindLong(3, entity.getCategory());
      }
    };
    this.__deletionAdapterOfRelationProductCategoryEntity = new EntityDeletionOrUpdateAdapter<RelationProductCategoryEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `relation_product_category` WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final RelationProductCategoryEntity entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.__updateAdapterOfRelationProductCategoryEntity = new EntityDeletionOrUpdateAdapter<RelationProductCategoryEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `relation_product_category` SET `id` = ?,`product` = ?,`category` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final RelationProductCategoryEntity entity) {
        // The id is bound twice, as new value and as match key, so entity (5, 7, 3) runs SET id=5,
        // product=7, category=3 WHERE id=5. A missing id 5 changes no row, and OR ABORT makes a
        // constraint clash fail the statement.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getProduct());
        statement.bindLong(3, entity.getCategory());
        statement.bindLong(4, entity.getId());
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM relation_product_category WHERE id=?";
        return _query;
      }
    };
  }

  /**
   * No type converters are needed, since every column binds and reads as a plain long.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void delete(final long id) {
    // Room's guard that throws if this blocking call is made while a suspending transaction is
    // open.
    __db.assertNotSuspendingTransaction();
    // Borrows the shared statement; the finally below must hand it back through release, or later
    // calls could not reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      // An id with no row deletes nothing and raises no error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction commits only if setTransactionSuccessful ran; otherwise the delete is
      // rolled back.
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public Flow<List<RelationProductCategoryEntity>> getAll() {
    final String _sql = "SELECT * FROM relation_product_category";
    // Takes zero bind arguments, and the same query object serves every re-run of the Flow.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false runs the query outside a transaction; the table-name array is what the Flow watches,
    // so any write to that table produces a fresh list.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"relation_product_category"}, new Callable<List<RelationProductCategoryEntity>>() {
      @Override
      public List<RelationProductCategoryEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run and then reused for every row; a
          // missing column throws here.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfProduct = CursorUtil.getColumnIndexOrThrow(_cursor, "product");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          // Presized to the row count; an empty table yields an empty list, never null.
          final List<RelationProductCategoryEntity> _result = new ArrayList<RelationProductCategoryEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final RelationProductCategoryEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpProduct;
            _tmpProduct = _cursor.getLong(_cursorIndexOfProduct);
            final long _tmpCategory;
            _tmpCategory = _cursor.getLong(_cursorIndexOfCategory);
            _item = new RelationProductCategoryEntity(_tmpId,_tmpProduct,_tmpCategory);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed on every path, including a failed column lookup.
          _cursor.close();
        }
      }

      // Hands the pooled query back once the flow's callable is collected
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public void delete(final RelationProductCategoryEntity item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfRelationProductCategoryEntity.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final RelationProductCategoryEntity... items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All items share one transaction, so if one row fails, the rows before it are rolled back
      // too.
      __insertionAdapterOfRelationProductCategoryEntity.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertIgnore(final RelationProductCategoryEntity item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new row id, or -1 when the ignore rule skipped the row because of a conflict.
      final long _result = __insertionAdapterOfRelationProductCategoryEntity_1.insertAndReturnId(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final RelationProductCategoryEntity item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfRelationProductCategoryEntity.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateSuspend(final RelationProductCategoryEntity item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfRelationProductCategoryEntity.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void upsert(final RelationProductCategoryEntity item) {
    __db.beginTransaction();
    try {
      // Whatever the parent's upsert writes is committed or rolled back as one unit.
      super.upsert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void upsert(final List<? extends RelationProductCategoryEntity> items) {
    __db.beginTransaction();
    try {
      super.upsert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final List<? extends RelationProductCategoryEntity> item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deletes each item by its id inside the one transaction.
      __deletionAdapterOfRelationProductCategoryEntity.handleMultiple(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<? extends RelationProductCategoryEntity> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfRelationProductCategoryEntity.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertIgnore(final List<? extends RelationProductCategoryEntity> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One result per input, in input order, with -1 wherever a row was ignored: for three inputs
      // where only the second clashes, the middle value is -1.
      final List<Long> _result = __insertionAdapterOfRelationProductCategoryEntity_1.insertAndReturnIdsList(items);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final List<? extends RelationProductCategoryEntity> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfRelationProductCategoryEntity.handleMultiple(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateSuspend(final List<? extends RelationProductCategoryEntity> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfRelationProductCategoryEntity.handleMultiple(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteById(final List<Long> ids) {
    __db.assertNotSuspendingTransaction();
    // The SQL is rebuilt on every call, because its length depends on ids.size().
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM relation_product_category WHERE id IN (");
    // One "?" placeholder per id
    StringUtil.appendPlaceholders(_stringBuilder, ids.size());
    _stringBuilder.append(")");
    // For ids [4, 9, 12] this yields DELETE FROM relation_product_category WHERE id IN (?,?,?).
    final String _sql = _stringBuilder.toString();
    // Compiled fresh instead of shared, since its text changes with the list size; it is closed in
    // the finally below.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (Long _item : ids) {
      // A null id is bound as SQL NULL, which IN never matches, so it deletes nothing.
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
        // Close failures are swallowed so they cannot replace the result of, or an exception from,
        // the delete.
        _stmt.close();
      } catch (IOException ignored) {
      }
    }
  }
}
