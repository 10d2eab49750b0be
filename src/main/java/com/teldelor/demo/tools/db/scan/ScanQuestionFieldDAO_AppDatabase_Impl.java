/*
 * Stores and reads answer fields in `user_scan_question_field`, each with a `parent_id`, an
 * optional `scan_id`, an optional `name` and `value`, and an `id` key. The constructor builds
 * insert adapters, one replacing and one ignoring conflicts, plus delete-by-id and update-by-id
 * adapters and a shared delete-by-scan statement. Each write method wraps its adapter or statement
 * in a database transaction so a failure rolls back the whole call. Reads either stream the whole
 * table as a `Flow` that refreshes on every table change, or return one scan's fields in a
 * blocking call. The list form of `deleteByScan` builds its SQL at call time, because the number
 * of placeholders depends on the input size.
 */
package com.teldelor.demo.tools.db.scan;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

public final class ScanQuestionFieldDAO_AppDatabase_Impl extends ScanQuestionFieldDAO {
  private final RoomDatabase __db;

  /**
   * Adapter behind `insert`: a row whose key already exists is replaced by the new one.
   */
  private final EntityInsertionAdapter<UserScanQuestionFieldEntity> __insertionAdapterOfUserScanQuestionFieldEntity;

  /**
   * Adapter behind `insertIgnore`: a conflicting row is left as it is and reported as -1.
   */
  private final EntityInsertionAdapter<UserScanQuestionFieldEntity> __insertionAdapterOfUserScanQuestionFieldEntity_1;

  private final EntityDeletionOrUpdateAdapter<UserScanQuestionFieldEntity> __deletionAdapterOfUserScanQuestionFieldEntity;

  private final EntityDeletionOrUpdateAdapter<UserScanQuestionFieldEntity> __updateAdapterOfUserScanQuestionFieldEntity;

  /**
   * Reused by the single-id `deleteByScan`; acquire and release must be paired.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByScan;

  public ScanQuestionFieldDAO_AppDatabase_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserScanQuestionFieldEntity = new EntityInsertionAdapter<UserScanQuestionFieldEntity>(__db) {
      @Override
      public String createQuery() {
        // `nullif(?, 0)` sends an `id` of 0 as NULL. With an integer primary key, SQLite then
        // picks the key itself, for example the next one after an existing largest key of 7 is
        // typically 8.
        return "INSERT OR REPLACE INTO `user_scan_question_field` (`parent_id`,`scan_id`,`name`,`value`,`id`) VALUES (?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, UserScanQuestionFieldEntity entity) {
        statement.bindLong(1, entity.getParentId());
        // Nullable fields take `bindNull` explicitly, since `bindLong` and `bindString` cannot
        // carry a Java null.
        if (entity.getScanId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getScanId());
        }
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getName());
        }
        if (entity.get_value() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.get_value());
        }
        // The raw id is bound here; turning 0 into NULL happens in the SQL, not in Java.
        statement.bindLong(5, entity.getId());
      }
    };
    this.__insertionAdapterOfUserScanQuestionFieldEntity_1 = new EntityInsertionAdapter<UserScanQuestionFieldEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `user_scan_question_field` (`parent_id`,`scan_id`,`name`,`value`,`id`) VALUES (?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, UserScanQuestionFieldEntity entity) {
        statement.bindLong(1, entity.getParentId());
        if (entity.getScanId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getScanId());
        }
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getName());
        }
        if (entity.get_value() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.get_value());
        }
        statement.bindLong(5, entity.getId());
      }
    };
    this.__deletionAdapterOfUserScanQuestionFieldEntity = new EntityDeletionOrUpdateAdapter<UserScanQuestionFieldEntity>(__db) {
      @Override
      public String createQuery() {
        // Deletes by `id` alone; the other fields of the passed entity play no part in the match.
        return "DELETE FROM `user_scan_question_field` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, UserScanQuestionFieldEntity entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.__updateAdapterOfUserScanQuestionFieldEntity = new EntityDeletionOrUpdateAdapter<UserScanQuestionFieldEntity>(__db) {
      @Override
      public String createQuery() {
        // Every column is overwritten from the entity, and null fields write NULL. `id` is set to
        // the value it is matched on, so the key itself does not change.
        return "UPDATE OR ABORT `user_scan_question_field` SET `parent_id` = ?,`scan_id` = ?,`name` = ?,`value` = ?,`id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, UserScanQuestionFieldEntity entity) {
        statement.bindLong(1, entity.getParentId());
        if (entity.getScanId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getScanId());
        }
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getName());
        }
        if (entity.get_value() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.get_value());
        }
        statement.bindLong(5, entity.getId());
        // Parameter 6 is the WHERE key, bound after the five SET values.
        statement.bindLong(6, entity.getId());
      }
    };
    this.__preparedStmtOfDeleteByScan = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Rows with a NULL `scan_id` never match, since `=` against NULL is never true in SQL.
        return "DELETE FROM user_scan_question_field WHERE scan_id=?";
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void deleteByScan(long scanId) {
    // Keeps this blocking delete out of a coroutine-based transaction.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByScan.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, scanId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Returns the shared statement for reuse even when the delete throws.
      __preparedStmtOfDeleteByScan.release(_stmt);
    }
  }

  @Override
  public Flow<List<UserScanQuestionFieldEntity>> getAll() {
    final String _sql = "SELECT * FROM user_scan_question_field";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The flow re-runs `call` and emits a fresh list each time Room sees a change to this table.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"user_scan_question_field"}, new Callable<List<UserScanQuestionFieldEntity>>() {
      @Override
      public List<UserScanQuestionFieldEntity> call() throws Exception {
        // Columns are looked up by name, so the read does not depend on the table's column order.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
          final int _cursorIndexOfScanId = CursorUtil.getColumnIndexOrThrow(_cursor, "scan_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final List<UserScanQuestionFieldEntity> _result = new ArrayList<UserScanQuestionFieldEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final UserScanQuestionFieldEntity _item;
            final long _tmpParentId;
            _tmpParentId = _cursor.getLong(_cursorIndexOfParentId);
            final Long _tmpScanId;
            // Each nullable column is checked with `isNull` so a NULL comes back as Java null and
            // not as 0 or an empty value.
            if (_cursor.isNull(_cursorIndexOfScanId)) {
              _tmpScanId = null;
            } else {
              _tmpScanId = _cursor.getLong(_cursorIndexOfScanId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpValue;
            if (_cursor.isNull(_cursorIndexOfValue)) {
              _tmpValue = null;
            } else {
              _tmpValue = _cursor.getString(_cursorIndexOfValue);
            }
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            // Constructor arguments follow the column reads above: parent id, scan id, name,
            // value, id.
            _item = new UserScanQuestionFieldEntity(_tmpParentId,_tmpScanId,_tmpName,_tmpValue,_tmpId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query is reused across every emission and is freed only when the callable is
        // garbage collected.
        _statement.release();
      }
    });
  }

  @Override
  public List<UserScanQuestionFieldEntity> getByScan(long scanId) {
    // As with the delete, fields whose `scan_id` is NULL never appear in this result.
    final String _sql = "SELECT * FROM user_scan_question_field WHERE scan_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, scanId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
      final int _cursorIndexOfScanId = CursorUtil.getColumnIndexOrThrow(_cursor, "scan_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      // An unknown scan id gives an empty list.
      final List<UserScanQuestionFieldEntity> _result = new ArrayList<UserScanQuestionFieldEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final UserScanQuestionFieldEntity _item;
        final long _tmpParentId;
        _tmpParentId = _cursor.getLong(_cursorIndexOfParentId);
        final Long _tmpScanId;
        if (_cursor.isNull(_cursorIndexOfScanId)) {
          _tmpScanId = null;
        } else {
          _tmpScanId = _cursor.getLong(_cursorIndexOfScanId);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpValue;
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getString(_cursorIndexOfValue);
        }
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item = new UserScanQuestionFieldEntity(_tmpParentId,_tmpScanId,_tmpName,_tmpValue,_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Released after the cursor is closed, because the cursor reads through this query.
      _statement.release();
    }
  }

  @Override
  public void delete(UserScanQuestionFieldEntity field) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfUserScanQuestionFieldEntity.handle(field);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(UserScanQuestionFieldEntity... fields) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Replacing by key means a field sent with an existing `id` fully replaces the stored row.
      __insertionAdapterOfUserScanQuestionFieldEntity.insert(fields);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertIgnore(UserScanQuestionFieldEntity field) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Yields the new row id, or -1 when a conflict caused the row to be ignored.
      long _result = __insertionAdapterOfUserScanQuestionFieldEntity_1.insertAndReturnId(field);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(UserScanQuestionFieldEntity field) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfUserScanQuestionFieldEntity.handle(field);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateSuspend(UserScanQuestionFieldEntity t) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfUserScanQuestionFieldEntity.handle(t);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void upsert(UserScanQuestionFieldEntity field) {
    // No suspending-transaction check here; the transaction groups every statement the superclass
    // runs for one upsert.
    __db.beginTransaction();
    try {
      super.upsert(field);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void upsert(List<? extends UserScanQuestionFieldEntity> fields) {
    __db.beginTransaction();
    try {
      super.upsert(fields);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(List<? extends UserScanQuestionFieldEntity> t) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each element is deleted by its `id` in turn, all inside this one transaction.
      __deletionAdapterOfUserScanQuestionFieldEntity.handleMultiple(t);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(List<? extends UserScanQuestionFieldEntity> t) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserScanQuestionFieldEntity.insert(t);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertIgnore(List<? extends UserScanQuestionFieldEntity> t) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Ids come back in input order, with -1 for each ignored element.
      List<Long> _result = __insertionAdapterOfUserScanQuestionFieldEntity_1.insertAndReturnIdsList(t);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(List<? extends UserScanQuestionFieldEntity> t) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfUserScanQuestionFieldEntity.handleMultiple(t);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateSuspend(List<? extends UserScanQuestionFieldEntity> t) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfUserScanQuestionFieldEntity.handleMultiple(t);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByScan(List<Long> ids) {
    __db.assertNotSuspendingTransaction();
    // Built on every call because the placeholder count follows the list size; for example, three
    // ids give `IN (?,?,?)` bound at indexes 1 to 3. An empty list gives `IN ()`, which SQLite
    // accepts and matches no rows.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM user_scan_question_field WHERE scan_id IN (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Compiled directly, not taken from a pool, so this method must close it itself.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (Long _item : ids) {
      // A null element is bound as NULL and matches no row.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement is closed after the transaction ends, and a failure while closing is
      // swallowed so it cannot hide the delete's own outcome.
      try {
        _stmt.close();
      } catch (IOException ignored) {
      }
    }
  }
}
