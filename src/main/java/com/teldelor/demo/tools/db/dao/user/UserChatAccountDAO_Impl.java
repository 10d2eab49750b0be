/*
 * Implements UserChatAccountDAO with Room's adapter classes. Two insertion adapters differ only in
 * conflict handling, replacing or ignoring, while the deletion and update adapters match rows on
 * correspondent and id. All of them bind through __bind, which uses the Converters instance for
 * role and type. Reads acquire a RoomSQLiteQuery through __query, then either run it once in
 * __list, which releases it, or hand it to __flow, which keeps it for every re-run. The
 * adapter-based writes each open their own transaction after asserting they are not inside a
 * suspending transaction; upsert opens one without that check.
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
import com.teldelor.demo.tools.db.entity.user.UserChatAccountEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

/**
 * Data access for the user_chat_account table, written in the form of the generated DAO classes beside it.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserChatAccountDAO_Impl extends UserChatAccountDAO {
  private final RoomDatabase __db;

  // Shared by __bind and __read to turn role and type into stored strings and back; a null on
  // either side is written or read as SQL NULL.
  private final Converters __converters = new Converters();

  // Used by insert; OR REPLACE overwrites a conflicting row with the new values.
  private final EntityInsertionAdapter<UserChatAccountEntity> __insertionAdapter;

  // Used by insertIgnore; OR IGNORE leaves a conflicting row untouched, and the id reported for
  // that skipped row is -1.
  private final EntityInsertionAdapter<UserChatAccountEntity> __insertionAdapter_1;

  // Matches rows on both correspondent and id, so rows sharing an id but belonging to different
  // correspondents are deleted separately.
  private final EntityDeletionOrUpdateAdapter<UserChatAccountEntity> __deletionAdapter;

  // Rewrites all four columns of the row whose correspondent and id equal the entity's own; the
  // key values come from the same entity, so the key columns keep their values.
  private final EntityDeletionOrUpdateAdapter<UserChatAccountEntity> __updateAdapter;

  public UserChatAccountDAO_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapter = new EntityInsertionAdapter<UserChatAccountEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `user_chat_account` (`correspondent`,`id`,`role`,`type`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, UserChatAccountEntity entity) {
        __bind(statement, entity);
      }
    };
    this.__insertionAdapter_1 = new EntityInsertionAdapter<UserChatAccountEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `user_chat_account` (`correspondent`,`id`,`role`,`type`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, UserChatAccountEntity entity) {
        __bind(statement, entity);
      }
    };
    this.__deletionAdapter = new EntityDeletionOrUpdateAdapter<UserChatAccountEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `user_chat_account` WHERE `correspondent` = ? AND `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, UserChatAccountEntity entity) {
        statement.bindString(1, entity.getCorrespondent());
        statement.bindLong(2, entity.getId());
      }
    };
    this.__updateAdapter = new EntityDeletionOrUpdateAdapter<UserChatAccountEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `user_chat_account` SET `correspondent` = ?,`id` = ?,`role` = ?,`type` = ? WHERE `correspondent` = ? AND `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, UserChatAccountEntity entity) {
        __bind(statement, entity);
        // Slots 5 and 6 fill the WHERE clause after __bind has filled the four SET values, so the
        // binding order has to follow the SQL text.
        statement.bindString(5, entity.getCorrespondent());
        statement.bindLong(6, entity.getId());
      }
    };
  }

  // Fills slots 1 to 4 in the column order of the INSERT and UPDATE texts: correspondent, id,
  // role, type. Every insertion adapter and the update adapter call it, so a column change here
  // has to match each statement text.
  private void __bind(SupportSQLiteStatement statement, UserChatAccountEntity entity) {
    statement.bindString(1, entity.getCorrespondent());
    statement.bindLong(2, entity.getId());
    // A null from the converter becomes SQL NULL instead of a string; type below is handled the
    // same way.
    final String _tmp3 = __converters.fromChatAccountRole(entity.getRole());
    if (_tmp3 == null) {
      statement.bindNull(3);
    } else {
      statement.bindString(3, _tmp3);
    }
    final String _tmp4 = __converters.fromChatAccountType(entity.getType());
    if (_tmp4 == null) {
      statement.bindNull(4);
    } else {
      statement.bindString(4, _tmp4);
    }
  }

  // CursorUtil.getColumnIndexOrThrow throws instead of returning -1, so a missing column fails at
  // read time instead of reading the wrong slot.
  private static int _c(Cursor _cursor, String name) {
    return CursorUtil.getColumnIndexOrThrow(_cursor, name);
  }

  // Builds one entity from the cursor's current row, looking each column up by name; a NULL role
  // or type is passed to the converter as null.
  private UserChatAccountEntity __read(final Cursor _cursor) {
    return new UserChatAccountEntity(_cursor.getString(_c(_cursor, "correspondent")),
        _cursor.getLong(_c(_cursor, "id")),
        __converters.toChatAccountRole(_cursor.isNull(_c(_cursor, "role")) ? null : _cursor.getString(_c(_cursor, "role"))),
        __converters.toChatAccountType(_cursor.isNull(_c(_cursor, "type")) ? null : _cursor.getString(_c(_cursor, "type"))));
  }

  // Presizes the list to the row count, then walks the rows with moveToNext, which starts at the
  // first row on a fresh cursor; the caller closes the cursor.
  private List<UserChatAccountEntity> __readAll(final Cursor _cursor) {
    final List<UserChatAccountEntity> _result = new ArrayList<UserChatAccountEntity>(_cursor.getCount());
    while (_cursor.moveToNext()) {
      _result.add(__read(_cursor));
    }
    return _result;
  }

  // Acquires a pooled statement sized to args and binds each argument by its runtime type: null as
  // NULL, String as text, Boolean as 1 or 0, and anything else cast to Number and bound as a long
  // (a non-Number throws ClassCastException). For example, forChat("c1") binds "c1" at slot 1. The
  // caller has to release the statement.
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

  // Builds SQL for an IN list with one placeholder per element: head "... IN (", count 3 and tail
  // ")" give "... IN (?,?,?)".
  private String __in(final String _head, final int _count, final String _tail) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append(_head);
    StringUtil.appendPlaceholders(_stringBuilder, _count);
    _stringBuilder.append(_tail);
    return _stringBuilder.toString();
  }

  // Runs a one-shot query on the calling thread, with no cursor copy and no cancellation signal.
  // The finally block closes the cursor and releases the statement even when mapping throws, so
  // the statement cannot be used again.
  private List<UserChatAccountEntity> __list(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      return __readAll(_cursor);
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the first mapped row, or null when nothing matched; further rows are read and dropped.
  private UserChatAccountEntity __one(final RoomSQLiteQuery _statement) {
    final List<UserChatAccountEntity> _result = __list(_statement);
    return _result.isEmpty() ? null : _result.get(0);
  }

  // Reads only column 0 of each row, as a String when text is true and as a Long otherwise, and
  // keeps SQL NULL as null; because the cast is unchecked, T has to agree with the text flag.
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

  // CoroutinesRoom.createFlow re-runs the callable whenever user_chat_account is invalidated,
  // outside a transaction. Only the cursor is closed after each run, because every emission reuses
  // the same statement.
  private Flow<List<UserChatAccountEntity>> __flow(final RoomSQLiteQuery _statement) {
    return CoroutinesRoom.createFlow(__db, false, new String[] {"user_chat_account"}, new Callable<List<UserChatAccountEntity>>() {
      @Override
      public List<UserChatAccountEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return __readAll(_cursor);
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled statement goes back only once the callable is garbage collected, since the
        // Flow may re-run it until then.
        _statement.release();
      }
    });
  }

  // Used by removeForChat; the SQL and arguments are passed on to DaoSupport.execute, and its int
  // result is returned unchanged.
  private int __execute(final String _sql, final Object... args) {
    return DaoSupport.execute(__db, _sql, args);
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Flow<List<UserChatAccountEntity>> getAll() {
    // Each emission is a fresh list built by __readAll from a new cursor.
    return __flow(__query("SELECT * FROM user_chat_account"));
  }

  @Override
  public List<UserChatAccountEntity> forChat(final String chatId) {
    return __list(__query("SELECT * FROM user_chat_account WHERE correspondent = ?", chatId));
  }

  @Override
  public void removeForChat(final String chatId) {
    // Deletes every account row of the chat in one statement; when no row matches, nothing
    // changes.
    __execute("DELETE FROM user_chat_account WHERE correspondent = ?", chatId);
  }

  @Override
  public void insert(final UserChatAccountEntity... obj) {
    __db.assertNotSuspendingTransaction();
    // The whole array commits together: an exception before setTransactionSuccessful leaves the
    // transaction unmarked, so endTransaction rolls back every row.
    __db.beginTransaction();
    try {
      __insertionAdapter.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<? extends UserChatAccountEntity> obj) {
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
  public long insertIgnore(final UserChatAccountEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // -1 when OR IGNORE skipped the row because of a conflict, otherwise the new row id.
      final long _result = __insertionAdapter_1.insertAndReturnId(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertIgnore(final List<? extends UserChatAccountEntity> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One id per entity in input order, with -1 for each entity that was skipped.
      final List<Long> _result = __insertionAdapter_1.insertAndReturnIdsList(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final UserChatAccountEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // When no row has the entity's correspondent and id, nothing is updated and no error is
      // raised.
      __updateAdapter.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final List<? extends UserChatAccountEntity> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapter.handleMultiple(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateSuspend(final UserChatAccountEntity obj) {
    // Delegates to update, so it shares update's transaction and thread check.
    update(obj);
  }

  @Override
  public void updateSuspend(final List<? extends UserChatAccountEntity> obj) {
    update(obj);
  }

  @Override
  public void delete(final UserChatAccountEntity obj) {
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
  public void delete(final List<? extends UserChatAccountEntity> obj) {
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
  public void upsert(final UserChatAccountEntity obj) {
    // Skips the suspending-transaction check that the other writes make, and wraps super.upsert in
    // one transaction so that anything it writes commits or rolls back as a unit.
    __db.beginTransaction();
    try {
      super.upsert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void upsert(final List<? extends UserChatAccountEntity> obj) {
    __db.beginTransaction();
    try {
      super.upsert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
