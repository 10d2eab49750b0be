/*
 * Stores and reads analytics rows in the app_analytics table through Room. The constructor builds
 * three reusable statement holders on the shared RoomDatabase: an insert-or-replace adapter, an
 * update adapter keyed by id, and a single-id DELETE. Every write method first asserts it is not
 * inside a coroutine-suspending transaction, then runs its statement inside a blocking transaction
 * that commits only if the statement completes. Reads map each cursor row back into an
 * AnalyticEntity, passing the token and channel columns through AnalyticConverters. getAll returns
 * a Flow that re-runs its query whenever the table is invalidated, while getPrepared queries once,
 * filtered by the sending flag.
 */
package com.teldelor.demo.tools.analytics.db;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.CoroutinesRoom;
import androidx.room.SharedSQLiteStatement;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import com.teldelor.libraries.utils.networking.CryptedString;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

/**
 * The adapters and the shared DELETE are created once per instance and reused on every call, so
 * one instance should serve the whole database.
 */
public final class AnalyticDAO_Impl implements AnalyticDAO {
  /**
   * Every statement here is compiled against this database, and every transaction begins and ends
   * on it.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AnalyticEntity> __insertionAdapterOfAnalyticEntity;

  /**
   * A single converter instance turns CryptedString.Token and AnalyticEntity.Channel into TEXT and
   * back, for both writes and reads.
   */
  private final AnalyticConverters __analyticConverters = new AnalyticConverters();

  /**
   * Takes UpdatePrepared rather than AnalyticEntity, so an update touches only the id and sending
   * columns and leaves the rest of the row as stored.
   */
  private final EntityDeletionOrUpdateAdapter<UpdatePrepared> __updateAdapterOfUpdatePreparedAsAnalyticEntity;

  /**
   * Acquired and released around each deleteById call, so the compiled DELETE is reused across
   * calls.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  public AnalyticDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAnalyticEntity = new EntityInsertionAdapter<AnalyticEntity>(__db) {
      @Override
      public String createQuery() {
        // An id of 0 is stored as NULL so that SQLite assigns a new one.
        return "INSERT OR REPLACE INTO `app_analytics` (`account`,`token`,`event`,`account_types`,`action`,`sending`,`channel`,`id`) VALUES (?,?,?,?,?,?,?,nullif(?, 0))";
      }

      // Placeholders 1 to 8 follow the column order written in createQuery, so a change to either
      // must be made in both. Each boxed field binds NULL when null; token and channel go through
      // the converters first and bind NULL if the converter returns null.
      @Override
      public void bind(SupportSQLiteStatement statement, AnalyticEntity entity) {
        if (entity.getAccount() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getAccount());
        }
        final String _tmp;
        _tmp = __analyticConverters.fromCryptedToken(entity.getToken());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmp);
        }
        if (entity.getEvent() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getEvent());
        }
        if (entity.getAccountTypes() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getAccountTypes());
        }
        if (entity.getAction() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getAction());
        }
        final int _tmp_1;
        // Stored as INTEGER 1 or 0; both read paths treat any non-zero value as true.
        _tmp_1 = entity.getSending() ? 1 : 0;
        statement.bindLong(6, _tmp_1);
        final String _tmp_2;
        _tmp_2 = __analyticConverters.fromChannel(entity.getChannel());
        if (_tmp_2 == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _tmp_2);
        }
        // Together with nullif in the query, id 0 inserts a new row with a fresh id, while any
        // other id replaces the row already holding it, e.g. id 5 overwrites row 5.
        statement.bindLong(8, entity.getId());
      }
    };
    // UPDATE OR ABORT makes a constraint failure abort the statement, and the exception leaves the
    // surrounding transaction uncommitted.
    this.__updateAdapterOfUpdatePreparedAsAnalyticEntity = new EntityDeletionOrUpdateAdapter<UpdatePrepared>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `app_analytics` SET `id` = ?,`sending` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, UpdatePrepared entity) {
        // Parameters 1 and 3 both take getId, so SET id = ? writes back the key it matched on and
        // only sending changes; an id with no row updates nothing.
        statement.bindLong(1, entity.getId());
        final int _tmp;
        _tmp = entity.getSending() ? 1 : 0;
        statement.bindLong(2, _tmp);
        statement.bindLong(3, entity.getId());
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM app_analytics WHERE id=?";
        return _query;
      }
    };
  }

  /**
   * All varargs rows are written in one transaction: if any insert throws,
   * setTransactionSuccessful is skipped and endTransaction in finally rolls back the rows already
   * written.
   */
  @Override
  public void insert(final AnalyticEntity... analytics) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAnalyticEntity.insert(analytics);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updatePrepared(final UpdatePrepared updateList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfUpdatePreparedAsAnalyticEntity.handle(updateList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * handleMultiple runs the update once per element inside one transaction, so the whole list
   * commits or none of it does; an empty list commits an empty transaction.
   */
  @Override
  public void updatePrepared(final List<UpdatePrepared> updateList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfUpdatePreparedAsAnalyticEntity.handleMultiple(updateList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteById(final long id) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired and bound before the transaction opens, and released in finally
    // after endTransaction so the shared holder gets it back even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      // The affected-row count is discarded, so deleting an id that is not present is not an
      // error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  /**
   * Builds one placeholder per element, e.g. [3, 7, 9] gives DELETE FROM app_analytics WHERE id IN
   * (?,?,?). Because the placeholder count varies, the statement is compiled on each call rather
   * than shared, and closed in finally.
   */
  @Override
  public void deleteByIdList(final List<Long> list) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM app_analytics WHERE id IN (");
    final int _inputSize = list.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (Long _item : list) {
      // A null element binds NULL, which IN never matches, so that slot deletes nothing.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // A failure to close is ignored because by then the delete has already run and the
      // transaction has ended.
      try {
        _stmt.close();
      } catch (IOException ignored) {
      }
    }
  }

  /**
   * The query object is acquired once and shared by every run of the Flow. createFlow watches
   * app_analytics and re-runs call after each invalidation of that table; false means the runs are
   * not wrapped in a transaction.
   */
  @Override
  public Flow<List<AnalyticEntity>> getAll() {
    final String _sql = "SELECT * FROM app_analytics";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return CoroutinesRoom.createFlow(__db, false, new String[] {"app_analytics"}, new Callable<List<AnalyticEntity>>() {
          @Override
          public List<AnalyticEntity> call() throws Exception {
            // Each run opens its own cursor and closes it in finally, even if mapping a row
            // throws.
            final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
            try {
              // Indexes are looked up by column name on each run, so the column order of SELECT *
              // does not matter; a missing column throws instead of reading the wrong one.
              final int _cursorIndexOfAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "account");
              final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
              final int _cursorIndexOfEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "event");
              final int _cursorIndexOfAccountTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "account_types");
              final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
              final int _cursorIndexOfSending = CursorUtil.getColumnIndexOrThrow(_cursor, "sending");
              final int _cursorIndexOfChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "channel");
              final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
              // Presized to the row count; an empty table yields an empty list rather than null.
              final List<AnalyticEntity> _result = new ArrayList<AnalyticEntity>(_cursor.getCount());
              while (_cursor.moveToNext()) {
                final AnalyticEntity _item;
                final Long _tmpAccount;
                // Nullable columns are checked with isNull first, so a NULL becomes a Java null
                // instead of getLong's 0.
                if (_cursor.isNull(_cursorIndexOfAccount)) {
                  _tmpAccount = null;
                } else {
                  _tmpAccount = _cursor.getLong(_cursorIndexOfAccount);
                }
                final CryptedString.Token _tmpToken;
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfToken)) {
                  _tmp = null;
                } else {
                  _tmp = _cursor.getString(_cursorIndexOfToken);
                }
                _tmpToken = __analyticConverters.toCryptedToken(_tmp);
                final Long _tmpEvent;
                if (_cursor.isNull(_cursorIndexOfEvent)) {
                  _tmpEvent = null;
                } else {
                  _tmpEvent = _cursor.getLong(_cursorIndexOfEvent);
                }
                final String _tmpAccountTypes;
                if (_cursor.isNull(_cursorIndexOfAccountTypes)) {
                  _tmpAccountTypes = null;
                } else {
                  _tmpAccountTypes = _cursor.getString(_cursorIndexOfAccountTypes);
                }
                final String _tmpAction;
                if (_cursor.isNull(_cursorIndexOfAction)) {
                  _tmpAction = null;
                } else {
                  _tmpAction = _cursor.getString(_cursorIndexOfAction);
                }
                final boolean _tmpSending;
                final int _tmp_1;
                // The sending column is NOT NULL in the schema, so it is read without a null
                // check; any non-zero value becomes true.
                _tmp_1 = _cursor.getInt(_cursorIndexOfSending);
                _tmpSending = _tmp_1 != 0;
                final AnalyticEntity.Channel _tmpChannel;
                final String _tmp_2;
                if (_cursor.isNull(_cursorIndexOfChannel)) {
                  _tmp_2 = null;
                } else {
                  _tmp_2 = _cursor.getString(_cursorIndexOfChannel);
                }
                _tmpChannel = __analyticConverters.toChannel(_tmp_2);
                final long _tmpId;
                // id is the NOT NULL primary key, so it is read directly as a primitive long.
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _item = new AnalyticEntity(_tmpAccount,_tmpToken,_tmpEvent,_tmpAccountTypes,_tmpAction,_tmpSending,_tmpChannel,_tmpId);
                _result.add(_item);
              }
              return _result;
            } finally {
              _cursor.close();
            }
          }

          // Releases the shared query object only when this callable is garbage-collected, because
          // the Flow may call it any number of times before then.
          @Override
          protected void finalize() {
            _statement.release();
          }
        });
  }

  /**
   * Runs once on the caller's thread and blocks until done. The flag is bound as 1 or 0, e.g. true
   * matches rows with sending=1, and this lookup is backed by the index on sending.
   */
  @Override
  public List<AnalyticEntity> getPrepared(final boolean sending) {
    final String _sql = "SELECT * FROM app_analytics WHERE sending=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp;
    _tmp = sending ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "account");
      final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
      final int _cursorIndexOfEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "event");
      final int _cursorIndexOfAccountTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "account_types");
      final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
      final int _cursorIndexOfSending = CursorUtil.getColumnIndexOrThrow(_cursor, "sending");
      final int _cursorIndexOfChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "channel");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final List<AnalyticEntity> _result = new ArrayList<AnalyticEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final AnalyticEntity _item;
        final Long _tmpAccount;
        if (_cursor.isNull(_cursorIndexOfAccount)) {
          _tmpAccount = null;
        } else {
          _tmpAccount = _cursor.getLong(_cursorIndexOfAccount);
        }
        final CryptedString.Token _tmpToken;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfToken)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfToken);
        }
        _tmpToken = __analyticConverters.toCryptedToken(_tmp_1);
        final Long _tmpEvent;
        if (_cursor.isNull(_cursorIndexOfEvent)) {
          _tmpEvent = null;
        } else {
          _tmpEvent = _cursor.getLong(_cursorIndexOfEvent);
        }
        final String _tmpAccountTypes;
        if (_cursor.isNull(_cursorIndexOfAccountTypes)) {
          _tmpAccountTypes = null;
        } else {
          _tmpAccountTypes = _cursor.getString(_cursorIndexOfAccountTypes);
        }
        final String _tmpAction;
        if (_cursor.isNull(_cursorIndexOfAction)) {
          _tmpAction = null;
        } else {
          _tmpAction = _cursor.getString(_cursorIndexOfAction);
        }
        final boolean _tmpSending;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfSending);
        _tmpSending = _tmp_2 != 0;
        final AnalyticEntity.Channel _tmpChannel;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfChannel)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfChannel);
        }
        _tmpChannel = __analyticConverters.toChannel(_tmp_3);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        // The arguments must follow the order of AnalyticEntity's constructor, which here matches
        // the column order.
        _item = new AnalyticEntity(_tmpAccount,_tmpToken,_tmpEvent,_tmpAccountTypes,_tmpAction,_tmpSending,_tmpChannel,_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The query object is released only after the cursor is closed, returning it to Room's pool
      // for reuse.
      _statement.release();
    }
  }

  /**
   * Returns an empty list, so the database is told this DAO needs no type converters supplied from
   * outside.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
