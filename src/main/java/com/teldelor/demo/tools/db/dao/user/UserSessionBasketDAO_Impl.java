/*
 * Reads and writes rows of user_session_basket through Room. The constructor builds four statement
 * adapters over one shared RoomDatabase. Each write method runs its adapter inside a transaction
 * that commits only when the adapter call returns normally. The two insert flavours differ in
 * conflict handling: insert uses REPLACE and insertIgnore uses IGNORE. Delete and update find rows
 * by the session column, not by id. getAll returns a Flow that reruns its SELECT whenever Room
 * reports the table changed, and the upsert overloads delegate to the parent class inside a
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

import com.teldelor.demo.tools.db.entity.user.UserSessionBasketEntity;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

public final class UserSessionBasketDAO_Impl extends UserSessionBasketDAO {
  /**
   * Shared database handle; every adapter is bound to it and every method opens its transactions
   * on it.
   */
  private final RoomDatabase __db;

  /**
   * Used by both insert overloads. INSERT OR REPLACE means a row clashing on a unique key is
   * removed and the new one is written in its place.
   */
  private final EntityInsertionAdapter<UserSessionBasketEntity> __insertionAdapterOfUserSessionBasketEntity;

  /**
   * Used by insertIgnore. INSERT OR IGNORE leaves an existing clashing row untouched and skips the
   * new one.
   */
  private final EntityInsertionAdapter<UserSessionBasketEntity> __insertionAdapterOfUserSessionBasketEntity_1;

  /**
   * Deletes by session alone, so one entity removes every row sharing its session value, whatever
   * their id.
   */
  private final EntityDeletionOrUpdateAdapter<UserSessionBasketEntity> __deletionAdapterOfUserSessionBasketEntity;

  /**
   * Rewrites all five columns of every row whose session equals the entity's session.
   */
  private final EntityDeletionOrUpdateAdapter<UserSessionBasketEntity> __updateAdapterOfUserSessionBasketEntity;

  public UserSessionBasketDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserSessionBasketEntity = new EntityInsertionAdapter<UserSessionBasketEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `user_session_basket` (`id`,`event_id`,`account_id`,`session`,`update_timestamp`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt,
          UserSessionBasketEntity value) {
        // Positions follow the column list: id 1, event_id 2, account_id 3, session 4,
        // update_timestamp 5. Every value goes through bindLong with no NULL branch.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getEventId());
        stmt.bindLong(3, value.getAccount());
        stmt.bindLong(4, value.getSessionId());
        stmt.bindLong(5, value.getTimestamp());
      }
    };
    this.__insertionAdapterOfUserSessionBasketEntity_1 = new EntityInsertionAdapter<UserSessionBasketEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `user_session_basket` (`id`,`event_id`,`account_id`,`session`,`update_timestamp`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt,
          UserSessionBasketEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getEventId());
        stmt.bindLong(3, value.getAccount());
        stmt.bindLong(4, value.getSessionId());
        stmt.bindLong(5, value.getTimestamp());
      }
    };
    this.__deletionAdapterOfUserSessionBasketEntity = new EntityDeletionOrUpdateAdapter<UserSessionBasketEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `user_session_basket` WHERE `session` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt,
          UserSessionBasketEntity value) {
        // Only the session is bound, so the entity's other fields play no part in which rows are
        // removed.
        stmt.bindLong(1, value.getSessionId());
      }
    };
    this.__updateAdapterOfUserSessionBasketEntity = new EntityDeletionOrUpdateAdapter<UserSessionBasketEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `user_session_basket` SET `id` = ?,`event_id` = ?,`account_id` = ?,`session` = ?,`update_timestamp` = ? WHERE `session` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt,
          UserSessionBasketEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getEventId());
        stmt.bindLong(3, value.getAccount());
        stmt.bindLong(4, value.getSessionId());
        stmt.bindLong(5, value.getTimestamp());
        // The sixth placeholder is the WHERE key and gets the same session written at position 4,
        // so the session column keeps its value and rows match by session only.
        stmt.bindLong(6, value.getSessionId());
      }
    };
  }

  /**
   * Reports no type converters, since every column maps straight to a long.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void deleteById(List<Long> ids) {
    // Room check that this blocking call is not running inside a suspending coroutine transaction.
    __db.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Matches the session column, so the values passed in as ids are compared against session
    // values.
    _stringBuilder.append("DELETE FROM user_session_basket WHERE session IN (");
    final int _inputSize = ids.size();
    // Adds one ? per element, separated by commas; for [4, null, 9] the text becomes IN (?,?,?).
    // An empty list gives IN (), which SQLite accepts and which deletes nothing.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // Binds in list order starting at index 1. A null element binds SQL NULL, and since session =
    // NULL is never true, that element matches no row.
    for (Long _item : ids) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    // The statement is compiled and bound before the transaction opens; only its execution is
    // inside it, so a failing delete is rolled back.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Runs after endTransaction on both the normal and the failing path. An IOException from
      // close is swallowed, so it cannot replace an exception already propagating.
      try {
        _stmt.close();
      } catch (IOException ignored) {
      }
    }
  }

  @Override
  public Flow<List<UserSessionBasketEntity>> getAll() {
    final String _sql = "SELECT * FROM user_session_basket";
    // Zero bind arguments. This one query object serves every run of the callable below and goes
    // back to Room's pool in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The Flow reruns call() whenever Room invalidates user_session_basket and emits a fresh list
    // each time; false means the query does not run inside a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"user_session_basket"}, new Callable<List<UserSessionBasketEntity>>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public List<UserSessionBasketEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name, so the column order from SELECT * does not matter; a
          // missing column makes the lookup throw.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_id");
          final int _cursorIndexOfAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "account_id");
          final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "session");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "update_timestamp");
          // Presized to the row count; an empty table yields an empty list, never null.
          final List<UserSessionBasketEntity> _result = new ArrayList<UserSessionBasketEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final UserSessionBasketEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpEventId;
            _tmpEventId = _cursor.getLong(_cursorIndexOfEventId);
            final long _tmpAccount;
            _tmpAccount = _cursor.getLong(_cursorIndexOfAccount);
            final long _tmpSessionId;
            _tmpSessionId = _cursor.getLong(_cursorIndexOfSessionId);
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            _item = new UserSessionBasketEntity(_tmpId,_tmpEventId,_tmpAccount,_tmpSessionId,_tmpTimestamp);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  @Override
  public void delete(UserSessionBasketEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deletes every row with the entity's session. The affected-row count is discarded, so
      // removing nothing is not reported.
      __deletionAdapterOfUserSessionBasketEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(UserSessionBasketEntity... entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Binds and runs the REPLACE statement once per entity; all rows commit together or none do.
      __insertionAdapterOfUserSessionBasketEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertIgnore(UserSessionBasketEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new rowid, or -1 when the IGNORE clause skipped the row because of a conflict.
      long _result = __insertionAdapterOfUserSessionBasketEntity_1.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(UserSessionBasketEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If no row has a matching session, zero rows change and no error is raised. A constraint
      // violation aborts under OR ABORT, and the exception rolls back the transaction.
      __updateAdapterOfUserSessionBasketEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateSuspend(UserSessionBasketEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same statement and transaction as update; this overload also blocks its caller.
      __updateAdapterOfUserSessionBasketEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void upsert(UserSessionBasketEntity basket) {
    __db.beginTransaction();
    try {
      // The parent's upsert runs inside this transaction, so all its statements commit together or
      // roll back on an exception.
      super.upsert(basket);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void upsert(List<? extends UserSessionBasketEntity> baskets) {
    __db.beginTransaction();
    try {
      super.upsert(baskets);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(List<? extends UserSessionBasketEntity> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the session-keyed delete once per entity, all in one transaction.
      __deletionAdapterOfUserSessionBasketEntity.handleMultiple(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(List<? extends UserSessionBasketEntity> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserSessionBasketEntity.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertIgnore(List<? extends UserSessionBasketEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns one id per entity in input order, with -1 for each row skipped on conflict.
      List<Long> _result = __insertionAdapterOfUserSessionBasketEntity_1.insertAndReturnIdsList(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(List<? extends UserSessionBasketEntity> baskets) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Updates each entity in turn; a failure on any one also rolls back the updates already
      // applied to earlier ones.
      __updateAdapterOfUserSessionBasketEntity.handleMultiple(baskets);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateSuspend(List<? extends UserSessionBasketEntity> baskets) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfUserSessionBasketEntity.handleMultiple(baskets);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
