/*
 * Reads and writes rows of user_meeting_guest_relation, each a pair of meeting id and account id,
 * against a RoomDatabase. Queries are bound by __query and either run once through __list or kept
 * as a flow through __flow, with __read building each entity from the meeting and account columns.
 * Inserts, updates and deletes of entities go through the four adapters made in the constructor,
 * each call inside a transaction begun here. The account filters of UserMeetingDAO_Impl read this
 * same table through subqueries.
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
import com.teldelor.demo.tools.db.entity.user.UserMeetingGuestRelationEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

/**
 * Data access for the user_meeting_guest_relation table, written in the form of the generated DAO classes beside it.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserMeetingGuestRelationDAO_Impl extends UserMeetingGuestRelationDAO {
  private final RoomDatabase __db;

  // The replacing insert: a pair that clashes with a stored row on a constraint takes that row's
  // place.
  private final EntityInsertionAdapter<UserMeetingGuestRelationEntity> __insertionAdapter;

  // The ignoring insert behind insertIgnore; a clashing pair is skipped, and the stored row stays.
  private final EntityInsertionAdapter<UserMeetingGuestRelationEntity> __insertionAdapter_1;

  // Deletes by both columns, so removing one guest leaves the meeting's other guests alone.
  private final EntityDeletionOrUpdateAdapter<UserMeetingGuestRelationEntity> __deletionAdapter;

  private final EntityDeletionOrUpdateAdapter<UserMeetingGuestRelationEntity> __updateAdapter;

  public UserMeetingGuestRelationDAO_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapter = new EntityInsertionAdapter<UserMeetingGuestRelationEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `user_meeting_guest_relation` (`meeting`,`account`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, UserMeetingGuestRelationEntity entity) {
        __bind(statement, entity);
      }
    };
    this.__insertionAdapter_1 = new EntityInsertionAdapter<UserMeetingGuestRelationEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `user_meeting_guest_relation` (`meeting`,`account`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, UserMeetingGuestRelationEntity entity) {
        __bind(statement, entity);
      }
    };
    this.__deletionAdapter = new EntityDeletionOrUpdateAdapter<UserMeetingGuestRelationEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `user_meeting_guest_relation` WHERE `meeting` = ? AND `account` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, UserMeetingGuestRelationEntity entity) {
        statement.bindLong(1, entity.getMeeting());
        statement.bindLong(2, entity.getAccount());
      }
    };
    this.__updateAdapter = new EntityDeletionOrUpdateAdapter<UserMeetingGuestRelationEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `user_meeting_guest_relation` SET `meeting` = ?,`account` = ? WHERE `meeting` = ? AND `account` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, UserMeetingGuestRelationEntity entity) {
        // Slots 1 and 2 take the new values, and slots 3 and 4 take the WHERE key from the same
        // entity, so the two always agree. An entity (5, 9) sets (5, 9) on the row (5, 9), so an
        // update never moves a pair to another meeting or account.
        __bind(statement, entity);
        statement.bindLong(3, entity.getMeeting());
        statement.bindLong(4, entity.getAccount());
      }
    };
  }

  // The order, meeting then account, matches the column lists of both insert statements and the
  // SET list of the update.
  private void __bind(SupportSQLiteStatement statement, UserMeetingGuestRelationEntity entity) {
    statement.bindLong(1, entity.getMeeting());
    statement.bindLong(2, entity.getAccount());
  }

  // Resolves a column by name and throws when it is absent, so any result passed to __read must
  // include both columns.
  private static int _c(Cursor _cursor, String name) {
    return CursorUtil.getColumnIndexOrThrow(_cursor, name);
  }

  // Reads both columns with getLong and no null test, unlike the nullable fields of the meeting
  // reader.
  private UserMeetingGuestRelationEntity __read(final Cursor _cursor) {
    return new UserMeetingGuestRelationEntity(_cursor.getLong(_c(_cursor, "meeting")),
        _cursor.getLong(_c(_cursor, "account")));
  }

  // Collects rows from the current position to the end; an empty cursor gives an empty list.
  private List<UserMeetingGuestRelationEntity> __readAll(final Cursor _cursor) {
    final List<UserMeetingGuestRelationEntity> _result = new ArrayList<UserMeetingGuestRelationEntity>(_cursor.getCount());
    while (_cursor.moveToNext()) {
      _result.add(__read(_cursor));
    }
    return _result;
  }

  // Slot numbers start at 1, so args[0] goes to the first "?". Strings bind as text, booleans as 1
  // or 0 and nulls as NULL; every other argument must be a Number and is bound as its long value.
  // getByMeeting passes one boxed long.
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

  // args take the first slots and the list items the rest, so args (x) with list [a, b] binds x, a
  // and b in that order. head must therefore hold every "?" meant for args.
  private RoomSQLiteQuery __queryIn(final String _head, final List<?> list, final String _tail, final Object... args) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append(_head);
    StringUtil.appendPlaceholders(_stringBuilder, list.size());
    _stringBuilder.append(_tail);
    final Object[] _all = new Object[args.length + list.size()];
    System.arraycopy(args, 0, _all, 0, args.length);
    for (int _i = 0; _i < list.size(); _i++) {
      _all[args.length + _i] = list.get(_i);
    }
    return __query(_stringBuilder.toString(), _all);
  }

  // Reads all rows at once on the calling thread, and releases the statement to the pool in
  // finally, whether the read succeeds or throws.
  private List<UserMeetingGuestRelationEntity> __list(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      return __readAll(_cursor);
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns null when nothing matched, otherwise the first row.
  private UserMeetingGuestRelationEntity __one(final RoomSQLiteQuery _statement) {
    final List<UserMeetingGuestRelationEntity> _result = __list(_statement);
    return _result.isEmpty() ? null : _result.get(0);
  }

  // Returns one value per row from column 0. With text false, a numeric column comes back as Long,
  // and NULL cells come back as null.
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

  // Returns a flow that reruns on each invalidation of user_meeting_guest_relation. The statement
  // lives as long as the callable and is released only from finalize, because each rerun reuses it
  // with the same bindings.
  private Flow<List<UserMeetingGuestRelationEntity>> __flow(final RoomSQLiteQuery _statement) {
    return CoroutinesRoom.createFlow(__db, false, new String[] {"user_meeting_guest_relation"}, new Callable<List<UserMeetingGuestRelationEntity>>() {
      @Override
      public List<UserMeetingGuestRelationEntity> call() throws Exception {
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

  // The single-row form of __flow, emitting null while no pair matches.
  private Flow<UserMeetingGuestRelationEntity> __flowOne(final RoomSQLiteQuery _statement) {
    return CoroutinesRoom.createFlow(__db, false, new String[] {"user_meeting_guest_relation"}, new Callable<UserMeetingGuestRelationEntity>() {
      @Override
      public UserMeetingGuestRelationEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<UserMeetingGuestRelationEntity> _result = __readAll(_cursor);
          return _result.isEmpty() ? null : _result.get(0);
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

  // Returns whatever DaoSupport.execute reports for the statement.
  private int __execute(final String _sql, final Object... args) {
    return DaoSupport.execute(__db, _sql, args);
  }

  // Expands the list into placeholders between head and tail, like __queryIn, and runs the result
  // with __execute.
  private int __executeIn(final String _head, final List<?> list, final String _tail, final Object... args) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append(_head);
    StringUtil.appendPlaceholders(_stringBuilder, list.size());
    _stringBuilder.append(_tail);
    final Object[] _all = new Object[args.length + list.size()];
    System.arraycopy(args, 0, _all, 0, args.length);
    for (int _i = 0; _i < list.size(); _i++) {
      _all[args.length + _i] = list.get(_i);
    }
    return __execute(_stringBuilder.toString(), _all);
  }

  // Returns an empty list, as this class uses no type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Flow<List<UserMeetingGuestRelationEntity>> getAll() {
    // Emits every pair, in no defined order, refreshed on changes to this table.
    return __flow(__query("SELECT * FROM user_meeting_guest_relation"));
  }

  @Override
  public List<UserMeetingGuestRelationEntity> getByMeeting(final long meeting) {
    // Returns a meeting's guest pairs; an unknown meeting gives an empty list, never null.
    return __list(__query("SELECT * FROM user_meeting_guest_relation WHERE meeting = ?", meeting));
  }

  @Override
  public void deleteByMeeting(final long meeting) {
    // Removes every pair of the meeting at once, through __execute, with no transaction begun
    // here.
    __execute("DELETE FROM user_meeting_guest_relation WHERE meeting = ?", meeting);
  }

  @Override
  public void insert(final UserMeetingGuestRelationEntity... obj) {
    __db.assertNotSuspendingTransaction();
    // A failure on any entity rolls back the ones before it, because endTransaction commits only
    // after setTransactionSuccessful.
    __db.beginTransaction();
    try {
      __insertionAdapter.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<? extends UserMeetingGuestRelationEntity> obj) {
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
  public long insertIgnore(final UserMeetingGuestRelationEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id from the ignoring insert; a skipped pair leaves the stored row as it
      // was.
      final long _result = __insertionAdapter_1.insertAndReturnId(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertIgnore(final List<? extends UserMeetingGuestRelationEntity> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns one id per entity, in the list's order.
      final List<Long> _result = __insertionAdapter_1.insertAndReturnIdsList(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final UserMeetingGuestRelationEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Because the key equals the new values, this rewrites a stored pair with the same values.
      __updateAdapter.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final List<? extends UserMeetingGuestRelationEntity> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Handles each pair in turn inside one transaction.
      __updateAdapter.handleMultiple(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateSuspend(final UserMeetingGuestRelationEntity obj) {
    // A synchronous call on the caller's thread, the same as update.
    update(obj);
  }

  @Override
  public void updateSuspend(final List<? extends UserMeetingGuestRelationEntity> obj) {
    update(obj);
  }

  @Override
  public void delete(final UserMeetingGuestRelationEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Matches both meeting and account; a pair that is not stored deletes nothing.
      __deletionAdapter.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final List<? extends UserMeetingGuestRelationEntity> obj) {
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
  public void upsert(final UserMeetingGuestRelationEntity obj) {
    // super.upsert runs inside this transaction, so its steps commit together or not at all.
    __db.beginTransaction();
    try {
      super.upsert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void upsert(final List<? extends UserMeetingGuestRelationEntity> obj) {
    // The list form, with the whole list handled under one transaction.
    __db.beginTransaction();
    try {
      super.upsert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
