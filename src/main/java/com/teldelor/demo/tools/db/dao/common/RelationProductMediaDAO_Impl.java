/*
 * Implements RelationProductMediaDAO on a Room database for the relation_product_media table,
 * where each row pairs a product id with a content id. The constructor builds one adapter for each
 * kind of write: replace-insert, ignore-insert, pair delete and pair update. It also builds one
 * shared statement for deleting by a single product. Every write method opens a transaction on
 * __db around its adapter or statement, so a whole batch either commits or rolls back. getAll
 * returns the table as a Flow that Room queries again after each change to the table.
 */
package com.teldelor.demo.tools.db.dao.common;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import com.teldelor.demo.tools.db.entity.common.RelationProductMediaEntity;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

public final class RelationProductMediaDAO_Impl extends RelationProductMediaDAO {
  /**
   * The database that every adapter and statement is bound to. All transactions in this class are
   * begun and ended on it.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<RelationProductMediaEntity> __insertionAdapterOfRelationProductMediaEntity;

  private final EntityInsertionAdapter<RelationProductMediaEntity> __insertionIgnoreAdapterOfRelationProductMediaEntity;

  private final EntityDeletionOrUpdateAdapter<RelationProductMediaEntity> __deletionAdapterOfRelationProductMediaEntity;

  private final EntityDeletionOrUpdateAdapter<RelationProductMediaEntity> __updateAdapterOfRelationProductMediaEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByProduct;

  /**
   * Each adapter pairs a SQL string with a bind method. The bind method fills the ? slots by
   * 1-based index, in the order the columns appear in that SQL.
   */
  public RelationProductMediaDAO_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRelationProductMediaEntity = new EntityInsertionAdapter<RelationProductMediaEntity>(__db) {
      @Override
      public String createQuery() {
        // With REPLACE, a pair that collides with an existing key makes SQLite delete the old row
        // and write this one. Re-inserting the same pair therefore does not throw.
        return "INSERT OR REPLACE INTO `relation_product_media` (`product`,`content`) VALUES (?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final RelationProductMediaEntity entity) {
        // The entity's getExhibitor value fills the product column in slot 1, and getContent fills
        // content in slot 2.
        statement.bindLong(1, entity.getExhibitor());
        statement.bindLong(2, entity.getContent());
      }
    };
    this.__insertionIgnoreAdapterOfRelationProductMediaEntity = new EntityInsertionAdapter<RelationProductMediaEntity>(__db) {
      @Override
      public String createQuery() {
        // With IGNORE, a conflicting pair is skipped without an error. insertIgnore then reports
        // the skip through the id it returns instead of through an exception.
        return "INSERT OR IGNORE INTO `relation_product_media` (`product`,`content`) VALUES (?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final RelationProductMediaEntity entity) {
        statement.bindLong(1, entity.getExhibitor());
        statement.bindLong(2, entity.getContent());
      }
    };
    this.__deletionAdapterOfRelationProductMediaEntity = new EntityDeletionOrUpdateAdapter<RelationProductMediaEntity>(__db) {
      @Override
      public String createQuery() {
        // A row is matched on both columns, so only the exact product/content pair is removed.
        // Other rows of the same product stay.
        return "DELETE FROM `relation_product_media` WHERE `product` = ? AND `content` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final RelationProductMediaEntity entity) {
        statement.bindLong(1, entity.getExhibitor());
        statement.bindLong(2, entity.getContent());
      }
    };
    this.__updateAdapterOfRelationProductMediaEntity = new EntityDeletionOrUpdateAdapter<RelationProductMediaEntity>(__db) {
      @Override
      public String createQuery() {
        // Slots 1-2 carry the new values and slots 3-4 locate the row. bind fills both halves from
        // the same entity, so the row it finds is written with the values it already has. ABORT
        // makes a constraint conflict throw and undo this statement.
        return "UPDATE OR ABORT `relation_product_media` SET `product` = ?,`content` = ? WHERE `product` = ? AND `content` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final RelationProductMediaEntity entity) {
        statement.bindLong(1, entity.getExhibitor());
        statement.bindLong(2, entity.getContent());
        statement.bindLong(3, entity.getExhibitor());
        statement.bindLong(4, entity.getContent());
      }
    };
    // Shared compiled statement for the single-id deleteByProduct. Every acquire must be followed
    // by release so that the next caller can reuse the statement.
    this.__preparedStmtOfDeleteByProduct = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM relation_product_media WHERE product=?";
        return _query;
      }
    };
  }

  /**
   * Returns an empty list because this DAO declares no type converters.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void deleteByProduct(final long product) {
    // Throws if called inside a suspending Room transaction, where this blocking write must not
    // run.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByProduct.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, product);
    // setTransactionSuccessful is reached only if executeUpdateDelete does not throw.
    // endTransaction in finally then commits or rolls back. Releasing the statement in the same
    // finally keeps it reusable even after a failure.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByProduct.release(_stmt);
    }
  }

  @Override
  public Flow<List<RelationProductMediaEntity>> getAll() {
    // The query takes zero arguments. The pooled query object lives as long as the Flow and is
    // returned only in finalize below.
    final String _sql = "SELECT * FROM relation_product_media";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false means the query does not run inside a transaction. The table-name array is what Room
    // watches: after each change to relation_product_media, call runs again and a fresh list is
    // emitted.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"relation_product_media"}, new Callable<List<RelationProductMediaEntity>>() {
      @Override
      public List<RelationProductMediaEntity> call() throws Exception {
        // Each emission opens a new cursor. false skips copying the cursor, and null passes no
        // cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name on each emission and throw if a column is
          // missing. A renamed column therefore fails instead of reading the wrong data.
          final int _cursorIndexOfExhibitor = CursorUtil.getColumnIndexOrThrow(_cursor, "product");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          // The list is presized to the row count. An empty table gives an empty list, not null.
          final List<RelationProductMediaEntity> _result = new ArrayList<RelationProductMediaEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final long _item_exhibitor;
            _item_exhibitor = _cursor.getLong(_cursorIndexOfExhibitor);
            final long _item_content;
            _item_content = _cursor.getLong(_cursorIndexOfContent);
            final RelationProductMediaEntity _item = new RelationProductMediaEntity(_item_exhibitor,_item_content);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query is returned only when this callable is garbage-collected, because every
      // re-run of the Flow reuses it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public void delete(final RelationProductMediaEntity relationProductMediaEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle issues one pair delete. A pair that is not in the table deletes nothing and raises
      // no error.
      __deletionAdapterOfRelationProductMediaEntity.handle(relationProductMediaEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final RelationProductMediaEntity... relationProductMediaEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All varargs entities are written in this one transaction, so a failure partway also undoes
      // the rows written before it.
      __insertionAdapterOfRelationProductMediaEntity.insert(relationProductMediaEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertIgnore(final RelationProductMediaEntity relationProductMediaEntity) {
    __db.assertNotSuspendingTransaction();
    long _result;
    __db.beginTransaction();
    try {
      // Returns the new rowid, or -1 when a conflict caused the insert to be skipped.
      _result = __insertionIgnoreAdapterOfRelationProductMediaEntity.insertAndReturnId(relationProductMediaEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
    return _result;
  }

  @Override
  public void update(final RelationProductMediaEntity relationProductMediaEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfRelationProductMediaEntity.handle(relationProductMediaEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Takes the same blocking path as update(entity), in its own transaction.
   */
  @Override
  public void updateSuspend(final RelationProductMediaEntity relationProductMediaEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfRelationProductMediaEntity.handle(relationProductMediaEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs the parent class's upsert inside a transaction, so all statements it issues commit or
   * roll back together.
   */
  @Override
  public void upsert(final RelationProductMediaEntity relationProductMediaEntity) {
    __db.beginTransaction();
    try {
      super.upsert(relationProductMediaEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void upsert(final List<? extends RelationProductMediaEntity> relationProductMediaEntity) {
    __db.beginTransaction();
    try {
      super.upsert(relationProductMediaEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final List<? extends RelationProductMediaEntity> relationProductMediaEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the pair delete once for each element, all inside this single
      // transaction.
      __deletionAdapterOfRelationProductMediaEntity.handleMultiple(relationProductMediaEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<? extends RelationProductMediaEntity> relationProductMediaEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfRelationProductMediaEntity.insert(relationProductMediaEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertIgnore(
      final List<? extends RelationProductMediaEntity> relationProductMediaEntity) {
    __db.assertNotSuspendingTransaction();
    List<Long> _result;
    __db.beginTransaction();
    try {
      // Returns one id for each input element, in input order, with -1 for any element skipped by
      // a conflict.
      _result = __insertionIgnoreAdapterOfRelationProductMediaEntity.insertAndReturnIdsList(relationProductMediaEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
    return _result;
  }

  @Override
  public void update(final List<? extends RelationProductMediaEntity> relationProductMediaEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every element is updated by its own product/content pair, inside one transaction.
      __updateAdapterOfRelationProductMediaEntity.handleMultiple(relationProductMediaEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateSuspend(
      final List<? extends RelationProductMediaEntity> relationProductMediaEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfRelationProductMediaEntity.handleMultiple(relationProductMediaEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByProduct(final List<Long> product) {
    __db.assertNotSuspendingTransaction();
    // The IN list is built on each call because its placeholder count depends on the input. For
    // example, three ids give IN (?,?,?), bound at indexes 1, 2 and 3. An empty list gives IN (),
    // which SQLite accepts and which matches no rows.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM relation_product_media WHERE product IN (");
    final int _inputSize = product.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // This statement is compiled for this call only and is not shared, so the finally below closes
    // it.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (Long _item : product) {
      // A null element binds NULL, which IN never matches, so that element deletes nothing.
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
      // An error while closing is swallowed so that it cannot hide how the delete itself ended.
      try {
        _stmt.close();
      } catch (IOException ignored) {
      }
    }
  }
}
