/*
 * Stores and reads rows of the meeting_available table, where deletes and updates match a row by
 * keyHash, time_from and time_to, and each row also carries a timestamp. Each write method opens
 * one database transaction, runs a prepared adapter or shared statement inside it, and commits
 * only when no exception was thrown. Shared statements are acquired before the transaction and
 * released in finally so they can be reused. The two read methods return Flows that re-run their
 * query whenever meeting_available changes. The upsert methods and update(keyHash, values) wrap
 * the parent class's logic in a transaction instead of issuing SQL here.
 */
package com.teldelor.demo.tools.db.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.teldelor.demo.tools.db.entity.MeetingAvailableTimeEntity;
import com.teldelor.demo.tools.db.entity.helpers.AvailableTime;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

public final class MeetingAvailableTimeDAO_Impl extends MeetingAvailableTimeDAO {
   private final RoomDatabase __db;
   /**
    * Insert with REPLACE: on a uniqueness conflict the stored row is removed and the new one
    * written. Both insert methods use it.
    */
   private final EntityInsertionAdapter<MeetingAvailableTimeEntity> __insertionAdapterOfMeetingAvailableTimeEntity;
   /**
    * Insert with IGNORE: on a uniqueness conflict the stored row is kept and the new one dropped.
    * Both insertIgnore methods use it.
    */
   private final EntityInsertionAdapter<MeetingAvailableTimeEntity> __insertionAdapterOfMeetingAvailableTimeEntity_1;
   /**
    * Deletes and updates locate rows by keyHash, time_from and time_to only; timestamp is never
    * part of the match.
    */
   private final EntityDeletionOrUpdateAdapter<MeetingAvailableTimeEntity> __deletionAdapterOfMeetingAvailableTimeEntity;
   private final EntityDeletionOrUpdateAdapter<MeetingAvailableTimeEntity> __updateAdapterOfMeetingAvailableTimeEntity;
   /**
    * Reusable statements for the parameterised bulk deletes; each must be released after use so
    * that the next caller can acquire it.
    */
   private final SharedSQLiteStatement __preparedStmtOfDelete;
   private final SharedSQLiteStatement __preparedStmtOfClean;
   private final SharedSQLiteStatement __preparedStmtOfDeleteOldValues;

   /**
    * All adapters and statements are built here once and bound per call, so none of them depend on
    * call arguments.
    */
   public MeetingAvailableTimeDAO_Impl(RoomDatabase __db) {
      this.__db = __db;
      this.__insertionAdapterOfMeetingAvailableTimeEntity = new EntityInsertionAdapter<MeetingAvailableTimeEntity>(__db) {
         @Override
         public String createQuery() {
            return "INSERT OR REPLACE INTO `meeting_available` (`keyHash`,`time_from`,`time_to`,`timestamp`) VALUES (?,?,?,?)";
         }

         @Override
         public void bind(SupportSQLiteStatement statement, MeetingAvailableTimeEntity entity) {
            statement.bindLong(1, entity.getKeyHash());
            statement.bindLong(2, entity.getTimeFrom());
            statement.bindLong(3, entity.getTimeTo());
            statement.bindLong(4, entity.getTimestamp());
         }
      };
      this.__insertionAdapterOfMeetingAvailableTimeEntity_1 = new EntityInsertionAdapter<MeetingAvailableTimeEntity>(__db) {
         @Override
         public String createQuery() {
            return "INSERT OR IGNORE INTO `meeting_available` (`keyHash`,`time_from`,`time_to`,`timestamp`) VALUES (?,?,?,?)";
         }

         @Override
         public void bind(SupportSQLiteStatement statement, MeetingAvailableTimeEntity entity) {
            statement.bindLong(1, entity.getKeyHash());
            statement.bindLong(2, entity.getTimeFrom());
            statement.bindLong(3, entity.getTimeTo());
            statement.bindLong(4, entity.getTimestamp());
         }
      };
      this.__deletionAdapterOfMeetingAvailableTimeEntity = new EntityDeletionOrUpdateAdapter<MeetingAvailableTimeEntity>(__db) {
         @Override
         public String createQuery() {
            return "DELETE FROM `meeting_available` WHERE `keyHash` = ? AND `time_from` = ? AND `time_to` = ?";
         }

         @Override
         public void bind(SupportSQLiteStatement statement, MeetingAvailableTimeEntity entity) {
            statement.bindLong(1, entity.getKeyHash());
            statement.bindLong(2, entity.getTimeFrom());
            statement.bindLong(3, entity.getTimeTo());
         }
      };
      this.__updateAdapterOfMeetingAvailableTimeEntity = new EntityDeletionOrUpdateAdapter<MeetingAvailableTimeEntity>(__db) {
         @Override
         public String createQuery() {
            // Parameters 5 to 7 repeat the entity's own key values, so the key columns are
            // rewritten unchanged and timestamp is the only column that can change. If no row has
            // that key, nothing changes and no error is raised.
            return "UPDATE OR ABORT `meeting_available` SET `keyHash` = ?,`time_from` = ?,`time_to` = ?,`timestamp` = ? WHERE `keyHash` = ? AND `time_from` = ? AND `time_to` = ?";
         }

         @Override
         public void bind(SupportSQLiteStatement statement, MeetingAvailableTimeEntity entity) {
            statement.bindLong(1, entity.getKeyHash());
            statement.bindLong(2, entity.getTimeFrom());
            statement.bindLong(3, entity.getTimeTo());
            statement.bindLong(4, entity.getTimestamp());
            statement.bindLong(5, entity.getKeyHash());
            statement.bindLong(6, entity.getTimeFrom());
            statement.bindLong(7, entity.getTimeTo());
         }
      };
      this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
         @Override
         public String createQuery() {
            String _query = "DELETE FROM meeting_available WHERE keyHash=?";
            return _query;
         }
      };
      this.__preparedStmtOfClean = new SharedSQLiteStatement(__db) {
         @Override
         public String createQuery() {
            String _query = "DELETE FROM meeting_available";
            return _query;
         }
      };
      this.__preparedStmtOfDeleteOldValues = new SharedSQLiteStatement(__db) {
         @Override
         public String createQuery() {
            // LIMIT -1 OFFSET n selects everything after the first n rows. A row is deleted if
            // either test picks it. With rowDepth 100 and 150 rows, the 50 lowest rowids go. Equal
            // timestamps are removed together: with timestamps 50, 40, 40, 30 and timeDepth 2, the
            // subquery yields 30, so the rows with 50 and 40 stay. A depth of 0 empties the
            // table.
            String _query = "DELETE FROM meeting_available WHERE rowid IN (SELECT rowid FROM meeting_available ORDER BY rowid DESC LIMIT -1 OFFSET ?) OR timestamp IN (SELECT DISTINCT timestamp FROM meeting_available ORDER BY timestamp DESC LIMIT -1 OFFSET ?)";
            return _query;
         }
      };
   }

   /**
    * Every column is a plain integer read with getInt or getLong, so no type converters are
    * needed.
    */
   public static List<Class<?>> getRequiredConverters() {
      return Collections.emptyList();
   }

   @Override
   public void clean() {
      // Rejects a call made from a coroutine context tied to a suspending transaction that this
      // thread does not hold.
      this.__db.assertNotSuspendingTransaction();
      SupportSQLiteStatement _stmt = this.__preparedStmtOfClean.acquire();
      this.__db.beginTransaction();

      try {
         // If the delete throws, setTransactionSuccessful is skipped and endTransaction rolls the
         // change back, leaving the table as it was.
         _stmt.executeUpdateDelete();
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
         this.__preparedStmtOfClean.release(_stmt);
      }

   }

   @Override
   public void deleteOldValues(int rowDepth, int timeDepth) {
      this.__db.assertNotSuspendingTransaction();
      SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteOldValues.acquire();
      // rowDepth feeds the first OFFSET and timeDepth the second. SQLite treats a negative OFFSET
      // like 0, so a negative depth also deletes every row.
      _stmt.bindLong(1, rowDepth);
      _stmt.bindLong(2, timeDepth);
      this.__db.beginTransaction();

      try {
         _stmt.executeUpdateDelete();
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
         this.__preparedStmtOfDeleteOldValues.release(_stmt);
      }

   }

   @Override
   public Flow<List<MeetingAvailableTimeEntity>> getAll() {
      final String _sql = "SELECT * FROM meeting_available";
      // The query object stays alive as long as the Flow because the callable re-runs it on every
      // change. It is released in finalize once the callable is collected.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
      // False runs each query outside a transaction. The table list tells the Flow which
      // invalidations trigger a new emission.
      return CoroutinesRoom.createFlow(this.__db, false, new String[]{"meeting_available"}, new Callable<List<MeetingAvailableTimeEntity>>() {
         @Override
         public List<MeetingAvailableTimeEntity> call() throws Exception {
            Cursor _cursor = DBUtil.query(MeetingAvailableTimeDAO_Impl.this.__db, _statement, false, null);

            List<MeetingAvailableTimeEntity> _result;
            try {
               // Column indexes are looked up once by name, so the column order of SELECT * does
               // not matter.
               int _cursorIndexOfKeyHash = CursorUtil.getColumnIndexOrThrow(_cursor, "keyHash");
               int _cursorIndexOfTimeFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "time_from");
               int _cursorIndexOfTimeTo = CursorUtil.getColumnIndexOrThrow(_cursor, "time_to");
               int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
               // getCount presizes the list, and an empty table yields an empty list rather than
               // null.
               _result = new ArrayList<>(_cursor.getCount());

               while(_cursor.moveToNext()) {
                  int _tmpKeyHash = _cursor.getInt(_cursorIndexOfKeyHash);
                  long _tmpTimeFrom = _cursor.getLong(_cursorIndexOfTimeFrom);
                  long _tmpTimeTo = _cursor.getLong(_cursorIndexOfTimeTo);
                  long _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                  MeetingAvailableTimeEntity _item = new MeetingAvailableTimeEntity(_tmpKeyHash, _tmpTimeFrom, _tmpTimeTo, _tmpTimestamp);
                  _result.add(_item);
               }
            } finally {
               _cursor.close();
            }

            return _result;
         }

         @Override
         protected void finalize() {
            _statement.release();
         }
      });
   }

   @Override
   public Flow<List<AvailableTime>> getFor(int keyHash) {
      final String _sql = "SELECT time_from, time_to FROM meeting_available WHERE keyHash=?";
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
      // keyHash is bound once when the Flow is built, so every re-run filters on that same value.
      _statement.bindLong(1, keyHash);
      return CoroutinesRoom.createFlow(this.__db, false, new String[]{"meeting_available"}, new Callable<List<AvailableTime>>() {
         @Override
         public List<AvailableTime> call() throws Exception {
            Cursor _cursor = DBUtil.query(MeetingAvailableTimeDAO_Impl.this.__db, _statement, false, null);

            List<AvailableTime> _result;
            try {
               _result = new ArrayList<>(_cursor.getCount());

               while(_cursor.moveToNext()) {
                  // Positions 0 and 1 are fixed by the SELECT list order, time_from then time_to.
                  long _tmpTimeFrom = _cursor.getLong(0);
                  long _tmpTimeTo = _cursor.getLong(1);
                  AvailableTime _item = new AvailableTime(_tmpTimeFrom, _tmpTimeTo);
                  _result.add(_item);
               }
            } finally {
               _cursor.close();
            }

            return _result;
         }

         @Override
         protected void finalize() {
            _statement.release();
         }
      });
   }

   @Override
   public void delete(MeetingAvailableTimeEntity value) {
      this.__db.assertNotSuspendingTransaction();
      this.__db.beginTransaction();

      try {
         // The entity's timestamp is ignored: a row whose three key values match is removed, and
         // an entity that matches nothing deletes nothing.
         this.__deletionAdapterOfMeetingAvailableTimeEntity.handle(value);
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }

   }

   @Override
   public void insert(MeetingAvailableTimeEntity... value) {
      this.__db.assertNotSuspendingTransaction();
      this.__db.beginTransaction();

      try {
         // Every element is written with the REPLACE adapter in this one transaction, so a failure
         // part way through also rolls back the earlier elements.
         this.__insertionAdapterOfMeetingAvailableTimeEntity.insert(value);
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }

   }

   @Override
   public long insertIgnore(MeetingAvailableTimeEntity val) {
      this.__db.assertNotSuspendingTransaction();
      this.__db.beginTransaction();

      long _result;
      try {
         // Returns the new rowid, or -1 when a conflicting row caused the insert to be skipped.
         _result = this.__insertionAdapterOfMeetingAvailableTimeEntity_1.insertAndReturnId(val);
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }

      return _result;
   }

   @Override
   public void update(MeetingAvailableTimeEntity value) {
      this.__db.assertNotSuspendingTransaction();
      this.__db.beginTransaction();

      try {
         this.__updateAdapterOfMeetingAvailableTimeEntity.handle(value);
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }

   }

   @Override
   public void updateSuspend(MeetingAvailableTimeEntity value) {
      this.__db.assertNotSuspendingTransaction();
      this.__db.beginTransaction();

      try {
         // Same statement and transaction as update; it runs synchronously on the calling thread.
         this.__updateAdapterOfMeetingAvailableTimeEntity.handle(value);
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }

   }

   @Override
   public void upsert(MeetingAvailableTimeEntity val) {
      // This method skips the not-suspending check. The parent's upsert runs inside this
      // transaction, so all its writes commit or roll back together.
      this.__db.beginTransaction();

      try {
         super.upsert(val);
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }

   }

   @Override
   public void upsert(List<? extends MeetingAvailableTimeEntity> vararg) {
      this.__db.beginTransaction();

      try {
         super.upsert(vararg);
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }

   }

   @Override
   public void delete(List<? extends MeetingAvailableTimeEntity> values) {
      this.__db.assertNotSuspendingTransaction();
      this.__db.beginTransaction();

      try {
         // The one delete statement is bound and run once per element, and all those runs share
         // this transaction.
         this.__deletionAdapterOfMeetingAvailableTimeEntity.handleMultiple(values);
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }

   }

   @Override
   public void insert(List<? extends MeetingAvailableTimeEntity> values) {
      this.__db.assertNotSuspendingTransaction();
      this.__db.beginTransaction();

      try {
         this.__insertionAdapterOfMeetingAvailableTimeEntity.insert(values);
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }

   }

   @Override
   public List<Long> insertIgnore(List<? extends MeetingAvailableTimeEntity> values) {
      this.__db.assertNotSuspendingTransaction();
      this.__db.beginTransaction();

      List<Long> _result;
      try {
         // Returns one id per element in input order, with -1 for each element skipped by a
         // conflict.
         _result = this.__insertionAdapterOfMeetingAvailableTimeEntity_1.insertAndReturnIdsList(values);
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }

      return _result;
   }

   @Override
   public void update(List<? extends MeetingAvailableTimeEntity> values) {
      this.__db.assertNotSuspendingTransaction();
      this.__db.beginTransaction();

      try {
         // Elements whose key matches no row are passed over without error.
         this.__updateAdapterOfMeetingAvailableTimeEntity.handleMultiple(values);
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }

   }

   @Override
   public void updateSuspend(List<? extends MeetingAvailableTimeEntity> values) {
      this.__db.assertNotSuspendingTransaction();
      this.__db.beginTransaction();

      try {
         this.__updateAdapterOfMeetingAvailableTimeEntity.handleMultiple(values);
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }

   }

   @Override
   public void delete(int keyHash) {
      this.__db.assertNotSuspendingTransaction();
      SupportSQLiteStatement _stmt = this.__preparedStmtOfDelete.acquire();
      // Removes every row stored for this keyHash, whatever its time range or timestamp.
      _stmt.bindLong(1, keyHash);
      this.__db.beginTransaction();

      try {
         _stmt.executeUpdateDelete();
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
         this.__preparedStmtOfDelete.release(_stmt);
      }

   }

   @Override
   public void update(int keyHash, List<AvailableTime> values) {
      this.__db.beginTransaction();

      try {
         // The parent's replacement logic for one keyHash runs in this transaction, so an
         // exception inside it rolls back every change it made.
         super.update(keyHash, values);
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }

   }
}
