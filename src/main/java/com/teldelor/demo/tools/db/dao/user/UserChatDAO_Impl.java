/*
 * Implements UserChatDAO over a RoomDatabase. Each query method builds a pooled RoomSQLiteQuery
 * with __query and runs it through __list, __one, __scalars or __flow, which map rows to
 * UserChatMessageEntity with __read and close the cursor. Entity writes use four adapters built in
 * the constructor that share __bind for the twelve-column layout, while the correspondent deletes
 * and updateChatMessage send SQL through DaoSupport.execute. The entity writes and
 * updateChatMessage run inside beginTransaction/setTransactionSuccessful/endTransaction, so a
 * throw before setTransactionSuccessful rolls the whole batch back.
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
import com.teldelor.demo.tools.db.entity.update.UserChatReadSendProgressUpdate;
import com.teldelor.demo.tools.db.entity.user.UserChatMessageEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

/**
 * Data access for the user_chat_message table, written in the form of the generated DAO classes beside it.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserChatDAO_Impl extends UserChatDAO {
  // All queries, adapters and transactions in this class run against this database, which the
  // constructor also hands to each adapter.
  private final RoomDatabase __db;

  // __bind and __read share this one Converters instance to turn time, direction and system type
  // into stored numbers and back.
  private final Converters __converters = new Converters();

  // Used by insert: INSERT OR REPLACE means a row that clashes on a unique key replaces the stored
  // one instead of failing.
  private final EntityInsertionAdapter<UserChatMessageEntity> __insertionAdapter;

  // Used by insertIgnore: INSERT OR IGNORE keeps the stored row on a clash and drops the new one.
  private final EntityInsertionAdapter<UserChatMessageEntity> __insertionAdapter_1;

  // Deletes by uuid alone; no other field of the passed entity is bound.
  private final EntityDeletionOrUpdateAdapter<UserChatMessageEntity> __deletionAdapter;

  // Rewrites all twelve columns of the row whose uuid matches; OR ABORT makes a constraint clash
  // fail the statement.
  private final EntityDeletionOrUpdateAdapter<UserChatMessageEntity> __updateAdapter;

  public UserChatDAO_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapter = new EntityInsertionAdapter<UserChatMessageEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `user_chat_message` (`uuid`,`id`,`correspondent`,`sender`,`sender_title`,`message`,`time`,`direction`,`system_type`,`is_read`,`read_send_progress`,`send_progress`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, UserChatMessageEntity entity) {
        __bind(statement, entity);
      }
    };
    this.__insertionAdapter_1 = new EntityInsertionAdapter<UserChatMessageEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `user_chat_message` (`uuid`,`id`,`correspondent`,`sender`,`sender_title`,`message`,`time`,`direction`,`system_type`,`is_read`,`read_send_progress`,`send_progress`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, UserChatMessageEntity entity) {
        __bind(statement, entity);
      }
    };
    this.__deletionAdapter = new EntityDeletionOrUpdateAdapter<UserChatMessageEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `user_chat_message` WHERE `uuid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, UserChatMessageEntity entity) {
        statement.bindString(1, entity.getUuid());
      }
    };
    this.__updateAdapter = new EntityDeletionOrUpdateAdapter<UserChatMessageEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `user_chat_message` SET `uuid` = ?,`id` = ?,`correspondent` = ?,`sender` = ?,`sender_title` = ?,`message` = ?,`time` = ?,`direction` = ?,`system_type` = ?,`is_read` = ?,`read_send_progress` = ?,`send_progress` = ? WHERE `uuid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, UserChatMessageEntity entity) {
        __bind(statement, entity);
        // Index 13 is the WHERE placeholder, so the row is found by the entity's uuid, the same
        // value the SET clause writes to uuid.
        statement.bindString(13, entity.getUuid());
      }
    };
  }

  // Binds the entity to placeholders 1 to 12 in the exact column order of the INSERT and UPDATE
  // statements above; changing either order would store values in the wrong columns. Nullable
  // fields bind SQL NULL. Booleans bind 1 or 0, the values the read_send_progress = 1 and
  // send_progress = 1 queries match.
  private void __bind(SupportSQLiteStatement statement, UserChatMessageEntity entity) {
    statement.bindString(1, entity.getUuid());
    final Long _tmp2 = entity.getId();
    if (_tmp2 == null) {
      statement.bindNull(2);
    } else {
      statement.bindLong(2, _tmp2);
    }
    statement.bindString(3, entity.getCorrespondent());
    final Long _tmp4 = entity.getSender();
    if (_tmp4 == null) {
      statement.bindNull(4);
    } else {
      statement.bindLong(4, _tmp4);
    }
    final String _tmp5 = entity.getSenderTitle();
    if (_tmp5 == null) {
      statement.bindNull(5);
    } else {
      statement.bindString(5, _tmp5);
    }
    final String _tmp6 = entity.getMessage();
    if (_tmp6 == null) {
      statement.bindNull(6);
    } else {
      statement.bindString(6, _tmp6);
    }
    // The stored time is the Long that dateToTimestamp returns; a null result leaves the column
    // NULL.
    final Long _tmp7 = __converters.dateToTimestamp(entity.getTime());
    if (_tmp7 == null) {
      statement.bindNull(7);
    } else {
      statement.bindLong(7, _tmp7);
    }
    final Integer _tmp8 = __converters.fromChatDirectionToInt(entity.getDirection());
    if (_tmp8 == null) {
      statement.bindNull(8);
    } else {
      statement.bindLong(8, _tmp8);
    }
    // System type is bound with no null branch, unlike the converted columns above it.
    statement.bindLong(9, __converters.fromMessageSystemType(entity.getSystemType()));
    statement.bindLong(10, entity.isRead() ? 1 : 0);
    statement.bindLong(11, entity.getReadSendProgress() ? 1 : 0);
    statement.bindLong(12, entity.getSendProgress() ? 1 : 0);
  }

  // Looks a column up by name and throws if the cursor lacks it, so rows read correctly whatever
  // order SELECT * returns the columns in.
  private static int _c(Cursor _cursor, String name) {
    return CursorUtil.getColumnIndexOrThrow(_cursor, name);
  }

  // Builds one entity from the cursor's current row without moving the cursor. Nullable columns
  // are tested with isNull first so a NULL comes back as null, and the three flag columns become
  // true for any nonzero value.
  private UserChatMessageEntity __read(final Cursor _cursor) {
    return new UserChatMessageEntity(_cursor.getString(_c(_cursor, "uuid")),
        _cursor.isNull(_c(_cursor, "id")) ? null : _cursor.getLong(_c(_cursor, "id")),
        _cursor.getString(_c(_cursor, "correspondent")),
        _cursor.isNull(_c(_cursor, "sender")) ? null : _cursor.getLong(_c(_cursor, "sender")),
        _cursor.isNull(_c(_cursor, "sender_title")) ? null : _cursor.getString(_c(_cursor, "sender_title")),
        _cursor.isNull(_c(_cursor, "message")) ? null : _cursor.getString(_c(_cursor, "message")),
        __converters.fromTimestamp(_cursor.isNull(_c(_cursor, "time")) ? null : _cursor.getLong(_c(_cursor, "time"))),
        __converters.fromIntToChatDirection(_cursor.isNull(_c(_cursor, "direction")) ? null : _cursor.getInt(_c(_cursor, "direction"))),
        __converters.toMessageSystemType(_cursor.isNull(_c(_cursor, "system_type")) ? null : _cursor.getInt(_c(_cursor, "system_type"))),
        _cursor.getInt(_c(_cursor, "is_read")) != 0,
        _cursor.getInt(_c(_cursor, "read_send_progress")) != 0,
        _cursor.getInt(_c(_cursor, "send_progress")) != 0);
  }

  // The cursor starts before the first row, so the moveToNext loop visits every row; an empty
  // cursor gives an empty list.
  private List<UserChatMessageEntity> __readAll(final Cursor _cursor) {
    final List<UserChatMessageEntity> _result = new ArrayList<UserChatMessageEntity>(_cursor.getCount());
    while (_cursor.moveToNext()) {
      _result.add(__read(_cursor));
    }
    return _result;
  }

  // Acquires a pooled statement sized to args and binds each argument to placeholder i+1: null as
  // NULL, String as text, Boolean as 1 or 0, and anything else through its Number long value. For
  // example, __query(sql, "x", true, 7) binds "x", 1 and 7 to placeholders 1, 2 and 3. An argument
  // of any other type throws ClassCastException. The result must go to a helper that releases it.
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

  // Builds head, then count comma-separated ? marks, then tail; for count 3, "... IN (" and ")"
  // give "... IN (?,?,?)". The count must match the number of arguments bound later.
  private String __in(final String _head, final int _count, final String _tail) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append(_head);
    StringUtil.appendPlaceholders(_stringBuilder, _count);
    _stringBuilder.append(_tail);
    return _stringBuilder.toString();
  }

  // Refuses to run inside a suspending transaction, then reads every row. The finally block closes
  // the cursor and returns the statement to Room's pool even when reading throws, so the statement
  // must not be used afterwards.
  private List<UserChatMessageEntity> __list(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      return __readAll(_cursor);
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the first row, or null when the query matched none.
  private UserChatMessageEntity __one(final RoomSQLiteQuery _statement) {
    final List<UserChatMessageEntity> _result = __list(_statement);
    return _result.isEmpty() ? null : _result.get(0);
  }

  // Reads only column 0 of each row, as a String when text is true and as a Long otherwise; a NULL
  // cell becomes a null entry. T is not checked, so the caller's text flag must match the type it
  // asks for.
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

  // Returns a Flow that reruns the query each time Room reports a change to user_chat_message. The
  // cursor is closed after every run, but the statement is kept for the next run and released only
  // in finalize, once the callable is collected.
  private Flow<List<UserChatMessageEntity>> __flow(final RoomSQLiteQuery _statement) {
    return CoroutinesRoom.createFlow(__db, false, new String[] {"user_chat_message"}, new Callable<List<UserChatMessageEntity>>() {
      @Override
      public List<UserChatMessageEntity> call() throws Exception {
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

  // Runs SQL that returns no rows through DaoSupport with these arguments and passes back its int
  // result.
  private int __execute(final String _sql, final Object... args) {
    return DaoSupport.execute(__db, _sql, args);
  }

  // Reports no converter classes; Converters is created here directly as a field.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Flow<List<UserChatMessageEntity>> getAll() {
    return __flow(__query("SELECT * FROM user_chat_message"));
  }

  @Override
  public Flow<List<UserChatMessageEntity>> messages(final String chatId) {
    // Newest first; any later write to the table makes the Flow run the query again.
    return __flow(__query("SELECT * FROM user_chat_message WHERE correspondent = ? ORDER BY time DESC", chatId));
  }

  @Override
  public List<UserChatMessageEntity> lastMessages() {
    // For each row, the correlated subquery finds the uuid of the newest message with that row's
    // correspondent, and the row is kept only if it is that message. For example, rows for "a" at
    // times 5 and 9 and a row for "b" at time 3 yield the "a" row at 9 and the "b" row at 3.
    return __list(__query("SELECT * FROM user_chat_message AS m WHERE uuid = (SELECT uuid FROM user_chat_message WHERE correspondent = m.correspondent ORDER BY time DESC LIMIT 1)"));
  }

  @Override
  public UserChatMessageEntity getById(final long id) {
    // Returns null when no row has this id; the long is boxed and bound through the Number branch
    // of __query.
    return __one(__query("SELECT * FROM user_chat_message WHERE id = ?", id));
  }

  @Override
  public String getByUUID(final String uuid) {
    // Returns the message text, not the entity. The result is null both when no row has this uuid
    // and when its message is NULL.
    final List<String> _result = this.<String>__scalars(__query("SELECT message FROM user_chat_message WHERE uuid = ?", uuid), true);
    return _result.isEmpty() ? null : _result.get(0);
  }

  @Override
  public String lastMessageKey(final String id) {
    // Returns the uuid of the correspondent's newest message, or null when the correspondent has
    // none.
    final List<String> _result = this.<String>__scalars(__query("SELECT uuid FROM user_chat_message WHERE correspondent = ? ORDER BY time DESC LIMIT 1", id), true);
    return _result.isEmpty() ? null : _result.get(0);
  }

  @Override
  public List<UserChatMessageEntity> unconfirmedReadMessages() {
    return __list(__query("SELECT * FROM user_chat_message WHERE read_send_progress = 1"));
  }

  @Override
  public List<UserChatMessageEntity> unsentMessages() {
    // Ordered oldest first by time.
    return __list(__query("SELECT * FROM user_chat_message WHERE send_progress = 1 ORDER BY time"));
  }

  @Override
  public void removeByCorrespondent(final String corr) {
    // Runs as a single statement, with no transaction opened here.
    __execute("DELETE FROM user_chat_message WHERE correspondent = ?", corr);
  }

  @Override
  public void removeByListCardId(final List<String> list) {
    // toArray() gives an Object[], which Java passes as the varargs array itself, so each id binds
    // to its own placeholder; three ids give "IN (?,?,?)".
    __execute(__in("DELETE FROM user_chat_message WHERE correspondent IN (", list.size(), ")"), list.toArray());
  }

  @Override
  public int updateChatMessage(final List<UserChatReadSendProgressUpdate> list) {
    // All items update inside one transaction. If any statement throws, setTransactionSuccessful
    // is skipped and endTransaction rolls back the earlier items as well.
    __db.beginTransaction();
    try {
      int _total = 0;
      for (UserChatReadSendProgressUpdate _item : list) {
        // Each statement writes uuid back as the same value it matches on, so only
        // read_send_progress and is_read change. The total adds up the results of
        // DaoSupport.execute, and an empty list returns 0.
        _total += __execute("UPDATE OR ABORT `user_chat_message` SET `uuid` = ?,`read_send_progress` = ?,`is_read` = ? WHERE `uuid` = ?",
            _item.getUuid(), _item.getReadSendProgress(), _item.isRead(), _item.getUuid());
      }
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Stores all entities in one transaction with INSERT OR REPLACE; a throw part way leaves none of
  // them stored.
  @Override
  public void insert(final UserChatMessageEntity... obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapter.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Does the same as the varargs insert for a list, inside one transaction.
  @Override
  public void insert(final List<? extends UserChatMessageEntity> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapter.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Uses the IGNORE adapter, so a clash keeps the stored row, and the row id from
  // insertAndReturnId is returned after commit.
  @Override
  public long insertIgnore(final UserChatMessageEntity obj) {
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

  // Returns one id per entity, in input order, from the IGNORE adapter.
  @Override
  public List<Long> insertIgnore(final List<? extends UserChatMessageEntity> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapter_1.insertAndReturnIdsList(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Matches the row by uuid and rewrites every column; if no row has that uuid, nothing changes.
  @Override
  public void update(final UserChatMessageEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapter.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Applies each entity's update in turn inside a single transaction.
  @Override
  public void update(final List<? extends UserChatMessageEntity> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapter.handleMultiple(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Delegates to the blocking update, so the work runs on the caller's thread.
  @Override
  public void updateSuspend(final UserChatMessageEntity obj) {
    update(obj);
  }

  @Override
  public void updateSuspend(final List<? extends UserChatMessageEntity> obj) {
    update(obj);
  }

  // Removes the row with this entity's uuid inside a transaction.
  @Override
  public void delete(final UserChatMessageEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapter.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes each entity by uuid within one transaction, so a throw keeps every row.
  @Override
  public void delete(final List<? extends UserChatMessageEntity> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapter.handleMultiple(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Runs the base class's upsert inside one transaction so that its statements commit together.
  // This method does not call assertNotSuspendingTransaction.
  @Override
  public void upsert(final UserChatMessageEntity obj) {
    __db.beginTransaction();
    try {
      super.upsert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Does the same as the single-entity upsert for a whole list, under one transaction.
  @Override
  public void upsert(final List<? extends UserChatMessageEntity> obj) {
    __db.beginTransaction();
    try {
      super.upsert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
