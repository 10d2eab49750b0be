/*
 * Keeps the relation_product_image table, where each row pairs a product number with a content
 * number, in step with a Room database. Rows carry no separate id: the delete and update adapters
 * match on the product and content pair, and bulk removal goes by product. The constructor builds
 * the adapters and one shared delete-by-product statement. Each write wraps its work in a
 * transaction that commits only when setTransactionSuccessful is reached. getAll exposes the table
 * as a Flow that re-queries on change. Throughout, the entity's getExhibitor value is what fills
 * the product column.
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

import com.teldelor.demo.tools.db.entity.common.RelationProductImageEntity;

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
public final class RelationProductImageDAO_Impl extends RelationProductImageDAO {
  /**
   * Every adapter and statement below is built on this database, and every transaction here opens
   * and closes on it.
   */
  private final RoomDatabase __db;

  /**
   * Insert-or-replace adapter behind both insert overloads, so a row clashing with a stored one
   * replaces it.
   */
  private final EntityInsertionAdapter<RelationProductImageEntity> __insertionAdapterOfRelationProductImageEntity;

  /**
   * Insert-or-ignore adapter behind insertIgnore, so a clashing row is left as stored and reported
   * as -1.
   */
  private final EntityInsertionAdapter<RelationProductImageEntity> __insertionAdapterOfRelationProductImageEntity_1;

  private final EntityDeletionOrUpdateAdapter<RelationProductImageEntity> __deletionAdapterOfRelationProductImageEntity;

  private final EntityDeletionOrUpdateAdapter<RelationProductImageEntity> __updateAdapterOfRelationProductImageEntity;

  /**
   * Reusable single-product delete, borrowed and returned on each call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByProduct;

  public RelationProductImageDAO_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRelationProductImageEntity = new EntityInsertionAdapter<RelationProductImageEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `relation_product_image` (`product`,`content`) VALUES (?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final RelationProductImageEntity entity) {
        // getExhibitor fills the product column at position 1 and getContent fills the content
        // column at 2, matching the column order in the query.
        statement.bindLong(1, entity.getExhibitor());
        statement.bindLong(2, entity.getContent());
      }
    };
    this.__insertionAdapterOfRelationProductImageEntity_1 = new EntityInsertionAdapter<RelationProductImageEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `relation_product_image` (`product`,`content`) VALUES (?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final RelationProductImageEntity entity) {
        statement.bindLong(1, entity.getExhibitor());
        statement.bindLong(2, entity.getContent());
      }
    };
    this.__deletionAdapterOfRelationProductImageEntity = new EntityDeletionOrUpdateAdapter<RelationProductImageEntity>(__db) {
      @Override
      public String createQuery() {
        // A row is removed only when both values match: entity (7, 20) deletes the row with
        // product 7 and content 20, but not the row (7, 21).
        return "DELETE FROM `relation_product_image` WHERE `product` = ? AND `content` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final RelationProductImageEntity entity) {
        statement.bindLong(1, entity.getExhibitor());
        statement.bindLong(2, entity.getContent());
      }
    };
    this.__updateAdapterOfRelationProductImageEntity = new EntityDeletionOrUpdateAdapter<RelationProductImageEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `relation_product_image` SET `product` = ?,`content` = ? WHERE `product` = ? AND `content` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final RelationProductImageEntity entity) {
        statement.bindLong(1, entity.getExhibitor());
        statement.bindLong(2, entity.getContent());
        statement.bindLong(3, entity.getExhibitor());
        // The pair is bound both as the new values and as the match, so entity (7, 20) runs SET
        // product=7, content=20 WHERE product=7 AND content=20; the row found is written back with
        // those same values, and when no row matches nothing changes.
        statement.bindLong(4, entity.getContent());
      }
    };
    this.__preparedStmtOfDeleteByProduct = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM relation_product_image WHERE product=?";
        return _query;
      }
    };
  }

  /**
   * No type converters are needed, since both columns bind and read as plain longs.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void deleteByProduct(final long product) {
    // Room's guard that throws if this blocking call is made while a suspending transaction is
    // open.
    __db.assertNotSuspendingTransaction();
    // Borrows the shared statement; the finally below must hand it back through release so later
    // calls can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByProduct.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, product);
    __db.beginTransaction();
    try {
      // Removes every image row of that product, however many there are; a product with no rows
      // deletes nothing and raises no error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction commits only if setTransactionSuccessful ran; otherwise the delete is
      // rolled back.
      __db.endTransaction();
      __preparedStmtOfDeleteByProduct.release(_stmt);
    }
  }

  @Override
  public Flow<List<RelationProductImageEntity>> getAll() {
    final String _sql = "SELECT * FROM relation_product_image";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false runs the query outside a transaction; the watched table name makes every write to
    // relation_product_image emit a fresh list.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"relation_product_image"}, new Callable<List<RelationProductImageEntity>>() {
      @Override
      public List<RelationProductImageEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The product column feeds the entity's first constructor argument, the same value
          // getExhibitor returns when writing.
          final int _cursorIndexOfExhibitor = CursorUtil.getColumnIndexOrThrow(_cursor, "product");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          // Presized to the row count; an empty table yields an empty list, never null.
          final List<RelationProductImageEntity> _result = new ArrayList<RelationProductImageEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final RelationProductImageEntity _item;
            final long _tmpExhibitor;
            _tmpExhibitor = _cursor.getLong(_cursorIndexOfExhibitor);
            final long _tmpContent;
            _tmpContent = _cursor.getLong(_cursorIndexOfContent);
            _item = new RelationProductImageEntity(_tmpExhibitor,_tmpContent);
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
  public void delete(final RelationProductImageEntity item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Matches on both the product and the content of item.
      __deletionAdapterOfRelationProductImageEntity.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final RelationProductImageEntity... items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All items share one transaction, so one failing row rolls back the rows before it.
      __insertionAdapterOfRelationProductImageEntity.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertIgnore(final RelationProductImageEntity item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new row id, or -1 when the ignore rule skipped the row because of a conflict.
      final long _result = __insertionAdapterOfRelationProductImageEntity_1.insertAndReturnId(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final RelationProductImageEntity item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfRelationProductImageEntity.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateSuspend(final RelationProductImageEntity item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfRelationProductImageEntity.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void upsert(final RelationProductImageEntity item) {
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
  public void upsert(final List<? extends RelationProductImageEntity> items) {
    __db.beginTransaction();
    try {
      super.upsert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final List<? extends RelationProductImageEntity> item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deletes each item by its product and content pair inside the one transaction.
      __deletionAdapterOfRelationProductImageEntity.handleMultiple(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<? extends RelationProductImageEntity> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfRelationProductImageEntity.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertIgnore(final List<? extends RelationProductImageEntity> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One result per input, in input order, with -1 wherever a row was ignored.
      final List<Long> _result = __insertionAdapterOfRelationProductImageEntity_1.insertAndReturnIdsList(items);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final List<? extends RelationProductImageEntity> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfRelationProductImageEntity.handleMultiple(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateSuspend(final List<? extends RelationProductImageEntity> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfRelationProductImageEntity.handleMultiple(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByProduct(final List<Long> products) {
    __db.assertNotSuspendingTransaction();
    // The SQL is rebuilt on every call, because its length depends on products.size().
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM relation_product_image WHERE product IN (");
    // One "?" placeholder per product
    StringUtil.appendPlaceholders(_stringBuilder, products.size());
    _stringBuilder.append(")");
    // For products [3, 8] this yields DELETE FROM relation_product_image WHERE product IN (?,?).
    final String _sql = _stringBuilder.toString();
    // Compiled fresh instead of shared, since its text changes with the list size; it is closed in
    // the finally below.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (Long _item : products) {
      // A null product is bound as SQL NULL, which IN never matches, so it removes nothing.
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
