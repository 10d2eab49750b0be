/*
 * Implements the scan DAO on top of Room. Reads build a pooled RoomSQLiteQuery with __query and
 * run it either once through __list, which releases it at once, or repeatedly through __flow,
 * which re-runs it whenever user_scanned_me changes; __read maps each cursor row to an entity.
 * Writes go through four statement adapters that share the column binding in __bind, and each
 * write runs in its own transaction. Most blocking calls assert that they are not inside a
 * suspending transaction. One Converters instance turns the time column into a date and back.
 */
package com.teldelor.demo.tools.db.dao.user;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.teldelor.demo.tools.db.dao.DaoSupport;
import com.teldelor.demo.tools.db.Converters;
import com.teldelor.demo.tools.db.entity.user.UserScanMeEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

/**
 * Data access for the user_scanned_me table, written in the form of the generated DAO classes beside it.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserScanMeDAO_Impl extends UserScanMeDAO {
  private final RoomDatabase __db;

  // Created here rather than supplied by Room, which is why getRequiredConverters can return an
  // empty list.
  private final Converters __converters = new Converters();

  // Used by insert; a row whose id already exists is replaced.
  private final EntityInsertionAdapter<UserScanMeEntity> __insertionAdapter;

  // Used by insertIgnore; a row whose id already exists is left untouched.
  private final EntityInsertionAdapter<UserScanMeEntity> __insertionAdapter_1;

  private final EntityDeletionOrUpdateAdapter<UserScanMeEntity> __deletionAdapter;

  private final EntityDeletionOrUpdateAdapter<UserScanMeEntity> __updateAdapter;

  public UserScanMeDAO_Impl(final RoomDatabase __db) {
    this.__db = __db;
    // Adapters take their SQL from createQuery and their values from bind.
    this.__insertionAdapter = new EntityInsertionAdapter<UserScanMeEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `user_scanned_me` (`id`,`account`,`time`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, UserScanMeEntity entity) {
        __bind(statement, entity);
      }
    };
    this.__insertionAdapter_1 = new EntityInsertionAdapter<UserScanMeEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `user_scanned_me` (`id`,`account`,`time`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, UserScanMeEntity entity) {
        __bind(statement, entity);
      }
    };
    this.__deletionAdapter = new EntityDeletionOrUpdateAdapter<UserScanMeEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `user_scanned_me` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, UserScanMeEntity entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    // Parameters 1 to 3 come from __bind and parameter 4 is the key, so the id is set to the value
    // it already has.
    this.__updateAdapter = new EntityDeletionOrUpdateAdapter<UserScanMeEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `user_scanned_me` SET `id` = ?,`account` = ?,`time` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, UserScanMeEntity entity) {
        __bind(statement, entity);
        statement.bindLong(4, entity.getId());
      }
    };
  }

  // Binds id, account and time to parameters 1 to 3, the column order of the insert statements. A
  // time that the converter maps to null is stored as NULL.
  private void __bind(SupportSQLiteStatement statement, UserScanMeEntity entity) {
    statement.bindLong(1, entity.getId());
    statement.bindLong(2, entity.getAccount());
    final Long _tmp3 = __converters.dateToTimestamp(entity.getTime());
    if (_tmp3 == null) {
      statement.bindNull(3);
    } else {
      statement.bindLong(3, _tmp3);
    }
  }

  // Throws if the cursor has no column of that name, so a schema mismatch fails loudly instead of
  // reading the wrong column.
  private static int _c(Cursor _cursor, String name) {
    return CursorUtil.getColumnIndexOrThrow(_cursor, name);
  }

  // Column indexes are looked up by name for each row. The constructor arguments must stay in the
  // order id, account, time.
  private UserScanMeEntity __read(final Cursor _cursor) {
    return new UserScanMeEntity(_cursor.getLong(_c(_cursor, "id")),
        _cursor.getLong(_c(_cursor, "account")),
        __converters.fromTimestamp(_cursor.isNull(_c(_cursor, "time")) ? null : _cursor.getLong(_c(_cursor, "time"))));
  }

  // The list is sized to the row count up front. moveToNext starts before the first row, so every
  // row is read once.
  private List<UserScanMeEntity> __readAll(final Cursor _cursor) {
    final List<UserScanMeEntity> _result = new ArrayList<UserScanMeEntity>(_cursor.getCount());
    while (_cursor.moveToNext()) {
      _result.add(__read(_cursor));
    }
    return _result;
  }

  // Binds args by position starting at 1. For example, ("a", true, 5) binds string "a", long 1 and
  // long 5. An argument that is not null, a String, a Boolean or a Number throws
  // ClassCastException. The caller must release the statement.
  private RoomSQLiteQuery __query(final String _sql, final Object... args) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, args.length);
    for (int _i = 0; _i < args.length; _i++) {
      final Object _arg = args[_i];
      if (_arg == null) {
        _statement.bindNull(_i + 1);
      } else if (_arg instanceof String) {
        _statement.bindString(_i + 1, (String) _arg);
      } else if (_arg instanceof Boolean) {
        _statement.bindLong(_i + 1, ((Boolean) _arg) ? 1 : 0);
      } else {
        _statement.bindLong(_i + 1, ((Number) _arg).longValue());
      }
    }
    return _statement;
  }

  // Builds an IN list with _count comma-separated "?" placeholders between _head and _tail. For
  // example, 3 gives "?,?,?".
  private String __in(final String _head, final int _count, final String _tail) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append(_head);
    StringUtil.appendPlaceholders(_stringBuilder, _count);
    _stringBuilder.append(_tail);
    return _stringBuilder.toString();
  }

  // The finally block closes the cursor and returns the statement to the pool even when reading
  // fails, so a statement passed here must not be reused.
  private List<UserScanMeEntity> __list(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      return __readAll(_cursor);
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the first row, or null when the query matches nothing.
  private UserScanMeEntity __one(final RoomSQLiteQuery _statement) {
    final List<UserScanMeEntity> _result = __list(_statement);
    return _result.isEmpty() ? null : _result.get(0);
  }

  // Reads column 0 of each row as a String when text is true and as a Long otherwise. A NULL cell
  // becomes a null element. The caller's T must match the text flag, because the cast is
  // unchecked.
  private <T> List<T> __scalars(final RoomSQLiteQuery _statement, final boolean text) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<T> _result = new ArrayList<T>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(_cursor.isNull(0) ? null : (T) (text ? (Object) _cursor.getString(0) : (Object) _cursor.getLong(0)));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // The same statement is reused on every re-run, so only the cursor is closed each time. The
  // statement is released when the callable is finalized.
  private Flow<List<UserScanMeEntity>> __flow(final RoomSQLiteQuery _statement) {
    return CoroutinesRoom.createFlow(__db, false, new String[] {"user_scanned_me"}, new Callable<List<UserScanMeEntity>>() {
      @Override
      public List<UserScanMeEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return __readAll(_cursor);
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

  // Returns whatever DaoSupport.execute returns for the SQL and its arguments.
  private int __execute(final String _sql, final Object... args) {
    return DaoSupport.execute(__db, _sql, args);
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Flow<List<UserScanMeEntity>> getAll() {
    // The rows come in no defined order.
    return __flow(__query("SELECT * FROM user_scanned_me"));
  }

  @Override
  public List<UserScanMeEntity> scans() {
    // SQLite sorts NULL below every value, so scans with no time come last.
    return __list(__query("SELECT * FROM user_scanned_me ORDER BY time DESC"));
  }

  // All the entities are written in one transaction, so a failure on any of them rolls back the
  // whole batch.
  @Override
  public void insert(final UserScanMeEntity... obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapter.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<? extends UserScanMeEntity> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapter.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the new row id, or -1 when an existing id made SQLite ignore the insert.
  @Override
  public long insertIgnore(final UserScanMeEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapter_1.insertAndReturnId(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertIgnore(final List<? extends UserScanMeEntity> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns one id per entity, in list order, with -1 for each entity that was ignored.
      final List<Long> _result = __insertionAdapter_1.insertAndReturnIdsList(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Matches the row by id, so an entity with no stored row changes nothing. ABORT makes a
  // constraint failure throw, which rolls back the transaction.
  @Override
  public void update(final UserScanMeEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapter.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final List<? extends UserScanMeEntity> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapter.handleMultiple(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Runs the blocking update on the caller's thread.
  @Override
  public void updateSuspend(final UserScanMeEntity obj) {
    update(obj);
  }

  @Override
  public void updateSuspend(final List<? extends UserScanMeEntity> obj) {
    update(obj);
  }

  // Only the id is bound, so the other fields of the entity do not matter.
  @Override
  public void delete(final UserScanMeEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapter.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final List<? extends UserScanMeEntity> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapter.handleMultiple(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Unlike the other writes, this one does not assert that no suspending transaction is open. It
  // wraps the inherited upsert in one transaction, so its steps commit together.
  @Override
  public void upsert(final UserScanMeEntity obj) {
    __db.beginTransaction();
    try {
      super.upsert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void upsert(final List<? extends UserScanMeEntity> obj) {
    __db.beginTransaction();
    try {
      super.upsert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
