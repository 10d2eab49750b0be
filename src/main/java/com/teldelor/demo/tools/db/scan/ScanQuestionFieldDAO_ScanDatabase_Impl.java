/*
 * Stores and reads rows of the user_scan_question_field table, each holding a parent id, an
 * optional scan id, a name, a value and an id. The constructor builds four statement adapters and
 * one shared delete-by-scan statement once. Every write opens a transaction on the shared
 * database, runs its statement, marks the transaction successful and ends it in a finally block,
 * so a statement that throws leaves nothing committed. Reads map cursor columns by name into new
 * entity objects, either once on the calling thread or repeatedly through a Flow that re-queries
 * when the table changes.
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

/**
 * Implements the abstract DAO's operations against a RoomDatabase the caller passes in; the
 * adapters and the shared statement stay bound to that database for the object's lifetime.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ScanQuestionFieldDAO_ScanDatabase_Impl extends ScanQuestionFieldDAO {
  // Database that every method opens transactions on and compiles statements against.
  private final RoomDatabase __db;

  // Backs both insert overloads: a row that conflicts with an existing one replaces it.
  private final EntityInsertionAdapter<UserScanQuestionFieldEntity> __insertionAdapterOfUserScanQuestionFieldEntity;

  // Backs both insertIgnore overloads: a conflicting row is skipped rather than replacing the
  // existing one or failing.
  private final EntityInsertionAdapter<UserScanQuestionFieldEntity> __insertionAdapterOfUserScanQuestionFieldEntity_1;

  // Deletes by id alone; the other fields of the passed entity play no part.
  private final EntityDeletionOrUpdateAdapter<UserScanQuestionFieldEntity> __deletionAdapterOfUserScanQuestionFieldEntity;

  private final EntityDeletionOrUpdateAdapter<UserScanQuestionFieldEntity> __updateAdapterOfUserScanQuestionFieldEntity;

  // Single compiled statement reused by deleteByScan(long); it must be acquired and released
  // around each use.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByScan;

  public ScanQuestionFieldDAO_ScanDatabase_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserScanQuestionFieldEntity = new EntityInsertionAdapter<UserScanQuestionFieldEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so an entity built with id 0 is written without
        // an explicit id, while any other id is written as given; for example, id 0 is stored as
        // NULL and id 7 as 7.
        return "INSERT OR REPLACE INTO `user_scan_question_field` (`parent_id`,`scan_id`,`name`,`value`,`id`) VALUES (?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, UserScanQuestionFieldEntity entity) {
        // Placeholders follow the column list: 1 parent_id, 2 scan_id, 3 name, 4 value, 5 id. The
        // three nullable getters bind NULL explicitly because bindLong and bindString take
        // non-null values.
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
    this.__insertionAdapterOfUserScanQuestionFieldEntity_1 = new EntityInsertionAdapter<UserScanQuestionFieldEntity>(__db) {
      @Override
      public String createQuery() {
        // Same columns and binding as the REPLACE adapter; only the conflict clause differs.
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
        // The entity's id is bound both as the new id and as the WHERE key, so a row is matched by
        // the id the entity already has, and an id that matches no row updates nothing. OR ABORT
        // makes a constraint failure throw, and the caller's transaction then rolls back.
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
        statement.bindLong(6, entity.getId());
      }
    };
    this.__preparedStmtOfDeleteByScan = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches scan_id with =, so rows whose scan_id is NULL are never removed by this
        // statement.
        final String _query = "DELETE FROM user_scan_question_field WHERE scan_id=?";
        return _query;
      }
    };
  }

  // Empty because every column maps to a long, Long or String, and none of these needs a type
  // converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final UserScanQuestionFieldEntity... values) {
    // Throws when the thread carries a suspending transaction's context without being inside that
    // transaction, before any blocking work begins.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserScanQuestionFieldEntity.insert(values);
      // Marked successful only after every value is inserted; if the adapter throws,
      // endTransaction rolls back the whole batch.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertIgnore(final UserScanQuestionFieldEntity value) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new row id, or -1 when a conflict caused the row to be skipped.
      long _result = __insertionAdapterOfUserScanQuestionFieldEntity_1.insertAndReturnId(value);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final UserScanQuestionFieldEntity value) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the delete once for this entity; an id with no matching row deletes nothing.
      __deletionAdapterOfUserScanQuestionFieldEntity.handle(value);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final UserScanQuestionFieldEntity value) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfUserScanQuestionFieldEntity.handle(value);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateSuspend(final UserScanQuestionFieldEntity value) {
    // Runs exactly like update: it blocks the calling thread and uses the same statement.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfUserScanQuestionFieldEntity.handle(value);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void upsert(final UserScanQuestionFieldEntity value) {
    // Whatever statements the base class's upsert issues share this one transaction, so a partial
    // upsert is never committed. Unlike the other writes, no suspending-transaction check comes
    // first.
    __db.beginTransaction();
    try {
      super.upsert(value);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void upsert(final List<? extends UserScanQuestionFieldEntity> values) {
    // As with the single-value upsert, the whole list commits together or not at all.
    __db.beginTransaction();
    try {
      super.upsert(values);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<? extends UserScanQuestionFieldEntity> values) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Rows are inserted in list order, so with OR REPLACE a later entity that conflicts with an
      // earlier one from the same list replaces it.
      __insertionAdapterOfUserScanQuestionFieldEntity.insert(values);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertIgnore(final List<? extends UserScanQuestionFieldEntity> values) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Ids come back in input order, one per entity, with -1 at each position whose row was
      // ignored.
      List<Long> _result = __insertionAdapterOfUserScanQuestionFieldEntity_1.insertAndReturnIdsList(values);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final List<? extends UserScanQuestionFieldEntity> values) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each entity's delete runs inside this transaction; if any one fails, the deletes already
      // made for the list are undone.
      __deletionAdapterOfUserScanQuestionFieldEntity.handleMultiple(values);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final List<? extends UserScanQuestionFieldEntity> values) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The update runs once per entity; an abort on any one rolls back the updates made before
      // it.
      __updateAdapterOfUserScanQuestionFieldEntity.handleMultiple(values);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateSuspend(final List<? extends UserScanQuestionFieldEntity> values) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfUserScanQuestionFieldEntity.handleMultiple(values);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Flow<List<UserScanQuestionFieldEntity>> getAll() {
    final String _sql = "SELECT * FROM user_scan_question_field";
    // Acquired once and reused on every run of the query, so it cannot be released after the first
    // result.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The Flow runs the Callable again each time user_scan_question_field changes; false means the
    // query is not wrapped in its own transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"user_scan_question_field"}, new Callable<List<UserScanQuestionFieldEntity>>() {
      @Override
      public List<UserScanQuestionFieldEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name because SELECT * gives no column order in code;
          // getColumnIndexOrThrow fails at once if a column is missing.
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
          final int _cursorIndexOfScanId = CursorUtil.getColumnIndexOrThrow(_cursor, "scan_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          // Sized from the row count; an empty table yields an empty list, not null.
          final List<UserScanQuestionFieldEntity> _result = new ArrayList<UserScanQuestionFieldEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final UserScanQuestionFieldEntity _item;
            final long _tmpParentId;
            // parent_id and id are read as primitives, while scan_id, name and value keep NULL as
            // null through the isNull checks.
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
            final String _tmp_value;
            if (_cursor.isNull(_cursorIndexOfValue)) {
              _tmp_value = null;
            } else {
              _tmp_value = _cursor.getString(_cursorIndexOfValue);
            }
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item = new UserScanQuestionFieldEntity(_tmpParentId,_tmpScanId,_tmpName,_tmp_value,_tmpId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement returns to the pool only when the Callable itself is collected, because
        // until then the Flow may run it again.
        _statement.release();
      }
    });
  }

  @Override
  public List<UserScanQuestionFieldEntity> getByScan(final long id) {
    // One-shot blocking read of the rows for one scan; rows with a NULL scan_id never match.
    final String _sql = "SELECT * FROM user_scan_question_field WHERE scan_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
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
        final String _tmp_value;
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _tmp_value = null;
        } else {
          _tmp_value = _cursor.getString(_cursorIndexOfValue);
        }
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item = new UserScanQuestionFieldEntity(_tmpParentId,_tmpScanId,_tmpName,_tmp_value,_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the statement is released, and both steps run even when
      // reading throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteByScan(final long id) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is bound before the transaction begins; the release in the finally
    // block returns it for the next caller.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByScan.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      // Removes every row with that scan_id; a scan with no rows deletes nothing and raises no
      // error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByScan.release(_stmt);
    }
  }

  @Override
  public void deleteByScan(final List<Long> ids) {
    __db.assertNotSuspendingTransaction();
    // The number of placeholders depends on the list size, so the SQL is built and compiled on
    // each call instead of using a shared statement. For example, three ids give DELETE … WHERE
    // scan_id IN (?,?,?), and an empty list gives IN (), which SQLite treats as matching nothing.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM user_scan_question_field WHERE scan_id IN (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (Long _item : ids) {
      // A null entry binds NULL, which matches no row because scan_id IN (NULL) is never true.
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
      // The per-call statement is closed after the transaction ends; an IOException from close is
      // swallowed, so it cannot replace an exception thrown by the delete itself.
      try {
        _stmt.close();
      } catch (IOException ignored) {
      }
    }
  }
}
