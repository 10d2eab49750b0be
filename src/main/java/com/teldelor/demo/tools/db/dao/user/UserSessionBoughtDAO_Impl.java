/*
 * Reads and writes rows of user_session_bought through Room, using the same pattern as the basket
 * table. Four statement adapters are built once over a shared RoomDatabase, and each write method
 * runs an adapter inside a transaction that commits only when the call returns normally. Price,
 * tax and the discount amount travel as nullable doubles; the discount id, payment status and
 * payment method travel as nullable integers. Because of this, every bind and every read checks
 * for NULL. Deletes and updates find rows by the session column, getAll exposes the table as a
 * Flow refreshed on each change, and the upsert overloads delegate to the parent inside a
 * transaction.
 */
package com.teldelor.demo.tools.db.dao.user;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import com.teldelor.demo.tools.db.entity.user.UserSessionBoughtEntity;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

public final class UserSessionBoughtDAO_Impl extends UserSessionBoughtDAO {
  /**
   * Database shared by all four adapters and by every transaction opened here.
   */
  private final RoomDatabase __db;

  /**
   * Used by the insert overloads. INSERT OR REPLACE means a row clashing on a unique key is
   * dropped and replaced by the new one.
   */
  private final EntityInsertionAdapter<UserSessionBoughtEntity> __insertionAdapterOfUserSessionBoughtEntity;

  /**
   * Used by insertIgnore. INSERT OR IGNORE keeps the clashing row and skips the new one.
   */
  private final EntityInsertionAdapter<UserSessionBoughtEntity> __insertionAdapterOfUserSessionBoughtEntity_1;

  /**
   * Keyed on session only, so one entity deletes every bought row with that session.
   */
  private final EntityDeletionOrUpdateAdapter<UserSessionBoughtEntity> __deletionAdapterOfUserSessionBoughtEntity;

  /**
   * Overwrites all eight columns of each row whose session matches the entity's session.
   */
  private final EntityDeletionOrUpdateAdapter<UserSessionBoughtEntity> __updateAdapterOfUserSessionBoughtEntity;

  public UserSessionBoughtDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserSessionBoughtEntity = new EntityInsertionAdapter<UserSessionBoughtEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `user_session_bought` (`id`,`session`,`price`,`tax`,`discount`,`discountId`,`paymentStatus`,`paymentMethod`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserSessionBoughtEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getSession());
        // A null price binds SQL NULL instead of being unboxed. For example, with price 12.5 and
        // tax null, position 3 gets 12.5 and position 4 gets NULL.
        if (value.getPrice() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindDouble(3, value.getPrice());
        }
        if (value.getTax() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindDouble(4, value.getTax());
        }
        // getDiscountValue feeds the discount column at position 5, while getDiscount below feeds
        // discountId at position 6. Keep this pairing intact when changing either side, because
        // getAll reads them back the same way.
        if (value.getDiscountValue() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindDouble(5, value.getDiscountValue());
        }
        if (value.getDiscount() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getDiscount());
        }
        // Status and method go to paymentStatus and paymentMethod as integers, or NULL when
        // absent.
        if (value.getStatus() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getStatus());
        }
        if (value.getMethod() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getMethod());
        }
      }
    };
    this.__insertionAdapterOfUserSessionBoughtEntity_1 = new EntityInsertionAdapter<UserSessionBoughtEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `user_session_bought` (`id`,`session`,`price`,`tax`,`discount`,`discountId`,`paymentStatus`,`paymentMethod`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserSessionBoughtEntity value) {
        // Same eight-position binding as the REPLACE adapter, so both insert paths store identical
        // values for the same entity.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getSession());
        if (value.getPrice() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindDouble(3, value.getPrice());
        }
        if (value.getTax() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindDouble(4, value.getTax());
        }
        if (value.getDiscountValue() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindDouble(5, value.getDiscountValue());
        }
        if (value.getDiscount() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getDiscount());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getStatus());
        }
        if (value.getMethod() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getMethod());
        }
      }
    };
    this.__deletionAdapterOfUserSessionBoughtEntity = new EntityDeletionOrUpdateAdapter<UserSessionBoughtEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `user_session_bought` WHERE `session` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserSessionBoughtEntity value) {
        // Only the session value decides which rows are removed.
        stmt.bindLong(1, value.getSession());
      }
    };
    this.__updateAdapterOfUserSessionBoughtEntity = new EntityDeletionOrUpdateAdapter<UserSessionBoughtEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `user_session_bought` SET `id` = ?,`session` = ?,`price` = ?,`tax` = ?,`discount` = ?,`discountId` = ?,`paymentStatus` = ?,`paymentMethod` = ? WHERE `session` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserSessionBoughtEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getSession());
        if (value.getPrice() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindDouble(3, value.getPrice());
        }
        if (value.getTax() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindDouble(4, value.getTax());
        }
        if (value.getDiscountValue() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindDouble(5, value.getDiscountValue());
        }
        if (value.getDiscount() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getDiscount());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getStatus());
        }
        if (value.getMethod() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getMethod());
        }
        // The ninth placeholder is the WHERE key and repeats the session bound at position 2, so
        // this statement never changes a row's session.
        stmt.bindLong(9, value.getSession());
      }
    };
  }

  /**
   * Returns an empty list because doubles, integers and longs need no type converters.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void deleteById(List<Long> ids) {
    __db.assertNotSuspendingTransaction();
    // Builds DELETE ... WHERE session IN (...) with one placeholder per list element; for [7, 8]
    // the text ends in IN (?,?). An empty list yields IN (), which SQLite accepts and which
    // deletes nothing.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM user_session_bought WHERE session IN (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // Binds each element in order from index 1. A null element binds NULL and matches no row,
    // since session = NULL is never true.
    for (Long _item : ids) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    // Compile and bind happen before the transaction opens; only execution is transactional, so a
    // failed delete is rolled back.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Runs on both paths after the transaction ends; an IOException from close is ignored so it
      // cannot mask an earlier exception.
      try {
        _stmt.close();
      } catch (IOException ignored) {
      }
    }
  }

  @Override
  public Flow<List<UserSessionBoughtEntity>> getAll() {
    final String _sql = "SELECT * FROM user_session_bought";
    // No bind arguments. The one query object is reused on every rerun and released in finalize
    // once the callable is collected.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Reruns call() after each invalidation of user_session_bought and emits the new list; false
    // means the query runs without a wrapping transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"user_session_bought"}, new Callable<List<UserSessionBoughtEntity>>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public List<UserSessionBoughtEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indices are looked up by column name, so column order does not matter, and the lookup
          // throws if a column is absent.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSession = CursorUtil.getColumnIndexOrThrow(_cursor, "session");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfTax = CursorUtil.getColumnIndexOrThrow(_cursor, "tax");
          // The discount column holds the amount and is read into the discount-value slot, while
          // discountId fills the discount slot, mirroring the bind positions above.
          final int _cursorIndexOfDiscountValue = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
          final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discountId");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentStatus");
          final int _cursorIndexOfMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentMethod");
          final List<UserSessionBoughtEntity> _result = new ArrayList<UserSessionBoughtEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final UserSessionBoughtEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpSession;
            _tmpSession = _cursor.getLong(_cursorIndexOfSession);
            // Each nullable column is tested with isNull first, so a stored NULL comes back as
            // null rather than as whatever getDouble or getInt return for NULL.
            final Double _tmpPrice;
            if (_cursor.isNull(_cursorIndexOfPrice)) {
              _tmpPrice = null;
            } else {
              _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
            }
            final Double _tmpTax;
            if (_cursor.isNull(_cursorIndexOfTax)) {
              _tmpTax = null;
            } else {
              _tmpTax = _cursor.getDouble(_cursorIndexOfTax);
            }
            final Double _tmpDiscountValue;
            if (_cursor.isNull(_cursorIndexOfDiscountValue)) {
              _tmpDiscountValue = null;
            } else {
              _tmpDiscountValue = _cursor.getDouble(_cursorIndexOfDiscountValue);
            }
            final Integer _tmpDiscount;
            if (_cursor.isNull(_cursorIndexOfDiscount)) {
              _tmpDiscount = null;
            } else {
              // discountId, paymentStatus and paymentMethod are read with getInt to match the
              // Integer constructor arguments.
              _tmpDiscount = _cursor.getInt(_cursorIndexOfDiscount);
            }
            final Integer _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            }
            final Integer _tmpMethod;
            if (_cursor.isNull(_cursorIndexOfMethod)) {
              _tmpMethod = null;
            } else {
              _tmpMethod = _cursor.getInt(_cursorIndexOfMethod);
            }
            // Constructor order is id, session, price, tax, discount amount, discount id, status,
            // method; it differs from a plain column-name reading at positions 5 and 6.
            _item = new UserSessionBoughtEntity(_tmpId,_tmpSession,_tmpPrice,_tmpTax,_tmpDiscountValue,_tmpDiscount,_tmpStatus,_tmpMethod);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closes the cursor even if a read throws; the query object itself stays alive for the
          // next emission.
          _cursor.close();
        }
      }
    });
  }

  @Override
  public void delete(UserSessionBoughtEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deletes every row sharing the entity's session; the number of rows removed is not
      // returned.
      __deletionAdapterOfUserSessionBoughtEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(UserSessionBoughtEntity... entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Binds and runs the REPLACE statement once per entity inside one transaction, so a failure
      // part way through leaves none of them stored.
      __insertionAdapterOfUserSessionBoughtEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertIgnore(UserSessionBoughtEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new rowid, or -1 when the IGNORE clause dropped the row because of a conflict.
      long _result = __insertionAdapterOfUserSessionBoughtEntity_1.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(UserSessionBoughtEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Zero matching rows is not an error. A constraint failure aborts the statement, and the
      // exception rolls the transaction back.
      __updateAdapterOfUserSessionBoughtEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateSuspend(UserSessionBoughtEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Identical to update, including the blocking transaction around the adapter call.
      __updateAdapterOfUserSessionBoughtEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void upsert(UserSessionBoughtEntity bought) {
    __db.beginTransaction();
    try {
      // The parent's upsert runs inside this transaction, so its statements commit as one unit or
      // roll back together on an exception.
      super.upsert(bought);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void upsert(List<? extends UserSessionBoughtEntity> boughts) {
    __db.beginTransaction();
    try {
      super.upsert(boughts);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(List<? extends UserSessionBoughtEntity> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs one session-keyed delete per entity, and all of them commit together.
      __deletionAdapterOfUserSessionBoughtEntity.handleMultiple(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(List<? extends UserSessionBoughtEntity> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserSessionBoughtEntity.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertIgnore(List<? extends UserSessionBoughtEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns ids in input order, with -1 for each row skipped on conflict.
      List<Long> _result = __insertionAdapterOfUserSessionBoughtEntity_1.insertAndReturnIdsList(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(List<? extends UserSessionBoughtEntity> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A failure on any entity also rolls back the updates already applied to earlier ones in the
      // list.
      __updateAdapterOfUserSessionBoughtEntity.handleMultiple(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateSuspend(List<? extends UserSessionBoughtEntity> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfUserSessionBoughtEntity.handleMultiple(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
