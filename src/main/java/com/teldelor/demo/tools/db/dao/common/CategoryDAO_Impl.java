/*
 * Implements the category data access layer on Room. Writes go to the `category` table through
 * insert, replace, ignore, update and delete adapters built once in the constructor. Reads come
 * either from that table or from the brand_category, product_category, product_favorite_category,
 * exhibitor_product_category and exhibitor_product_favorite_category sources, which also carry an
 * `items` count. Every read and write runs inside a RoomDatabase transaction opened and closed in
 * try/finally, so a thrown exception ends it without marking it successful and its changes roll
 * back. List arguments are expanded into `IN (?,?,...)` placeholders at call time. getAll is the
 * only method that returns a Flow, re-queried on table changes; all other reads return a list
 * once.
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

import com.teldelor.demo.tools.db.entity.common.CategoryEntity;
import com.teldelor.demo.tools.db.entity.helpers.PersonCategory;
import com.teldelor.demo.tools.db.entity.views.BrandCategory;
import com.teldelor.demo.tools.db.entity.views.ExhibitorProductCategory;
import com.teldelor.demo.tools.db.entity.views.ExhibitorProductFavoriteCategory;
import com.teldelor.demo.tools.db.entity.views.ProductCategory;
import com.teldelor.demo.tools.db.entity.views.ProductFavoriteCategory;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings("deprecation")
public final class CategoryDAO_Impl extends CategoryDAO {
  /**
   * Database handle used to open transactions, compile statements and run queries; all methods
   * share it, so nested calls join one transaction.
   */
  private final RoomDatabase __db;

  /**
   * Adapter for plain insert: a row whose id already exists is replaced by the new values rather
   * than failing.
   */
  private final EntityInsertionAdapter<CategoryEntity> __insertionAdapterOfCategoryEntity;

  /**
   * Adapter for insertIgnore: a row whose id already exists is left untouched and the new one is
   * skipped.
   */
  private final EntityInsertionAdapter<CategoryEntity> __insertionAdapterOfCategoryEntity_1;

  /**
   * Delete adapter keyed only on the entity's id; title and parent of the passed object play no
   * part in matching.
   */
  private final EntityDeletionOrUpdateAdapter<CategoryEntity> __deletionAdapterOfCategoryEntity;

  /**
   * Update adapter that rewrites all three columns of the row whose id matches the entity's id.
   */
  private final EntityDeletionOrUpdateAdapter<CategoryEntity> __updateAdapterOfCategoryEntity;

  /**
   * Reusable single-row delete by raw id, so callers that only have a number need no entity
   * object.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public CategoryDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The statement text and bind order must stay in step: the placeholder order id, title, parent
    // in createQuery is the same order bind fills positions 1 to 3.
    this.__insertionAdapterOfCategoryEntity = new EntityInsertionAdapter<CategoryEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `category` (`id`,`title`,`parent`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CategoryEntity value) {
        // The id is a primitive long, so it is always bound as a number and never as NULL.
        stmt.bindLong(1, value.getId());
        // Title and parent are nullable, so each null becomes SQL NULL instead of being passed to
        // bindString or bindLong.
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getParent() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getParent());
        }
      }
    };
    // Same column binding as the replace adapter; only the conflict clause differs, so the two
    // must be changed together if columns are added.
    this.__insertionAdapterOfCategoryEntity_1 = new EntityInsertionAdapter<CategoryEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `category` (`id`,`title`,`parent`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CategoryEntity value) {
        // Bind order mirrors the INSERT column list: position 1 id, 2 title, 3 parent.
        stmt.bindLong(1, value.getId());
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getParent() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getParent());
        }
      }
    };
    // Matches on the primary key alone, so deleting an entity whose id is not in the table changes
    // nothing and raises no error.
    this.__deletionAdapterOfCategoryEntity = new EntityDeletionOrUpdateAdapter<CategoryEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `category` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CategoryEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfCategoryEntity = new EntityDeletionOrUpdateAdapter<CategoryEntity>(__db) {
      @Override
      public String createQuery() {
        // The id appears twice: position 1 sets it and position 4 selects the row. Both bind the
        // same value, so an update never moves a row to a different id.
        return "UPDATE OR ABORT `category` SET `id` = ?,`title` = ?,`parent` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CategoryEntity value) {
        stmt.bindLong(1, value.getId());
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getParent() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getParent());
        }
        // Fourth placeholder feeds the WHERE clause; for an entity with id 12 the statement
        // becomes SET id=12, ... WHERE id=12.
        stmt.bindLong(4, value.getId());
      }
    };
    // One compiled DELETE statement, handed out by acquire and returned by release in
    // delete(long), so repeated single deletes reuse it instead of recompiling.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM category WHERE id=?";
        return _query;
      }
    };
  }

  /**
   * The entity and result types here need no Room type converters, so the list of required
   * converter classes is empty.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void deleteById(final List<Long> ids) {
    // Room check that this blocking call is not made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The SQL is built per call because the number of placeholders depends on the list size; for
    // ids [3, 7] it becomes DELETE FROM category WHERE id IN (?,?).
    _stringBuilder.append("DELETE FROM category WHERE id IN (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Compiled directly rather than through a shared statement, because its text changes with each
    // list length.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // Placeholders are numbered from 1 in list order. A null element is bound as NULL, and `id =
    // NULL` matches no row, so nulls are inert; an empty list yields IN (), which SQLite accepts
    // and which deletes nothing.
    for (Long _item : ids) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    // The statement is compiled and bound before the transaction starts; only the execution itself
    // is inside it.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement is closed after the transaction ends whether or not the delete succeeded; a
      // close failure is swallowed so it cannot mask an earlier exception.
      try {
        _stmt.close();
      } catch (IOException ignored) {
      }
    }
  }

  @Override
  public Flow<List<CategoryEntity>> getAll() {
    // Query with no arguments, so the pooled query object is acquired with zero bind slots.
    final String _sql = "SELECT * FROM category";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The Flow runs the Callable once on collection and again whenever Room marks the `category`
    // table as changed, emitting a fresh list each time. The second argument asks Room to run each
    // query in a transaction.
    return CoroutinesRoom.createFlow(__db, true, new String[] {"category"}, new Callable<List<CategoryEntity>>() {
      // The pooled query is reused on every re-run of the Flow, so it is only returned to the pool
      // when the Callable itself is garbage-collected rather than after each query.
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public List<CategoryEntity> call() throws Exception {
        // Each run opens its own transaction, so one emission reflects a single consistent state
        // of the table even if the cursor is filled in several windows.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            // Column positions are looked up by name once per query; getColumnIndexOrThrow fails
            // fast if the table lacks a column instead of reading the wrong one.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfParent = CursorUtil.getColumnIndexOrThrow(_cursor, "parent");
            // The list is sized from the cursor row count, so an empty table yields an empty list,
            // never null.
            final List<CategoryEntity> _result = new ArrayList<CategoryEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final String _tmpTitle;
              if (_cursor.isNull(_cursorIndexOfTitle)) {
                _tmpTitle = null;
              } else {
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
              }
              final Long _tmpParent;
              if (_cursor.isNull(_cursorIndexOfParent)) {
                _tmpParent = null;
              } else {
                _tmpParent = _cursor.getLong(_cursorIndexOfParent);
              }
              _result.add(new CategoryEntity(_tmpId,_tmpTitle,_tmpParent));
            }
            // Marked successful only after every row is mapped, so an exception while building an
            // entity ends the transaction without success.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public List<BrandCategory> getBrandCategoriesList() {
    // Reads all rows of brand_category with no ordering clause, so the order of the result is
    // whatever SQLite returns.
    final String _sql = "SELECT * FROM brand_category";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Unlike getAll, this read runs synchronously on the caller's thread and returns a finished
    // list.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
        final int _cursorIndexOfParent = CursorUtil.getColumnIndexOrThrow(_cursor, "parent");
        // Besides id, title and parent these rows carry an `items` column, mapped into the fourth
        // constructor argument.
        final int _cursorIndexOfItems = CursorUtil.getColumnIndexOrThrow(_cursor, "items");
        final List<BrandCategory> _result = new ArrayList<BrandCategory>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          final String _tmpTitle;
          if (_cursor.isNull(_cursorIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
          }
          final Long _tmpParent;
          if (_cursor.isNull(_cursorIndexOfParent)) {
            _tmpParent = null;
          } else {
            _tmpParent = _cursor.getLong(_cursorIndexOfParent);
          }
          // `items` is read with getInt, and on an Android cursor a NULL in that column reads as
          // 0.
          final int _tmpItems;
          _tmpItems = _cursor.getInt(_cursorIndexOfItems);
          _result.add(new BrandCategory(_tmpId,_tmpTitle,_tmpParent,_tmpItems));
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // Cursor and pooled query are both released in the inner finally, before the transaction
        // ends, so neither leaks when mapping throws.
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<ExhibitorProductCategory> getExhibitorProductCategoriesList() {
    // Same mapping as the brand read, against exhibitor_product_category and without ORDER BY.
    final String _sql = "SELECT * FROM exhibitor_product_category";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
        final int _cursorIndexOfParent = CursorUtil.getColumnIndexOrThrow(_cursor, "parent");
        final int _cursorIndexOfItems = CursorUtil.getColumnIndexOrThrow(_cursor, "items");
        final List<ExhibitorProductCategory> _result = new ArrayList<ExhibitorProductCategory>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          final String _tmpTitle;
          if (_cursor.isNull(_cursorIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
          }
          final Long _tmpParent;
          if (_cursor.isNull(_cursorIndexOfParent)) {
            _tmpParent = null;
          } else {
            _tmpParent = _cursor.getLong(_cursorIndexOfParent);
          }
          final int _tmpItems;
          // Count column read as int; any value wider than 32 bits would not fit here.
          _tmpItems = _cursor.getInt(_cursorIndexOfItems);
          _result.add(new ExhibitorProductCategory(_tmpId,_tmpTitle,_tmpParent,_tmpItems));
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<ExhibitorProductFavoriteCategory> getExhibitorProductFavoriteCategoriesList() {
    // This read sorts by id ascending; the id-filtered version of the same query further down does
    // not.
    final String _sql = "SELECT * FROM exhibitor_product_favorite_category ORDER BY id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
        final int _cursorIndexOfParent = CursorUtil.getColumnIndexOrThrow(_cursor, "parent");
        final int _cursorIndexOfItems = CursorUtil.getColumnIndexOrThrow(_cursor, "items");
        final List<ExhibitorProductFavoriteCategory> _result = new ArrayList<ExhibitorProductFavoriteCategory>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          final String _tmpTitle;
          if (_cursor.isNull(_cursorIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
          }
          final Long _tmpParent;
          if (_cursor.isNull(_cursorIndexOfParent)) {
            _tmpParent = null;
          } else {
            _tmpParent = _cursor.getLong(_cursorIndexOfParent);
          }
          final int _tmpItems;
          _tmpItems = _cursor.getInt(_cursorIndexOfItems);
          // Rows arrive in ascending id, so the list keeps that order.
          _result.add(new ExhibitorProductFavoriteCategory(_tmpId,_tmpTitle,_tmpParent,_tmpItems));
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<PersonCategory> getPersonActivityCategoriesList() {
    // Returns categories that have at least one row in relation_visitor_category_own whose account
    // exists in visitor. The JOIN yields one row per link, and GROUP BY category.id folds them:
    // category 5 linked to visitors 1 and 2 gives two joined rows but one result.
    final String _sql = "SELECT category.* FROM category JOIN relation_visitor_category_own ON relation_visitor_category_own.category=category.id JOIN visitor ON relation_visitor_category_own.account=visitor.id GROUP BY category.id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        // Only category's own columns are selected (category.*), so the result has id, title and
        // parent but no `items`.
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
        final int _cursorIndexOfParent = CursorUtil.getColumnIndexOrThrow(_cursor, "parent");
        final List<PersonCategory> _result = new ArrayList<PersonCategory>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          final String _tmpTitle;
          if (_cursor.isNull(_cursorIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
          }
          final Long _tmpParent;
          if (_cursor.isNull(_cursorIndexOfParent)) {
            _tmpParent = null;
          } else {
            _tmpParent = _cursor.getLong(_cursorIndexOfParent);
          }
          // Built as PersonCategory, a three-field type, unlike the view reads that carry a count.
          _result.add(new PersonCategory(_tmpId,_tmpTitle,_tmpParent));
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<PersonCategory> getPersonInterestCategoriesList() {
    // Same shape as the activity query but through relation_visitor_category_interest, so a
    // category shows up here only if some existing visitor is linked to it in that table.
    final String _sql = "SELECT category.* FROM category JOIN relation_visitor_category_interest ON relation_visitor_category_interest.category=category.id JOIN visitor ON relation_visitor_category_interest.account=visitor.id GROUP BY category.id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
        final int _cursorIndexOfParent = CursorUtil.getColumnIndexOrThrow(_cursor, "parent");
        final List<PersonCategory> _result = new ArrayList<PersonCategory>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          final String _tmpTitle;
          if (_cursor.isNull(_cursorIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
          }
          final Long _tmpParent;
          if (_cursor.isNull(_cursorIndexOfParent)) {
            _tmpParent = null;
          } else {
            _tmpParent = _cursor.getLong(_cursorIndexOfParent);
          }
          // Each category appears once thanks to the GROUP BY, however many visitors point at it.
          _result.add(new PersonCategory(_tmpId,_tmpTitle,_tmpParent));
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<ProductCategory> getProductCategoriesList() {
    // Unfiltered read of product_category mapped to four-field ProductCategory rows.
    final String _sql = "SELECT * FROM product_category";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
        final int _cursorIndexOfParent = CursorUtil.getColumnIndexOrThrow(_cursor, "parent");
        final int _cursorIndexOfItems = CursorUtil.getColumnIndexOrThrow(_cursor, "items");
        final List<ProductCategory> _result = new ArrayList<ProductCategory>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          final String _tmpTitle;
          if (_cursor.isNull(_cursorIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
          }
          final Long _tmpParent;
          if (_cursor.isNull(_cursorIndexOfParent)) {
            _tmpParent = null;
          } else {
            _tmpParent = _cursor.getLong(_cursorIndexOfParent);
          }
          final int _tmpItems;
          _tmpItems = _cursor.getInt(_cursorIndexOfItems);
          // Title and parent may come back null; id and items are always set.
          _result.add(new ProductCategory(_tmpId,_tmpTitle,_tmpParent,_tmpItems));
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<ProductFavoriteCategory> getProductFavoriteCategoriesList() {
    // Unfiltered read of product_favorite_category, no ordering clause.
    final String _sql = "SELECT * FROM product_favorite_category";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
        final int _cursorIndexOfParent = CursorUtil.getColumnIndexOrThrow(_cursor, "parent");
        final int _cursorIndexOfItems = CursorUtil.getColumnIndexOrThrow(_cursor, "items");
        final List<ProductFavoriteCategory> _result = new ArrayList<ProductFavoriteCategory>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          final String _tmpTitle;
          if (_cursor.isNull(_cursorIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
          }
          final Long _tmpParent;
          if (_cursor.isNull(_cursorIndexOfParent)) {
            _tmpParent = null;
          } else {
            _tmpParent = _cursor.getLong(_cursorIndexOfParent);
          }
          final int _tmpItems;
          _tmpItems = _cursor.getInt(_cursorIndexOfItems);
          // Same four-column mapping as the other count-bearing reads.
          _result.add(new ProductFavoriteCategory(_tmpId,_tmpTitle,_tmpParent,_tmpItems));
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final CategoryEntity record) {
    // Single-entity delete: the adapter binds the id and runs its DELETE inside this transaction;
    // the count of deleted rows is not returned.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfCategoryEntity.handle(record);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final CategoryEntity... record) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each element of the varargs array is bound and executed in turn, all inside one
      // transaction, so a failure partway rolls back the earlier inserts as well. Existing ids are
      // replaced.
      __insertionAdapterOfCategoryEntity.insert(record);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertIgnore(final CategoryEntity record) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new row id, or -1 when an existing id made the insert be ignored; for a fresh
      // category with id 40 the result is 40.
      final long _result = __insertionAdapterOfCategoryEntity_1.insertAndReturnId(record);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final CategoryEntity record) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the UPDATE for this entity's id. An id with no row changes nothing. The ABORT clause
      // makes a constraint violation throw, which leaves the transaction unsuccessful.
      __updateAdapterOfCategoryEntity.handle(record);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateSuspend(final CategoryEntity record) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same blocking update as update(record) despite the name; it opens and commits its own
      // transaction on the calling thread.
      __updateAdapterOfCategoryEntity.handle(record);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void upsert(final CategoryEntity record) {
    // Wraps the parent class's upsert so whatever statements it issues commit or roll back as one
    // unit.
    __db.beginTransaction();
    try {
      // Calls the superclass logic; any of this class's own insert or update methods it reaches
      // join this open transaction rather than committing separately.
      super.upsert(record);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void upsert(final List<? extends CategoryEntity> records) {
    // List form of upsert, all records in one transaction.
    __db.beginTransaction();
    try {
      super.upsert(records);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final List<? extends CategoryEntity> records) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deletes each record by id in one transaction; an empty list runs no statement and still
      // commits.
      __deletionAdapterOfCategoryEntity.handleMultiple(records);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<? extends CategoryEntity> records) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Replace-on-conflict insert for every record in one transaction.
      __insertionAdapterOfCategoryEntity.insert(records);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertIgnore(final List<? extends CategoryEntity> records) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One returned id per input record, in input order, with -1 for each record skipped because
      // its id already existed.
      final List<Long> _result = __insertionAdapterOfCategoryEntity_1.insertAndReturnIdsList(records);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final List<? extends CategoryEntity> records) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Updates every record by id in one transaction, so either all updates land or none do.
      __updateAdapterOfCategoryEntity.handleMultiple(records);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateSuspend(final List<? extends CategoryEntity> records) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same as update(records); it blocks and commits its own transaction.
      __updateAdapterOfCategoryEntity.handleMultiple(records);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final long id) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired and bound before the transaction starts; acquiring compiles
    // it only if no free instance exists.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    // Only one placeholder, so the id always goes to position 1.
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement is returned to the shared slot after the transaction ends, even when the
      // delete throws, so later calls can reuse it.
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public List<PersonCategory> getPersonActivityCategoriesList(final List<Long> ownersIs) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The IN filter is on category.id, so the list holds category ids; only categories that also
    // pass the visitor joins are returned.
    _stringBuilder.append("SELECT category.* FROM category JOIN relation_visitor_category_own ON relation_visitor_category_own.category=category.id JOIN visitor ON relation_visitor_category_own.account=visitor.id WHERE category.id IN (");
    final int _inputSize = ownersIs.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") GROUP BY category.id");
    final String _sql = _stringBuilder.toString();
    // Bind slot count equals the list size because the base query has no fixed parameters; for [2,
    // 9, 4] the query gets three slots.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Slots are filled in list order starting at 1. Null entries become NULL and match nothing. An
    // empty list gives IN () and an empty result.
    for (Long _item : ownersIs) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    // The query object is prepared before the check and transaction; it is released in the inner
    // finally below.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
        final int _cursorIndexOfParent = CursorUtil.getColumnIndexOrThrow(_cursor, "parent");
        final List<PersonCategory> _result = new ArrayList<PersonCategory>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          final String _tmpTitle;
          if (_cursor.isNull(_cursorIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
          }
          final Long _tmpParent;
          if (_cursor.isNull(_cursorIndexOfParent)) {
            _tmpParent = null;
          } else {
            _tmpParent = _cursor.getLong(_cursorIndexOfParent);
          }
          _result.add(new PersonCategory(_tmpId,_tmpTitle,_tmpParent));
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<PersonCategory> getPersonInterestCategoriesList(final List<Long> followedIs) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Interest variant of the filtered query: list entries are matched against category.id, then
    // GROUP BY keeps one row per category.
    _stringBuilder.append("SELECT category.* FROM category JOIN relation_visitor_category_interest ON relation_visitor_category_interest.category=category.id JOIN visitor ON relation_visitor_category_interest.account=visitor.id WHERE category.id IN (");
    final int _inputSize = followedIs.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") GROUP BY category.id");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Same binding rule as the activity variant: one slot per element in order, null elements
    // bound as NULL.
    for (Long _item : followedIs) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
        final int _cursorIndexOfParent = CursorUtil.getColumnIndexOrThrow(_cursor, "parent");
        final List<PersonCategory> _result = new ArrayList<PersonCategory>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          final String _tmpTitle;
          if (_cursor.isNull(_cursorIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
          }
          final Long _tmpParent;
          if (_cursor.isNull(_cursorIndexOfParent)) {
            _tmpParent = null;
          } else {
            _tmpParent = _cursor.getLong(_cursorIndexOfParent);
          }
          _result.add(new PersonCategory(_tmpId,_tmpTitle,_tmpParent));
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<BrandCategory> getBrandCategoriesList(final List<Long> ids) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Restricts brand_category to the given ids; duplicates in the list create extra placeholders
    // but each row still appears once.
    _stringBuilder.append("SELECT * FROM brand_category WHERE id IN (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    // Pooled query sized to the list; it must be released after the cursor is closed, which the
    // inner finally does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Long _item : ids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
        final int _cursorIndexOfParent = CursorUtil.getColumnIndexOrThrow(_cursor, "parent");
        final int _cursorIndexOfItems = CursorUtil.getColumnIndexOrThrow(_cursor, "items");
        final List<BrandCategory> _result = new ArrayList<BrandCategory>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          final String _tmpTitle;
          if (_cursor.isNull(_cursorIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
          }
          final Long _tmpParent;
          if (_cursor.isNull(_cursorIndexOfParent)) {
            _tmpParent = null;
          } else {
            _tmpParent = _cursor.getLong(_cursorIndexOfParent);
          }
          final int _tmpItems;
          _tmpItems = _cursor.getInt(_cursorIndexOfItems);
          _result.add(new BrandCategory(_tmpId,_tmpTitle,_tmpParent,_tmpItems));
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<ExhibitorProductCategory> getExhibitorProductCategoriesList(final List<Long> id) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM exhibitor_product_category WHERE id IN (");
    final int _inputSize = id.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // This filtered exhibitor read sorts by id, while the unfiltered one does not, so callers see
    // ascending ids only here.
    _stringBuilder.append(") ORDER BY id");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Long _item : id) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
        final int _cursorIndexOfParent = CursorUtil.getColumnIndexOrThrow(_cursor, "parent");
        final int _cursorIndexOfItems = CursorUtil.getColumnIndexOrThrow(_cursor, "items");
        final List<ExhibitorProductCategory> _result = new ArrayList<ExhibitorProductCategory>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          final String _tmpTitle;
          if (_cursor.isNull(_cursorIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
          }
          final Long _tmpParent;
          if (_cursor.isNull(_cursorIndexOfParent)) {
            _tmpParent = null;
          } else {
            _tmpParent = _cursor.getLong(_cursorIndexOfParent);
          }
          final int _tmpItems;
          _tmpItems = _cursor.getInt(_cursorIndexOfItems);
          _result.add(new ExhibitorProductCategory(_tmpId,_tmpTitle,_tmpParent,_tmpItems));
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<ExhibitorProductFavoriteCategory> getExhibitorProductFavoriteCategoriesList(
      final List<Long> ids) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Filtered read without ORDER BY, unlike the unfiltered favourite exhibitor read that sorts by
    // id.
    _stringBuilder.append("SELECT * FROM exhibitor_product_favorite_category WHERE id IN (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Long _item : ids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
        final int _cursorIndexOfParent = CursorUtil.getColumnIndexOrThrow(_cursor, "parent");
        final int _cursorIndexOfItems = CursorUtil.getColumnIndexOrThrow(_cursor, "items");
        final List<ExhibitorProductFavoriteCategory> _result = new ArrayList<ExhibitorProductFavoriteCategory>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          final String _tmpTitle;
          if (_cursor.isNull(_cursorIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
          }
          final Long _tmpParent;
          if (_cursor.isNull(_cursorIndexOfParent)) {
            _tmpParent = null;
          } else {
            _tmpParent = _cursor.getLong(_cursorIndexOfParent);
          }
          final int _tmpItems;
          _tmpItems = _cursor.getInt(_cursorIndexOfItems);
          // Each row maps to one ExhibitorProductFavoriteCategory with its `items` count.
          _result.add(new ExhibitorProductFavoriteCategory(_tmpId,_tmpTitle,_tmpParent,_tmpItems));
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<ProductCategory> getProductCategoriesList(final List<Long> id) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Filters product_category to the ids given; rows for unknown ids are simply absent from the
    // result.
    _stringBuilder.append("SELECT * FROM product_category WHERE id IN (");
    final int _inputSize = id.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Long _item : id) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
        final int _cursorIndexOfParent = CursorUtil.getColumnIndexOrThrow(_cursor, "parent");
        final int _cursorIndexOfItems = CursorUtil.getColumnIndexOrThrow(_cursor, "items");
        final List<ProductCategory> _result = new ArrayList<ProductCategory>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          final String _tmpTitle;
          if (_cursor.isNull(_cursorIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
          }
          final Long _tmpParent;
          if (_cursor.isNull(_cursorIndexOfParent)) {
            _tmpParent = null;
          } else {
            _tmpParent = _cursor.getLong(_cursorIndexOfParent);
          }
          final int _tmpItems;
          _tmpItems = _cursor.getInt(_cursorIndexOfItems);
          // The result can be shorter than the input list when some ids have no row.
          _result.add(new ProductCategory(_tmpId,_tmpTitle,_tmpParent,_tmpItems));
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<ProductFavoriteCategory> getProductFavoriteCategoriesList(final List<Long> ids) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Filters product_favorite_category by the given ids; an empty list returns an empty list.
    _stringBuilder.append("SELECT * FROM product_favorite_category WHERE id IN (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Long _item : ids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
        final int _cursorIndexOfParent = CursorUtil.getColumnIndexOrThrow(_cursor, "parent");
        final int _cursorIndexOfItems = CursorUtil.getColumnIndexOrThrow(_cursor, "items");
        final List<ProductFavoriteCategory> _result = new ArrayList<ProductFavoriteCategory>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          final String _tmpTitle;
          if (_cursor.isNull(_cursorIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
          }
          final Long _tmpParent;
          if (_cursor.isNull(_cursorIndexOfParent)) {
            _tmpParent = null;
          } else {
            _tmpParent = _cursor.getLong(_cursorIndexOfParent);
          }
          final int _tmpItems;
          _tmpItems = _cursor.getInt(_cursorIndexOfItems);
          // Same four-column mapping as the unfiltered favourite product read.
          _result.add(new ProductFavoriteCategory(_tmpId,_tmpTitle,_tmpParent,_tmpItems));
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        // The pooled query goes back to Room's pool here so its bind slots can be reused by a
        // later acquire.
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }
}
