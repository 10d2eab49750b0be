/*
 * Stores AnalyticTimingEntity rows in the timing table. insert writes or replaces one row,
 * deleteByUuid removes one row by its key, and getAll reads every row back into entities. Each
 * write runs in its own transaction on the RoomDatabase given to the constructor. The entity_type
 * column passes through AnalyticConverters in both directions, so fromTimingType and toTimingType
 * must turn each TimingEntityType into a string and back. All three methods refuse to run while a
 * suspending transaction is open on the calling thread.
 */
package com.teldelor.demo.tools.analytics.db;

import android.database.Cursor;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class AnalyticTimingDAO_Impl implements AnalyticTimingDAO {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AnalyticTimingEntity> __insertionAdapterOfAnalyticTimingEntity;

  private final AnalyticConverters __analyticConverters = new AnalyticConverters();

  /**
   * Compiled once and reused by deleteByUuid; a call made while another holds the statement gets a
   * statement of its own.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByUuid;

  public AnalyticTimingDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAnalyticTimingEntity = new EntityInsertionAdapter<AnalyticTimingEntity>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, inserting a uuid that is already present deletes the old row first. Two
        // inserts with the same uuid leave one row, holding the values of the second insert.
        return "INSERT OR REPLACE INTO `timing` (`uuid`,`original`,`destination`,`start`,`finish`,`event`,`user`,`fingerprint`,`entity_type`,`notificationId`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, AnalyticTimingEntity entity) {
        // Placeholders are numbered in the column order of the query: 1 is uuid and 10 is
        // notificationId. uuid and fingerprint are non-null in the entity, so they are bound
        // without a check.
        statement.bindString(1, entity.getUuid());
        if (entity.getOriginal() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getOriginal());
        }
        if (entity.getDestination() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getDestination());
        }
        statement.bindLong(4, entity.getStart());
        statement.bindLong(5, entity.getFinish());
        // A null Long is bound as NULL; the value is unboxed only after the null check.
        if (entity.getEvent() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getEvent());
        }
        if (entity.getUser() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getUser());
        }
        statement.bindString(8, entity.getFingerprint());
        // A null result from the converter is stored as NULL.
        final String _tmp = __analyticConverters.fromTimingType(entity.getType());
        if (_tmp == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, _tmp);
        }
        if (entity.getNotificationId() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, entity.getNotificationId());
        }
      }
    };
    this.__preparedStmtOfDeleteByUuid = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM timing WHERE uuid=?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final AnalyticTimingEntity entity) {
    __db.assertNotSuspendingTransaction();
    // endTransaction in finally commits only if setTransactionSuccessful was reached, so an
    // exception from the insert rolls the write back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfAnalyticTimingEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByUuid(final String uuid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByUuid.acquire();
    int _argIndex = 1;
    _stmt.bindString(_argIndex, uuid);
    __db.beginTransaction();
    try {
      // A uuid with no matching row deletes nothing and raises no error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement is released in finally, so it returns for reuse even when the delete throws.
      __preparedStmtOfDeleteByUuid.release(_stmt);
    }
  }

  @Override
  public List<AnalyticTimingEntity> getAll() {
    final String _sql = "SELECT * FROM timing";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop, so the column order of
      // SELECT * does not matter; a missing column throws.
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfOriginal = CursorUtil.getColumnIndexOrThrow(_cursor, "original");
      final int _cursorIndexOfDestination = CursorUtil.getColumnIndexOrThrow(_cursor, "destination");
      final int _cursorIndexOfStart = CursorUtil.getColumnIndexOrThrow(_cursor, "start");
      final int _cursorIndexOfFinish = CursorUtil.getColumnIndexOrThrow(_cursor, "finish");
      final int _cursorIndexOfEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "event");
      final int _cursorIndexOfUser = CursorUtil.getColumnIndexOrThrow(_cursor, "user");
      final int _cursorIndexOfFingerprint = CursorUtil.getColumnIndexOrThrow(_cursor, "fingerprint");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "entity_type");
      final int _cursorIndexOfNotificationId = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationId");
      final List<AnalyticTimingEntity> _result = new ArrayList<AnalyticTimingEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        // Nullable columns are checked with isNull first, because getLong and getInt return 0 for
        // NULL. Without the check, a missing event would come back as 0 instead of null.
        final String _tmpOriginal = _cursor.isNull(_cursorIndexOfOriginal) ? null : _cursor.getString(_cursorIndexOfOriginal);
        final String _tmpDestination = _cursor.isNull(_cursorIndexOfDestination) ? null : _cursor.getString(_cursorIndexOfDestination);
        final long _tmpStart = _cursor.getLong(_cursorIndexOfStart);
        final long _tmpFinish = _cursor.getLong(_cursorIndexOfFinish);
        final Long _tmpEvent = _cursor.isNull(_cursorIndexOfEvent) ? null : _cursor.getLong(_cursorIndexOfEvent);
        final Long _tmpUser = _cursor.isNull(_cursorIndexOfUser) ? null : _cursor.getLong(_cursorIndexOfUser);
        final String _tmpFingerprint = _cursor.getString(_cursorIndexOfFingerprint);
        final TimingEntityType _tmpType = __analyticConverters.toTimingType(_cursor.isNull(_cursorIndexOfType) ? null : _cursor.getString(_cursorIndexOfType));
        final Integer _tmpNotificationId = _cursor.isNull(_cursorIndexOfNotificationId) ? null : _cursor.getInt(_cursorIndexOfNotificationId);
        _result.add(new AnalyticTimingEntity(_tmpUuid, _tmpOriginal, _tmpDestination, _tmpStart, _tmpFinish, _tmpEvent, _tmpUser, _tmpFingerprint, _tmpType, _tmpNotificationId));
      }
      return _result;
    } finally {
      // The cursor and the query object are released even when a row fails to convert.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * No provided type converter is needed here; the converter field above is created with new.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
