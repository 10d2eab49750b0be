/*
 * Implements the notification DAO on a RoomDatabase, mapping nine columns between
 * user_notification rows and UserNotificationEntity. One shared __bind fills both insert
 * statements and the update, and __read reverses it. Both route time, action and type through a
 * single Converters instance. Queries bind their arguments in __query, then either run once on the
 * caller's thread through __list and __one, or become Flows that re-run when the table changes;
 * unreadCount builds its own Flow around one count. Adapter writes and upsert each run in a
 * transaction that commits only when the call returns normally.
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
import com.teldelor.demo.tools.db.entity.user.UserNotificationEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

/**
 * Data access for the user_notification table, written in the form of the generated DAO classes beside it.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserNotificationDAO_Impl extends UserNotificationDAO {
  private final RoomDatabase __db;

  // One Converters instance, created with the DAO, shared by __bind and __read for the time,
  // action and type columns.
  private final Converters __converters = new Converters();

  // Used by insert: a row clashing on a unique constraint is replaced rather than rejected.
  private final EntityInsertionAdapter<UserNotificationEntity> __insertionAdapter;

  // Used by insertIgnore: a clashing row stays and the new entity is skipped.
  private final EntityInsertionAdapter<UserNotificationEntity> __insertionAdapter_1;

  // Used by delete; rows are matched by id alone.
  private final EntityDeletionOrUpdateAdapter<UserNotificationEntity> __deletionAdapter;

  private final EntityDeletionOrUpdateAdapter<UserNotificationEntity> __updateAdapter;

  public UserNotificationDAO_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapter = new EntityInsertionAdapter<UserNotificationEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `user_notification` (`id`,`uuid`,`title`,`message`,`time`,`action`,`action_value`,`type`,`is_read`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, UserNotificationEntity entity) {
        __bind(statement, entity);
      }
    };
    this.__insertionAdapter_1 = new EntityInsertionAdapter<UserNotificationEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `user_notification` (`id`,`uuid`,`title`,`message`,`time`,`action`,`action_value`,`type`,`is_read`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, UserNotificationEntity entity) {
        __bind(statement, entity);
      }
    };
    this.__deletionAdapter = new EntityDeletionOrUpdateAdapter<UserNotificationEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `user_notification` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, UserNotificationEntity entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.__updateAdapter = new EntityDeletionOrUpdateAdapter<UserNotificationEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `user_notification` SET `id` = ?,`uuid` = ?,`title` = ?,`message` = ?,`time` = ?,`action` = ?,`action_value` = ?,`type` = ?,`is_read` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, UserNotificationEntity entity) {
        __bind(statement, entity);
        // Parameter 10 is the WHERE key and parameter 1 sets the same id, so an update cannot
        // renumber a notification: id 7 gives SET id = 7 ... WHERE id = 7.
        statement.bindLong(10, entity.getId());
      }
    };
  }

  // Binds positions 1 to 9 in the column order of both INSERT strings and the UPDATE's SET list;
  // null text fields and null converter results are bound as SQL NULL.
  private void __bind(SupportSQLiteStatement statement, UserNotificationEntity entity) {
    statement.bindLong(1, entity.getId());
    final String _tmp2 = entity.getUuid();
    if (_tmp2 == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, _tmp2);
    }
    final String _tmp3 = entity.getTitle();
    if (_tmp3 == null) {
      statement.bindNull(3);
    } else {
      statement.bindString(3, _tmp3);
    }
    final String _tmp4 = entity.getMessage();
    if (_tmp4 == null) {
      statement.bindNull(4);
    } else {
      statement.bindString(4, _tmp4);
    }
    // time reaches the database only as the Long from dateToTimestamp, or as NULL when that gives
    // null.
    final Long _tmp5 = __converters.dateToTimestamp(entity.getTime());
    if (_tmp5 == null) {
      statement.bindNull(5);
    } else {
      statement.bindLong(5, _tmp5);
    }
    // action and type are stored as whatever String their converters produce.
    final String _tmp6 = __converters.fromNotificationAction(entity.getAction());
    if (_tmp6 == null) {
      statement.bindNull(6);
    } else {
      statement.bindString(6, _tmp6);
    }
    final String _tmp7 = entity.getActionValue();
    if (_tmp7 == null) {
      statement.bindNull(7);
    } else {
      statement.bindString(7, _tmp7);
    }
    final String _tmp8 = __converters.fromNotificationActionType(entity.getType());
    if (_tmp8 == null) {
      statement.bindNull(8);
    } else {
      statement.bindString(8, _tmp8);
    }
    // Stored as 1 or 0; __read treats any nonzero is_read as read.
    statement.bindLong(9, entity.isRead() ? 1 : 0);
  }

  // Name lookup that throws when the column is missing, so rows mapped by __read need all nine
  // columns, in any order.
  private static int _c(Cursor _cursor, String name) {
    return CursorUtil.getColumnIndexOrThrow(_cursor, name);
  }

  // Reverses __bind for the current row. Each nullable column is checked for NULL first, so the
  // time, action and type converters receive null for an empty column instead of a cursor default.
  private UserNotificationEntity __read(final Cursor _cursor) {
    return new UserNotificationEntity(_cursor.getInt(_c(_cursor, "id")),
        _cursor.isNull(_c(_cursor, "uuid")) ? null : _cursor.getString(_c(_cursor, "uuid")),
        _cursor.isNull(_c(_cursor, "title")) ? null : _cursor.getString(_c(_cursor, "title")),
        _cursor.isNull(_c(_cursor, "message")) ? null : _cursor.getString(_c(_cursor, "message")),
        __converters.fromTimestamp(_cursor.isNull(_c(_cursor, "time")) ? null : _cursor.getLong(_c(_cursor, "time"))),
        __converters.toNotificationAction(_cursor.isNull(_c(_cursor, "action")) ? null : _cursor.getString(_c(_cursor, "action"))),
        _cursor.isNull(_c(_cursor, "action_value")) ? null : _cursor.getString(_c(_cursor, "action_value")),
        __converters.toNotificationActionType(_cursor.isNull(_c(_cursor, "type")) ? null : _cursor.getString(_c(_cursor, "type"))),
        _cursor.getInt(_c(_cursor, "is_read")) != 0);
  }

  // The cursor starts before the first row, so an empty result gives an empty list.
  private List<UserNotificationEntity> __readAll(final Cursor _cursor) {
    final List<UserNotificationEntity> _result = new ArrayList<UserNotificationEntity>(_cursor.getCount());
    while (_cursor.moveToNext()) {
      _result.add(__read(_cursor));
    }
    return _result;
  }

  // Binds each argument at its index plus one: null as NULL, String as text, Boolean as 1 or 0,
  // and other values via Number.longValue, which throws ClassCastException for non-numbers. get(7)
  // boxes 7 as an Integer and binds 7 at position 1.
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

  // Returns head, count placeholders and tail as one SQL string and binds nothing: head WHERE id
  // IN (, count 3 and tail ) give WHERE id IN (?,?,?).
  private String __in(final String _head, final int _count, final String _tail) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append(_head);
    StringUtil.appendPlaceholders(_stringBuilder, _count);
    _stringBuilder.append(_tail);
    return _stringBuilder.toString();
  }

  // Runs once on the calling thread and owns the statement, closing the cursor and returning the
  // statement to the pool even if mapping throws.
  private List<UserNotificationEntity> __list(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      return __readAll(_cursor);
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Reads all matching rows, keeps the first, and yields null when none match.
  private UserNotificationEntity __one(final RoomSQLiteQuery _statement) {
    final List<UserNotificationEntity> _result = __list(_statement);
    return _result.isEmpty() ? null : _result.get(0);
  }

  // Column 0 of each row is read as a String when text is true, else as a Long, with SQL NULL as
  // null; T is an unchecked cast that must match.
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

  // Re-runs the query after each change Room reports on user_notification and reuses one statement
  // throughout, so only the cursor is closed per run.
  private Flow<List<UserNotificationEntity>> __flow(final RoomSQLiteQuery _statement) {
    return CoroutinesRoom.createFlow(__db, false, new String[] {"user_notification"}, new Callable<List<UserNotificationEntity>>() {
      @Override
      public List<UserNotificationEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return __readAll(_cursor);
        } finally {
          _cursor.close();
        }
      }

      // The statement is released when the callable is garbage collected, since every re-run needs
      // it until then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Raw-SQL writes run through DaoSupport.execute, and its int result is returned unchanged, so
  // updateRead and updateAllRead return exactly that value.
  private int __execute(final String _sql, final Object... args) {
    return DaoSupport.execute(__db, _sql, args);
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Flow<List<UserNotificationEntity>> getAll() {
    return __flow(__query("SELECT * FROM user_notification"));
  }

  @Override
  public UserNotificationEntity get(final int id) {
    return __one(__query("SELECT * FROM user_notification WHERE id = ?", id));
  }

  @Override
  public UserNotificationEntity get(final String uuid) {
    // Matches on the uuid text; if several rows share it, the first one the query yields is
    // returned.
    return __one(__query("SELECT * FROM user_notification WHERE uuid = ?", uuid));
  }

  @Override
  public Flow<Integer> unreadCount() {
    // Built once and kept by the flow across re-runs until finalize releases it.
    final RoomSQLiteQuery _statement = __query("SELECT COUNT(*) FROM user_notification WHERE is_read = 0");
    // Emits again after any write to user_notification, even one that leaves the unread count
    // unchanged.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"user_notification"}, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // COUNT(*) yields one row, so the 0 fallback only covers an empty cursor.
          return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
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
  public int updateRead(final int id) {
    return __execute("UPDATE user_notification SET is_read = 1 WHERE id = ?", id);
  }

  @Override
  public int updateRead(final String uuid) {
    return __execute("UPDATE user_notification SET is_read = 1 WHERE uuid = ?", uuid);
  }

  @Override
  public int updateAllRead(final int lastId) {
    // Inclusive bound: lastId 10 marks ids 10, 9 and every lower id, including 0 or negative ones,
    // while id 11 keeps its flag.
    return __execute("UPDATE user_notification SET is_read = 1 WHERE id <= ?", lastId);
  }

  @Override
  public void insert(final UserNotificationEntity... obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // INSERT OR REPLACE per entity; if one fails, endTransaction runs without
      // setTransactionSuccessful and every row of this call is rolled back.
      __insertionAdapter.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<? extends UserNotificationEntity> obj) {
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
  public long insertIgnore(final UserNotificationEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Yields the new rowid, or -1 when a conflict made the insert be ignored.
      final long _result = __insertionAdapter_1.insertAndReturnId(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertIgnore(final List<? extends UserNotificationEntity> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One id per input entity, in input order, with -1 for each skipped one.
      final List<Long> _result = __insertionAdapter_1.insertAndReturnIdsList(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final UserNotificationEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Matches by id; an entity with no stored row changes nothing, and an OR ABORT clash throws
      // and rolls back the transaction.
      __updateAdapter.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final List<? extends UserNotificationEntity> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapter.handleMultiple(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Blocks on update, holding the caller's thread for the whole transaction.
  @Override
  public void updateSuspend(final UserNotificationEntity obj) {
    update(obj);
  }

  @Override
  public void updateSuspend(final List<? extends UserNotificationEntity> obj) {
    update(obj);
  }

  @Override
  public void delete(final UserNotificationEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deletes by the entity's id only, so its other fields need not match the stored row.
      __deletionAdapter.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final List<? extends UserNotificationEntity> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapter.handleMultiple(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void upsert(final UserNotificationEntity obj) {
    // Whatever the inherited upsert writes shares this transaction and commits or rolls back
    // together.
    __db.beginTransaction();
    try {
      super.upsert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void upsert(final List<? extends UserNotificationEntity> obj) {
    __db.beginTransaction();
    try {
      super.upsert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
