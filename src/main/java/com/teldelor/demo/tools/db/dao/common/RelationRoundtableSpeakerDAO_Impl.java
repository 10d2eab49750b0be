/*
 * Implements RelationRoundtableSpeakerDAO on a Room database for the relation_table_speaker table,
 * where each row pairs a roundtable id with a speaker id. Entity writes go through four adapters
 * built in the constructor: replace-insert, ignore-insert, pair delete and pair update. Deletes by
 * roundtable id or by session use either one of two shared compiled statements or an IN list
 * compiled for each call. The session deletes look up round_table and remove the links of every
 * roundtable whose session matches. Each write runs in its own transaction on __db, and getAll is
 * a Flow that is queried again after each change to relation_table_speaker.
 */
package com.teldelor.demo.tools.db.dao.common;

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

import com.teldelor.demo.tools.db.entity.common.RelationRoundtableSpeakerEntity;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

public final class RelationRoundtableSpeakerDAO_Impl extends RelationRoundtableSpeakerDAO {
  /**
   * The database that all adapters and statements bind to and that every transaction here runs on.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<RelationRoundtableSpeakerEntity> __insertionAdapterOfRelationRoundtableSpeakerEntity;

  private final EntityInsertionAdapter<RelationRoundtableSpeakerEntity> __insertionIgnoreAdapterOfRelationRoundtableSpeakerEntity;

  private final EntityDeletionOrUpdateAdapter<RelationRoundtableSpeakerEntity> __deletionAdapterOfRelationRoundtableSpeakerEntity;

  private final EntityDeletionOrUpdateAdapter<RelationRoundtableSpeakerEntity> __updateAdapterOfRelationRoundtableSpeakerEntity;

  /**
   * Shared statement behind delete(long). It removes every speaker link of one roundtable.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  /**
   * Shared statement behind deleteBySession(long). It is reused between calls through acquire and
   * release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteBySession;

  public RelationRoundtableSpeakerDAO_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRelationRoundtableSpeakerEntity = new EntityInsertionAdapter<RelationRoundtableSpeakerEntity>(__db) {
      @Override
      public String createQuery() {
        // With REPLACE, an existing row with the same key is deleted and this one written in its
        // place, so inserting the same link again does not throw.
        return "INSERT OR REPLACE INTO `relation_table_speaker` (`roundtable`,`speaker`) VALUES (?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final RelationRoundtableSpeakerEntity entity) {
        // Slot 1 takes the roundtable id and slot 2 the speaker id, matching the column order in
        // the SQL above.
        statement.bindLong(1, entity.getRoundtable());
        statement.bindLong(2, entity.getSpeaker());
      }
    };
    this.__insertionIgnoreAdapterOfRelationRoundtableSpeakerEntity = new EntityInsertionAdapter<RelationRoundtableSpeakerEntity>(__db) {
      @Override
      public String createQuery() {
        // With IGNORE, a conflicting link is skipped silently. The caller sees the skip only as a
        // -1 id.
        return "INSERT OR IGNORE INTO `relation_table_speaker` (`roundtable`,`speaker`) VALUES (?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final RelationRoundtableSpeakerEntity entity) {
        statement.bindLong(1, entity.getRoundtable());
        statement.bindLong(2, entity.getSpeaker());
      }
    };
    this.__deletionAdapterOfRelationRoundtableSpeakerEntity = new EntityDeletionOrUpdateAdapter<RelationRoundtableSpeakerEntity>(__db) {
      @Override
      public String createQuery() {
        // The key columns appear in speaker, roundtable order. So bind fills slot 1 from
        // getSpeaker and slot 2 from getRoundtable, the reverse of the insert order.
        return "DELETE FROM `relation_table_speaker` WHERE `speaker` = ? AND `roundtable` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final RelationRoundtableSpeakerEntity entity) {
        statement.bindLong(1, entity.getSpeaker());
        statement.bindLong(2, entity.getRoundtable());
      }
    };
    this.__updateAdapterOfRelationRoundtableSpeakerEntity = new EntityDeletionOrUpdateAdapter<RelationRoundtableSpeakerEntity>(__db) {
      @Override
      public String createQuery() {
        // Slots 1-2 set roundtable and speaker, and slots 3-4 locate the row in speaker,
        // roundtable order. All four come from the same entity, so the located row keeps its
        // values. ABORT throws on a constraint conflict.
        return "UPDATE OR ABORT `relation_table_speaker` SET `roundtable` = ?,`speaker` = ? WHERE `speaker` = ? AND `roundtable` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final RelationRoundtableSpeakerEntity entity) {
        statement.bindLong(1, entity.getRoundtable());
        statement.bindLong(2, entity.getSpeaker());
        statement.bindLong(3, entity.getSpeaker());
        statement.bindLong(4, entity.getRoundtable());
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM relation_table_speaker WHERE roundtable=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteBySession = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The subquery picks the round_table ids whose session equals the argument. For example,
        // with session 7, every link whose roundtable belongs to session 7 is deleted, whatever
        // its speaker.
        final String _query = "DELETE FROM relation_table_speaker WHERE roundtable IN (SELECT id FROM round_table WHERE session=?)";
        return _query;
      }
    };
  }

  /**
   * Returns an empty list because this DAO declares no type converters.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * The placeholder count follows the list. For example, ids [4, 9] give IN (?,?), with 4 bound at
   * index 1 and 9 at index 2. An empty list gives IN (), which matches no rows.
   */
  @Override
  public void deleteById(final List<Long> roundtable) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM relation_table_speaker WHERE roundtable IN (");
    final int _inputSize = roundtable.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Compiled for this call alone, because its SQL text varies with the list size. It is closed
    // rather than released.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (Long _item : roundtable) {
      // A null id binds NULL, which IN never matches, so that element removes nothing.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    // Binding is finished before the transaction opens. Success is marked only after
    // executeUpdateDelete returns, so any exception rolls back.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // An error while closing is ignored so that it cannot mask the result of the delete.
      try {
        _stmt.close();
      } catch (IOException ignored) {
      }
    }
  }

  @Override
  public void deleteBySession(final long session) {
    // Throws if called inside a suspending Room transaction, because this write blocks the calling
    // thread.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBySession.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, session);
    // release in the finally below returns the shared statement even if the delete throws. Without
    // it, later calls could not reuse the statement.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteBySession.release(_stmt);
    }
  }

  @Override
  public Flow<List<RelationRoundtableSpeakerEntity>> getAll() {
    final String _sql = "SELECT * FROM relation_table_speaker";
    // The query has no arguments. The pooled query is held for the Flow's lifetime and returned in
    // finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room watches relation_table_speaker and calls call again after each change to it, emitting a
    // fresh list. false means the read is not wrapped in a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"relation_table_speaker"}, new Callable<List<RelationRoundtableSpeakerEntity>>() {
      @Override
      public List<RelationRoundtableSpeakerEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are resolved by name on each emission and throw if a column is absent.
          final int _cursorIndexOfRoundtable = CursorUtil.getColumnIndexOrThrow(_cursor, "roundtable");
          final int _cursorIndexOfSpeaker = CursorUtil.getColumnIndexOrThrow(_cursor, "speaker");
          // Sized from the cursor's row count. An empty table gives an empty list.
          final List<RelationRoundtableSpeakerEntity> _result = new ArrayList<RelationRoundtableSpeakerEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final long _item_roundtable;
            _item_roundtable = _cursor.getLong(_cursorIndexOfRoundtable);
            final long _item_speaker;
            _item_speaker = _cursor.getLong(_cursorIndexOfSpeaker);
            final RelationRoundtableSpeakerEntity _item = new RelationRoundtableSpeakerEntity(_item_roundtable,_item_speaker);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query is returned only when this callable is garbage-collected, because every
      // re-run of the Flow uses it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public void delete(final RelationRoundtableSpeakerEntity relationTableSpeakerEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Removes only the exact roundtable/speaker pair. If the pair is not found, nothing is
      // deleted and no error is raised.
      __deletionAdapterOfRelationRoundtableSpeakerEntity.handle(relationTableSpeakerEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final RelationRoundtableSpeakerEntity... relationTableSpeakerEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All varargs links share this one transaction, so an exception undoes the ones already
      // written.
      __insertionAdapterOfRelationRoundtableSpeakerEntity.insert(relationTableSpeakerEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertIgnore(final RelationRoundtableSpeakerEntity relationTableSpeakerEntity) {
    __db.assertNotSuspendingTransaction();
    long _result;
    __db.beginTransaction();
    try {
      // Returns the new rowid, or -1 when a conflict caused the insert to be skipped.
      _result = __insertionIgnoreAdapterOfRelationRoundtableSpeakerEntity.insertAndReturnId(relationTableSpeakerEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
    return _result;
  }

  @Override
  public void update(final RelationRoundtableSpeakerEntity relationTableSpeakerEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfRelationRoundtableSpeakerEntity.handle(relationTableSpeakerEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Takes the same blocking path as update(entity), with its own transaction.
   */
  @Override
  public void updateSuspend(final RelationRoundtableSpeakerEntity relationTableSpeakerEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfRelationRoundtableSpeakerEntity.handle(relationTableSpeakerEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Wraps the parent class's upsert in a transaction, so everything it writes commits or rolls
   * back as one.
   */
  @Override
  public void upsert(final RelationRoundtableSpeakerEntity relationEntity) {
    __db.beginTransaction();
    try {
      super.upsert(relationEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void upsert(
      final List<? extends RelationRoundtableSpeakerEntity> relationTableSpeakerEntity) {
    __db.beginTransaction();
    try {
      // The list overload runs the parent's list upsert under the same single transaction.
      super.upsert(relationTableSpeakerEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(
      final List<? extends RelationRoundtableSpeakerEntity> relationTableSpeakerEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple issues one pair delete for each element, inside this one transaction.
      __deletionAdapterOfRelationRoundtableSpeakerEntity.handleMultiple(relationTableSpeakerEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(
      final List<? extends RelationRoundtableSpeakerEntity> relationTableSpeakerEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfRelationRoundtableSpeakerEntity.insert(relationTableSpeakerEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertIgnore(
      final List<? extends RelationRoundtableSpeakerEntity> relationTableSpeakerEntity) {
    __db.assertNotSuspendingTransaction();
    List<Long> _result;
    __db.beginTransaction();
    try {
      // Returns one id for each element, in input order, with -1 for each element skipped by a
      // conflict.
      _result = __insertionIgnoreAdapterOfRelationRoundtableSpeakerEntity.insertAndReturnIdsList(relationTableSpeakerEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
    return _result;
  }

  @Override
  public void update(
      final List<? extends RelationRoundtableSpeakerEntity> relationTableSpeakerEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every element is updated by its own speaker/roundtable pair, inside one transaction.
      __updateAdapterOfRelationRoundtableSpeakerEntity.handleMultiple(relationTableSpeakerEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateSuspend(
      final List<? extends RelationRoundtableSpeakerEntity> relationTableSpeakerEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfRelationRoundtableSpeakerEntity.handleMultiple(relationTableSpeakerEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteBySession(final List<Long> session) {
    __db.assertNotSuspendingTransaction();
    // The IN list sits inside a subquery on round_table. For example, sessions [1, 2] give session
    // IN (?,?), and the closing "))" ends both the inner list and the subquery.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM relation_table_speaker WHERE roundtable IN (SELECT id FROM round_table WHERE session IN (");
    final int _inputSize = session.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append("))");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (Long _item : session) {
      // A null session binds NULL, which never matches in IN, so it contributes no roundtables.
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
      // An error while closing is swallowed so that it cannot replace the result of the delete.
      try {
        _stmt.close();
      } catch (IOException ignored) {
      }
    }
  }

  /**
   * Removes every link of one roundtable through the shared statement. delete(entity), by
   * contrast, removes one pair.
   */
  @Override
  public void delete(final long id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    // The id is bound at index 1, the only placeholder in the shared statement.
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }
}
