/*
 * Runs the meeting queries and entity writes against a RoomDatabase through a few shared private
 * helpers. __query binds positional arguments into a pooled RoomSQLiteQuery, which is then run
 * once through __list or __one, or kept alive as an observing flow by __flow or __flowOne. __read
 * turns each cursor row into a UserMeetingEntity, using the one Converters instance for dates and
 * status, and __bind does the reverse for writes. Writes go through four adapters built in the
 * constructor, and each adapter call runs inside a transaction begun in its method. The
 * account-filtered reads hand their query and a row reader to DaoSupport.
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

import com.teldelor.demo.tools.db.Converters;
import com.teldelor.demo.tools.db.dao.DaoSupport;
import com.teldelor.demo.tools.db.entity.user.UserMeetingEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

/**
 * Data access for the user_meeting table, written in the form of the generated DAO classes beside it. The
 * relation lists of a meeting are kept in their own tables.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserMeetingDAO_Impl extends UserMeetingDAO {
  // The database that every query and transaction here runs on; it is also given to each adapter.
  private final RoomDatabase __db;

  // A single converter instance, shared by __bind and __read for start, end and status.
  private final Converters __converters = new Converters();

  // The replacing insert behind both insert overloads: a stored row that clashes with the new one
  // is removed, and the new row is written.
  private final EntityInsertionAdapter<UserMeetingEntity> __insertionAdapter;

  // The ignoring insert behind insertIgnore: a row that clashes with a stored one is skipped, and
  // the stored row is kept.
  private final EntityInsertionAdapter<UserMeetingEntity> __insertionAdapter_1;

  // Deletes by id alone; only getId() of the passed entity is read.
  private final EntityDeletionOrUpdateAdapter<UserMeetingEntity> __deletionAdapter;

  private final EntityDeletionOrUpdateAdapter<UserMeetingEntity> __updateAdapter;

  public UserMeetingDAO_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapter = new EntityInsertionAdapter<UserMeetingEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `user_meeting` (`id`,`locked`,`type`,`host`,`guest`,`subject`,`description`,`location`,`start`,`end`,`status`,`online`,`table_id`,`signature`,`admin`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, UserMeetingEntity entity) {
        __bind(statement, entity);
      }
    };
    this.__insertionAdapter_1 = new EntityInsertionAdapter<UserMeetingEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `user_meeting` (`id`,`locked`,`type`,`host`,`guest`,`subject`,`description`,`location`,`start`,`end`,`status`,`online`,`table_id`,`signature`,`admin`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, UserMeetingEntity entity) {
        __bind(statement, entity);
      }
    };
    this.__deletionAdapter = new EntityDeletionOrUpdateAdapter<UserMeetingEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `user_meeting` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, UserMeetingEntity entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.__updateAdapter = new EntityDeletionOrUpdateAdapter<UserMeetingEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `user_meeting` SET `id` = ?,`locked` = ?,`type` = ?,`host` = ?,`guest` = ?,`subject` = ?,`description` = ?,`location` = ?,`start` = ?,`end` = ?,`status` = ?,`online` = ?,`table_id` = ?,`signature` = ?,`admin` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, UserMeetingEntity entity) {
        // Binds all fifteen columns at positions 1 to 15, then binds the id again at 16 for the
        // WHERE clause. An entity with id 7 therefore sets id 7 on the row whose id is 7, so an
        // update never moves a row to another id, and an id with no stored row changes nothing.
        __bind(statement, entity);
        statement.bindLong(16, entity.getId());
      }
    };
  }

  // Writes the fifteen columns in the order of the INSERT and UPDATE column lists, so these
  // positions must follow any change to those strings. Booleans become 1 or 0 and nullable fields
  // become SQL NULL. Start, end and status pass through Converters first, and a null result from a
  // converter is stored as NULL. Signature and the two booleans are always bound with a value.
  private void __bind(SupportSQLiteStatement statement, UserMeetingEntity entity) {
    statement.bindLong(1, entity.getId());
    statement.bindLong(2, entity.getLocked() ? 1 : 0);
    if (entity.getType() == null) {
      statement.bindNull(3);
    } else {
      statement.bindString(3, entity.getType());
    }
    if (entity.getHost() == null) {
      statement.bindNull(4);
    } else {
      statement.bindLong(4, entity.getHost());
    }
    if (entity.getGuest() == null) {
      statement.bindNull(5);
    } else {
      statement.bindLong(5, entity.getGuest());
    }
    if (entity.getSubject() == null) {
      statement.bindNull(6);
    } else {
      statement.bindString(6, entity.getSubject());
    }
    if (entity.getDescription() == null) {
      statement.bindNull(7);
    } else {
      statement.bindString(7, entity.getDescription());
    }
    if (entity.getLocation() == null) {
      statement.bindNull(8);
    } else {
      statement.bindString(8, entity.getLocation());
    }
    final Long _tmp9 = __converters.dateToTimestamp(entity.getStart());
    if (_tmp9 == null) {
      statement.bindNull(9);
    } else {
      statement.bindLong(9, _tmp9);
    }
    final Long _tmp10 = __converters.dateToTimestamp(entity.getEnd());
    if (_tmp10 == null) {
      statement.bindNull(10);
    } else {
      statement.bindLong(10, _tmp10);
    }
    final String _tmp11 = __converters.toMeetingStatus(entity.getStatus());
    if (_tmp11 == null) {
      statement.bindNull(11);
    } else {
      statement.bindString(11, _tmp11);
    }
    statement.bindLong(12, entity.isOnline() ? 1 : 0);
    if (entity.getTable() == null) {
      statement.bindNull(13);
    } else {
      statement.bindLong(13, entity.getTable());
    }
    statement.bindString(14, entity.getSignature());
    if (entity.getOrganizer() == null) {
      statement.bindNull(15);
    } else {
      statement.bindString(15, entity.getOrganizer());
    }
  }

  // Looks a column up by name and throws when the cursor lacks it, so __read needs every
  // user_meeting column in the result set. It is called twice for each nullable column: once for
  // the null test and once for the value.
  private static int _c(Cursor _cursor, String name) {
    return CursorUtil.getColumnIndexOrThrow(_cursor, name);
  }

  private UserMeetingEntity __read(final Cursor _cursor) {
    // Reads the row at the cursor's current position, in the constructor's parameter order.
    // Nullable columns come back as null rather than 0 or an empty string, and locked and online
    // are true for any non-zero value.
    return new UserMeetingEntity(_cursor.getLong(_c(_cursor, "id")),
        _cursor.getInt(_c(_cursor, "locked")) != 0,
        _cursor.isNull(_c(_cursor, "type")) ? null : _cursor.getString(_c(_cursor, "type")),
        _cursor.isNull(_c(_cursor, "host")) ? null : _cursor.getLong(_c(_cursor, "host")),
        _cursor.isNull(_c(_cursor, "guest")) ? null : _cursor.getLong(_c(_cursor, "guest")),
        _cursor.isNull(_c(_cursor, "subject")) ? null : _cursor.getString(_c(_cursor, "subject")),
        _cursor.isNull(_c(_cursor, "description")) ? null : _cursor.getString(_c(_cursor, "description")),
        _cursor.isNull(_c(_cursor, "location")) ? null : _cursor.getString(_c(_cursor, "location")),
        __converters.fromTimestamp(_cursor.isNull(_c(_cursor, "start")) ? null : _cursor.getLong(_c(_cursor, "start"))),
        __converters.fromTimestamp(_cursor.isNull(_c(_cursor, "end")) ? null : _cursor.getLong(_c(_cursor, "end"))),
        __converters.fromMeetingStatus(_cursor.isNull(_c(_cursor, "status")) ? null : _cursor.getString(_c(_cursor, "status"))),
        _cursor.getInt(_c(_cursor, "online")) != 0,
        _cursor.isNull(_c(_cursor, "table_id")) ? null : _cursor.getLong(_c(_cursor, "table_id")),
        _cursor.getString(_c(_cursor, "signature")),
        _cursor.isNull(_c(_cursor, "admin")) ? null : _cursor.getString(_c(_cursor, "admin")));
  }

  // Walks from the cursor's current position to its end, so a fresh cursor yields every row and an
  // empty cursor an empty list; the list is sized from getCount up front.
  private List<UserMeetingEntity> __readAll(final Cursor _cursor) {
    final List<UserMeetingEntity> _result = new ArrayList<UserMeetingEntity>(_cursor.getCount());
    while (_cursor.moveToNext()) {
      _result.add(__read(_cursor));
    }
    return _result;
  }

  // Acquires a pooled statement with one slot per argument and binds slot i+1 by the runtime type
  // of args[i]. Null binds as NULL, a String as text and a Boolean as 1 or 0; anything else is
  // cast to Number and bound as a long. For example, __query(sql, 100L, null) binds 100 at 1 and
  // NULL at 2. A fractional number loses its fraction through longValue, and an object that is
  // neither String nor Number throws ClassCastException.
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

  // Builds head, then one placeholder per list item, then tail, and binds args first and the list
  // items after them, so every placeholder meant for args must sit in head. With head ending "IN
  // (", list [3, 4], tail ")" and one arg x, the SQL gets "?,?" and binds x, 3 and 4 at 1, 2 and
  // 3.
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

  // Runs the statement once on the calling thread and returns every row. The cursor is closed and
  // the statement handed back to the pool in finally, even on failure, so the statement must not
  // be used after this call.
  private List<UserMeetingEntity> __list(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      return __readAll(_cursor);
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the first row, or null when nothing matched; any further rows are read and dropped.
  private UserMeetingEntity __one(final RoomSQLiteQuery _statement) {
    final List<UserMeetingEntity> _result = __list(_statement);
    return _result.isEmpty() ? null : _result.get(0);
  }

  // Reads only column 0 of each row: as a String when text is true, as a Long otherwise. NULL
  // cells become null entries rather than 0, and the cast to T is unchecked, so the caller's
  // element type must match the text flag.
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

  // Returns a Room flow that reruns the query each time user_meeting is invalidated, reusing the
  // one statement for every run. For that reason call closes only the cursor, and the statement
  // goes back to the pool in finalize, once the callable itself is collected.
  private Flow<List<UserMeetingEntity>> __flow(final RoomSQLiteQuery _statement) {
    return CoroutinesRoom.createFlow(__db, false, new String[] {"user_meeting"}, new Callable<List<UserMeetingEntity>>() {
      @Override
      public List<UserMeetingEntity> call() throws Exception {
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

  // Works like __flow but emits only the first row, or null while no row matches. Only
  // user_meeting is watched, so changes to the relation tables do not rerun it.
  private Flow<UserMeetingEntity> __flowOne(final RoomSQLiteQuery _statement) {
    return CoroutinesRoom.createFlow(__db, false, new String[] {"user_meeting"}, new Callable<UserMeetingEntity>() {
      @Override
      public UserMeetingEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<UserMeetingEntity> _result = __readAll(_cursor);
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

  // Hands the SQL and arguments to DaoSupport.execute and returns its int unchanged.
  private int __execute(final String _sql, final Object... args) {
    return DaoSupport.execute(__db, _sql, args);
  }

  // Expands the list into placeholders and orders the arguments the same way as __queryIn, but
  // runs the result as a write through __execute.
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

  // Names no converter classes for Room to supply; Converters is created directly in the field
  // above.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Flow<List<UserMeetingEntity>> getAll() {
    // Emits every meeting, in no defined order, and reruns on each change to user_meeting.
    return __flow(__query("SELECT * FROM user_meeting"));
  }

  @Override
  public UserMeetingEntity get(final long id) {
    // A single synchronous read. A missing id throws IllegalStateException instead of returning
    // null, and if several rows matched, only the first would be returned.
    final UserMeetingEntity _result = __one(__query("SELECT * FROM user_meeting WHERE id = ?", id));
    if (_result == null) {
      throw new IllegalStateException("The query result was empty, but expected a single row to return a NON-NULL object of type <UserMeetingEntity>.");
    }
    return _result;
  }

  @Override
  public Flow<UserMeetingEntity> getFlow(final long id) {
    // Emits null for a missing id; unlike meetingFlow, it ignores changes to the relation tables.
    return __flowOne(__query("SELECT * FROM user_meeting WHERE id = ?", id));
  }

  @Override
  public void delete(final long id) {
    // An unknown id raises no error from the SQL; the statement simply matches no row.
    __execute("DELETE FROM user_meeting WHERE id = ?", id);
  }

  @Override
  public void insert(final UserMeetingEntity... obj) {
    __db.assertNotSuspendingTransaction();
    // All given entities are written in one transaction. endTransaction commits only after
    // setTransactionSuccessful, so an exception on any row also rolls back the rows written before
    // it.
    __db.beginTransaction();
    try {
      __insertionAdapter.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<? extends UserMeetingEntity> obj) {
    __db.assertNotSuspendingTransaction();
    // Uses the same single transaction for the whole list.
    __db.beginTransaction();
    try {
      __insertionAdapter.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertIgnore(final UserMeetingEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id reported by the ignoring adapter; a clashing row leaves the table
      // unchanged.
      final long _result = __insertionAdapter_1.insertAndReturnId(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertIgnore(final List<? extends UserMeetingEntity> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns one id per input entity, in input order.
      final List<Long> _result = __insertionAdapter_1.insertAndReturnIdsList(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final UserMeetingEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Matches by id. A constraint failure aborts the statement, and because
      // setTransactionSuccessful is then skipped, nothing is committed.
      __updateAdapter.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final List<? extends UserMeetingEntity> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Updates each entity in turn within the one transaction, so a failure on any of them rolls
      // back the earlier ones as well.
      __updateAdapter.handleMultiple(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateSuspend(final UserMeetingEntity obj) {
    // Runs the same synchronous update on the calling thread; nothing here switches thread.
    update(obj);
  }

  @Override
  public void updateSuspend(final List<? extends UserMeetingEntity> obj) {
    update(obj);
  }

  @Override
  public void delete(final UserMeetingEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Only the id of obj is used, so an entity with stale fields still removes the stored row.
      __deletionAdapter.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final List<? extends UserMeetingEntity> obj) {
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
  public void upsert(final UserMeetingEntity obj) {
    // Whatever super.upsert writes is committed or rolled back as one unit.
    __db.beginTransaction();
    try {
      super.upsert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void upsert(final List<? extends UserMeetingEntity> obj) {
    // The list form, again with every write of super.upsert in one transaction.
    __db.beginTransaction();
    try {
      super.upsert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The meeting tables a meeting read follows: the meeting and its relations.
   */
  private static final String[] MEETING_TABLES = {"user_meeting", "user_meeting_host_relation", "user_meeting_guest_relation", "user_meeting_rating", "user_meeting_checkin", "user_meeting_product", "user_meeting_image", "user_meeting_media", "user_meeting_media_info"};

  @Override
  public Flow<List<UserMeetingEntity>> meetingsBetween(final long from, final long to, final Long account) {
    // Binds account into five positional slots, one per "?" after from and to. When account is
    // null, the first test "? IS NULL" holds, and every meeting in range is returned. With from
    // 100 and to 200, a start of 100 is kept and a start of 200 is not, and a NULL start never
    // matches. DaoSupport.flow receives __read as its row reader and MEETING_TABLES as its tables.
    return DaoSupport.flow(__db, MEETING_TABLES, __query("SELECT * FROM user_meeting WHERE start >= ? AND start < ? AND (? IS NULL OR host = ? OR guest = ? OR id IN (SELECT meeting FROM user_meeting_host_relation WHERE account = ?) OR id IN (SELECT meeting FROM user_meeting_guest_relation WHERE account = ?)) ORDER BY start", from, to, account, account, account, account, account), this::__read);
  }

  @Override
  public Flow<List<Long>> meetingStarts(final Long account) {
    // Selects just start, so the reader takes column 0 instead of __read, which would throw on the
    // missing columns. The start IS NOT NULL filter keeps getLong from meeting a NULL cell.
    // Account fills all five slots here.
    return DaoSupport.flow(__db, MEETING_TABLES, __query("SELECT start FROM user_meeting WHERE start IS NOT NULL AND (? IS NULL OR host = ? OR guest = ? OR id IN (SELECT meeting FROM user_meeting_host_relation WHERE account = ?) OR id IN (SELECT meeting FROM user_meeting_guest_relation WHERE account = ?)) ORDER BY start", account, account, account, account, account), _cursor -> _cursor.getLong(0));
  }

  @Override
  public Flow<UserMeetingEntity> meetingFlow(final long id) {
    // Runs the same single-row query as getFlow, but passes it to DaoSupport.flowOne with
    // MEETING_TABLES instead of watching user_meeting alone.
    return DaoSupport.flowOne(__db, MEETING_TABLES, __query("SELECT * FROM user_meeting WHERE id = ?", id), this::__read);
  }
}
