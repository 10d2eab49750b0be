/*
 * Implements UserChatCardDAO with Room's insertion, deletion and update adapters for whole
 * entities, and raw SQL for the chat-list queries. __bind and __read are the only entity-to-column
 * mappings, with Converters handling type and time. Queries are built by __query and then either
 * run once through __list, __one or __scalars, or kept alive by __flow. Flag changes and deletions
 * by id go through __execute to DaoSupport. Adapter writes each open their own transaction, and
 * every one except upsert first asserts it is not inside a suspending transaction.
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
import com.teldelor.demo.tools.db.entity.helpers.ChatToDelete;
import com.teldelor.demo.tools.db.entity.update.UserChatCardDelete;
import com.teldelor.demo.tools.db.entity.user.UserChatCardEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

/**
 * Data access for the user_chat_card table, written in the form of the generated DAO classes beside it.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserChatCardDAO_Impl extends UserChatCardDAO {
  private final RoomDatabase __db;

  // Turns the card type into a string and the time into a Long and back; a null on either side
  // stays NULL.
  private final Converters __converters = new Converters();

  // Used by insert; OR REPLACE overwrites a conflicting row, so re-inserting a card also replaces
  // its to_delete flag with the entity's value.
  private final EntityInsertionAdapter<UserChatCardEntity> __insertionAdapter;

  // Used by insertIgnore; a conflicting row is kept as it is, so a card that is already flagged
  // stays flagged.
  private final EntityInsertionAdapter<UserChatCardEntity> __insertionAdapter_1;

  // Deletes by id alone; the entity's other fields play no part.
  private final EntityDeletionOrUpdateAdapter<UserChatCardEntity> __deletionAdapter;

  // Rewrites all seven columns of the row whose id matches the entity's.
  private final EntityDeletionOrUpdateAdapter<UserChatCardEntity> __updateAdapter;

  public UserChatCardDAO_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapter = new EntityInsertionAdapter<UserChatCardEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `user_chat_card` (`id`,`name`,`type`,`is_group`,`is_created`,`time`,`to_delete`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, UserChatCardEntity entity) {
        __bind(statement, entity);
      }
    };
    this.__insertionAdapter_1 = new EntityInsertionAdapter<UserChatCardEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `user_chat_card` (`id`,`name`,`type`,`is_group`,`is_created`,`time`,`to_delete`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, UserChatCardEntity entity) {
        __bind(statement, entity);
      }
    };
    this.__deletionAdapter = new EntityDeletionOrUpdateAdapter<UserChatCardEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `user_chat_card` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, UserChatCardEntity entity) {
        statement.bindString(1, entity.getId());
      }
    };
    this.__updateAdapter = new EntityDeletionOrUpdateAdapter<UserChatCardEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `user_chat_card` SET `id` = ?,`name` = ?,`type` = ?,`is_group` = ?,`is_created` = ?,`time` = ?,`to_delete` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, UserChatCardEntity entity) {
        __bind(statement, entity);
        // Slot 8 is the WHERE id, bound after __bind has filled slots 1 to 7.
        statement.bindString(8, entity.getId());
      }
    };
  }

  // Fills slots 1 to 7 in the column order of the INSERT and UPDATE texts. Nullable name, type,
  // is_group and time become NULL, and booleans become 1 or 0.
  private void __bind(SupportSQLiteStatement statement, UserChatCardEntity entity) {
    statement.bindString(1, entity.getId());
    final String _tmp2 = entity.getName();
    if (_tmp2 == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, _tmp2);
    }
    final String _tmp3 = __converters.fromChatCardType(entity.getType());
    if (_tmp3 == null) {
      statement.bindNull(3);
    } else {
      statement.bindString(3, _tmp3);
    }
    // is_group has three states, NULL, 0 or 1, and __read and deletedChatCards read NULL back as
    // null.
    final Boolean _tmp4 = entity.isGroup();
    if (_tmp4 == null) {
      statement.bindNull(4);
    } else {
      statement.bindLong(4, _tmp4 ? 1 : 0);
    }
    // is_created and to_delete are plain booleans, bound as 0 or 1 in every case.
    statement.bindLong(5, entity.isCreated() ? 1 : 0);
    // Stores whatever Long the converter gives for the time; a null from the converter is bound as
    // NULL.
    final Long _tmp6 = __converters.dateToTimestamp(entity.getTime());
    if (_tmp6 == null) {
      statement.bindNull(6);
    } else {
      statement.bindLong(6, _tmp6);
    }
    statement.bindLong(7, entity.getToDelete() ? 1 : 0);
  }

  private static int _c(Cursor _cursor, String name) {
    return CursorUtil.getColumnIndexOrThrow(_cursor, name);
  }

  private UserChatCardEntity __read(final Cursor _cursor) {
    // Maps the current row by column name, giving null for each NULL in name, type, is_group and
    // time; any nonzero is_created or to_delete reads as true.
    return new UserChatCardEntity(_cursor.getString(_c(_cursor, "id")),
        _cursor.isNull(_c(_cursor, "name")) ? null : _cursor.getString(_c(_cursor, "name")),
        __converters.toChatCardType(_cursor.isNull(_c(_cursor, "type")) ? null : _cursor.getString(_c(_cursor, "type"))),
        _cursor.isNull(_c(_cursor, "is_group")) ? null : _cursor.getInt(_c(_cursor, "is_group")) != 0,
        _cursor.getInt(_c(_cursor, "is_created")) != 0,
        __converters.fromTimestamp(_cursor.isNull(_c(_cursor, "time")) ? null : _cursor.getLong(_c(_cursor, "time"))),
        _cursor.getInt(_c(_cursor, "to_delete")) != 0,
        null);
  }

  private List<UserChatCardEntity> __readAll(final Cursor _cursor) {
    final List<UserChatCardEntity> _result = new ArrayList<UserChatCardEntity>(_cursor.getCount());
    while (_cursor.moveToNext()) {
      _result.add(__read(_cursor));
    }
    return _result;
  }

  // Acquires a pooled statement and binds arguments by runtime type from slot 1: null as NULL,
  // String as text, Boolean as 1 or 0, and anything else cast to Number and bound as a long. For
  // example, card("c1") binds "c1" at slot 1, while cards() binds nothing. The caller has to
  // release the statement.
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

  // For example, deleteByListId with three ids gives "DELETE FROM user_chat_card WHERE id IN
  // (?,?,?)"; an empty list gives "IN ()", which SQLite accepts and which matches no row.
  private String __in(final String _head, final int _count, final String _tail) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append(_head);
    StringUtil.appendPlaceholders(_stringBuilder, _count);
    _stringBuilder.append(_tail);
    return _stringBuilder.toString();
  }

  // One-shot read on the calling thread: the cursor is closed and the statement released in
  // finally, whether mapping succeeds or throws.
  private List<UserChatCardEntity> __list(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      return __readAll(_cursor);
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Serves card(id): the first mapped row, or null when the query matched none.
  private UserChatCardEntity __one(final RoomSQLiteQuery _statement) {
    final List<UserChatCardEntity> _result = __list(_statement);
    return _result.isEmpty() ? null : _result.get(0);
  }

  // Reads column 0 only, as a String when text is true and as a Long otherwise, keeping NULL as
  // null; chatsList calls it with true for the id column.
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

  // The Flow re-queries whenever user_chat_card is invalidated, reusing the same statement on each
  // run and closing only the cursor.
  private Flow<List<UserChatCardEntity>> __flow(final RoomSQLiteQuery _statement) {
    return CoroutinesRoom.createFlow(__db, false, new String[] {"user_chat_card"}, new Callable<List<UserChatCardEntity>>() {
      @Override
      public List<UserChatCardEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return __readAll(_cursor);
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Released only when the callable is garbage collected, because each re-run needs the
        // statement.
        _statement.release();
      }
    });
  }

  // Raw writes by SQL text, handed with their arguments to DaoSupport.execute; its int result is
  // returned unchanged.
  private int __execute(final String _sql, final Object... args) {
    return DaoSupport.execute(__db, _sql, args);
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Flow<List<UserChatCardEntity>> getAll() {
    return __flow(__query("SELECT * FROM user_chat_card"));
  }

  @Override
  public List<UserChatCardEntity> cards() {
    // Only rows with to_delete = 0, so a card drops out of this list as soon as updateToDeleteChat
    // flags it.
    return __list(__query("SELECT * FROM user_chat_card WHERE to_delete = 0"));
  }

  @Override
  public UserChatCardEntity card(final String id) {
    return __one(__query("SELECT * FROM user_chat_card WHERE id = ?", id));
  }

  @Override
  public List<String> chatsList() {
    // Every id, flagged or not, read as text.
    return this.<String>__scalars(__query("SELECT id FROM user_chat_card"), true);
  }

  @Override
  public List<ChatToDelete> deletedChatCards() {
    __db.assertNotSuspendingTransaction();
    final RoomSQLiteQuery _statement = __query("SELECT id, is_group FROM user_chat_card WHERE to_delete = 1");
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<ChatToDelete> _result = new ArrayList<ChatToDelete>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // Maps by position because the SELECT names exactly two columns: 0 is id, and 1 is
        // is_group, with NULL kept as null.
        _result.add(new ChatToDelete(_cursor.getString(0), _cursor.isNull(1) ? null : _cursor.getInt(1) != 0));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void delete(final String id) {
    // Removes the row outright, whether or not it was flagged.
    __execute("DELETE FROM user_chat_card WHERE id = ?", id);
  }

  @Override
  public void deleteByListId(final List<String> list) {
    // list.toArray() supplies one argument for each placeholder that __in generated, in list
    // order.
    __execute(__in("DELETE FROM user_chat_card WHERE id IN (", list.size(), ")"), list.toArray());
  }

  @Override
  public int updateDeleteStatus(final UserChatCardDelete update) {
    // The id appears twice, once as the SET value and once as the WHERE match, so the key stays
    // the same and only to_delete changes.
    return __execute("UPDATE OR ABORT `user_chat_card` SET `id` = ?,`to_delete` = ? WHERE `id` = ?", update.getId(), update.getToDelete(), update.getId());
  }

  @Override
  public int updateToDeleteChat(final String id) {
    // Flags the card without removing it; the row then moves from cards() to deletedChatCards().
    return __execute("UPDATE user_chat_card SET to_delete = 1 WHERE id = ?", id);
  }

  @Override
  public void insert(final UserChatCardEntity... obj) {
    __db.assertNotSuspendingTransaction();
    // All cards in the array are written in one transaction; an exception before
    // setTransactionSuccessful makes endTransaction roll them all back.
    __db.beginTransaction();
    try {
      __insertionAdapter.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<? extends UserChatCardEntity> obj) {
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
  public long insertIgnore(final UserChatCardEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns -1 when OR IGNORE skipped the card because of a conflict, otherwise the new row
      // id.
      final long _result = __insertionAdapter_1.insertAndReturnId(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertIgnore(final List<? extends UserChatCardEntity> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One result per card, in input order, with -1 for each card that was skipped.
      final List<Long> _result = __insertionAdapter_1.insertAndReturnIdsList(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final UserChatCardEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // When no row has the card's id, nothing is inserted and nothing changes.
      __updateAdapter.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final List<? extends UserChatCardEntity> obj) {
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
  public void updateSuspend(final UserChatCardEntity obj) {
    // Delegates to the blocking update, with its transaction and thread check.
    update(obj);
  }

  @Override
  public void updateSuspend(final List<? extends UserChatCardEntity> obj) {
    update(obj);
  }

  @Override
  public void delete(final UserChatCardEntity obj) {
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
  public void delete(final List<? extends UserChatCardEntity> obj) {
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
  public void upsert(final UserChatCardEntity obj) {
    // Unlike the other writes, there is no suspending-transaction assertion here; super.upsert
    // runs inside this transaction, which commits only if it returns normally.
    __db.beginTransaction();
    try {
      super.upsert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void upsert(final List<? extends UserChatCardEntity> obj) {
    __db.beginTransaction();
    try {
      super.upsert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
