/*
 * Stores, reads and removes media records attached to meetings in the SQLite table
 * user_meeting_media_info through Room, with each row keyed by the pair meeting_id and id. The
 * constructor builds four entity adapters and one shared delete statement, all bound to the same
 * RoomDatabase. Each write method begins a transaction, runs one adapter or statement, marks the
 * transaction successful and ends it in a finally block, so an exception rolls the write back.
 * DownloadState and Uri values pass through one Converters instance as text on the way in and on
 * the way out. getAll returns a Flow that reruns its query whenever the table changes, while
 * getByMeeting reads once through DaoSupport helpers.
 */
package com.teldelor.demo.tools.db.dao.user;

import android.database.Cursor;
import android.net.Uri;

import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import com.teldelor.demo.content.DownloadState;
import com.teldelor.demo.tools.db.Converters;
import com.teldelor.demo.tools.db.dao.DaoSupport;
import com.teldelor.demo.tools.db.entity.user.UserMeetingMediaEntity;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

/**
 * Implements the abstract UserMeetingMediaInfoDAO; the adapters and the shared statement are
 * created once per instance and reused by every call.
 */
@SuppressWarnings("unchecked")
public final class UserMeetingMediaInfoDAO_Impl extends UserMeetingMediaInfoDAO {
  /**
   * Every method runs against this database, and the adapters were built from the same instance,
   * so their statements execute inside the transactions these methods open.
   */
  private final RoomDatabase db;

  /**
   * Used by both insert overloads; with OR REPLACE, a row whose meeting_id and id key already
   * exists is replaced by the new values instead of causing an error.
   */
  private final EntityInsertionAdapter<UserMeetingMediaEntity> __insertionAdapterOfUserMeetingMediaEntity;

  /**
   * Same binding as the replacing adapter, but with OR IGNORE, so a row whose key already exists
   * is skipped and left unchanged.
   */
  private final EntityInsertionAdapter<UserMeetingMediaEntity> __insertionAdapterOfUserMeetingMediaEntityIgnore;

  /**
   * Deletes by key only, so fields other than meetingId and id on the passed entity have no
   * effect.
   */
  private final EntityDeletionOrUpdateAdapter<UserMeetingMediaEntity> __deletionAdapterOfUserMeetingMediaEntity;

  /**
   * Rewrites every column of the row matching the entity's key.
   */
  private final EntityDeletionOrUpdateAdapter<UserMeetingMediaEntity> __updateAdapterOfUserMeetingMediaEntity;

  /**
   * Reused across calls to deleteByMeeting(long); every acquire must be paired with a release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByMeeting;

  /**
   * One converter instance is shared by all binders and both readers, turning DownloadState and
   * Uri into stored text and back.
   */
  private final Converters __converters = new Converters();

  public UserMeetingMediaInfoDAO_Impl(final RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfUserMeetingMediaEntity = new EntityInsertionAdapter<UserMeetingMediaEntity>(__db) {
      @Override
      public void bind(final SupportSQLiteStatement statement,
          final UserMeetingMediaEntity entity) {
        // Placeholder numbers follow the column list in createQuery: 1 meeting_id, 2 id, 3 url,
        // and so on up to 13 reason_id. Reordering either side writes values into the wrong
        // columns.
        statement.bindLong(1, entity.getMeetingId());
        statement.bindLong(2, entity.getId());
        // Nullable strings are bound as SQL NULL explicitly, because bindString does not accept a
        // null value.
        if (entity.getUrl() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getUrl());
        }
        if (entity.getTitle() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getTitle());
        }
        if (entity.getFormat() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getFormat());
        }
        // size and timestamp are primitives and cannot be null, so they are bound directly.
        statement.bindLong(6, entity.getSize());
        statement.bindLong(7, entity.getTimestamp());
        // The state is stored as converter text; a null result from the converter is stored as
        // NULL.
        final String _tmp = __converters.fromDownloadState(entity.getDownloadProgressState());
        if (_tmp == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, _tmp);
        }
        // downloadId is a boxed Long; it is unboxed only after the null check, which avoids a
        // NullPointerException.
        if (entity.getDownloadId() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, entity.getDownloadId());
        }
        // The Uri is stored in its string form, and a null result becomes NULL.
        final String _tmp_1 = __converters.fromUri(entity.getDownloadedUri());
        if (_tmp_1 == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, _tmp_1);
        }
        if (entity.getLocalUrl() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getLocalUrl());
        }
        // The Integer text ids are widened to long for binding and are read back with getInt.
        if (entity.getStatusTextId() == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, entity.getStatusTextId());
        }
        if (entity.getReasonTextId() == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, entity.getReasonTextId());
        }
      }

      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `user_meeting_media_info` (`meeting_id`,`id`,`url`,`title`,`format`,`size`,`create_timestamp`,`state`,`download_id`,`download_uri`,`local_uri`,`status_id`,`reason_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    // The binding repeats the replacing adapter exactly and only the conflict clause differs, so
    // any column change has to be made in both adapters.
    this.__insertionAdapterOfUserMeetingMediaEntityIgnore = new EntityInsertionAdapter<UserMeetingMediaEntity>(__db) {
      @Override
      public void bind(final SupportSQLiteStatement statement,
          final UserMeetingMediaEntity entity) {
        statement.bindLong(1, entity.getMeetingId());
        statement.bindLong(2, entity.getId());
        if (entity.getUrl() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getUrl());
        }
        if (entity.getTitle() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getTitle());
        }
        if (entity.getFormat() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getFormat());
        }
        statement.bindLong(6, entity.getSize());
        statement.bindLong(7, entity.getTimestamp());
        final String _tmp = __converters.fromDownloadState(entity.getDownloadProgressState());
        if (_tmp == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, _tmp);
        }
        if (entity.getDownloadId() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, entity.getDownloadId());
        }
        final String _tmp_1 = __converters.fromUri(entity.getDownloadedUri());
        if (_tmp_1 == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, _tmp_1);
        }
        if (entity.getLocalUrl() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getLocalUrl());
        }
        if (entity.getStatusTextId() == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, entity.getStatusTextId());
        }
        if (entity.getReasonTextId() == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, entity.getReasonTextId());
        }
      }

      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `user_meeting_media_info` (`meeting_id`,`id`,`url`,`title`,`format`,`size`,`create_timestamp`,`state`,`download_id`,`download_uri`,`local_uri`,`status_id`,`reason_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    this.__deletionAdapterOfUserMeetingMediaEntity = new EntityDeletionOrUpdateAdapter<UserMeetingMediaEntity>(__db) {
      @Override
      public void bind(final SupportSQLiteStatement statement,
          final UserMeetingMediaEntity entity) {
        // Only the two key values are bound, matching the two WHERE placeholders.
        statement.bindLong(1, entity.getMeetingId());
        statement.bindLong(2, entity.getId());
      }

      @Override
      public String createQuery() {
        // A missing key matches no row and deletes nothing without raising an error.
        return "DELETE FROM `user_meeting_media_info` WHERE `meeting_id` = ? AND `id` = ?";
      }
    };
    this.__updateAdapterOfUserMeetingMediaEntity = new EntityDeletionOrUpdateAdapter<UserMeetingMediaEntity>(__db) {
      @Override
      public void bind(final SupportSQLiteStatement statement,
          final UserMeetingMediaEntity entity) {
        // The SET clause also rewrites the key columns, using the entity's own key values, so the
        // row keeps its key.
        statement.bindLong(1, entity.getMeetingId());
        statement.bindLong(2, entity.getId());
        if (entity.getUrl() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getUrl());
        }
        if (entity.getTitle() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getTitle());
        }
        if (entity.getFormat() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getFormat());
        }
        statement.bindLong(6, entity.getSize());
        statement.bindLong(7, entity.getTimestamp());
        final String _tmp = __converters.fromDownloadState(entity.getDownloadProgressState());
        if (_tmp == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, _tmp);
        }
        if (entity.getDownloadId() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, entity.getDownloadId());
        }
        final String _tmp_1 = __converters.fromUri(entity.getDownloadedUri());
        if (_tmp_1 == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, _tmp_1);
        }
        if (entity.getLocalUrl() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getLocalUrl());
        }
        if (entity.getStatusTextId() == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, entity.getStatusTextId());
        }
        if (entity.getReasonTextId() == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, entity.getReasonTextId());
        }
        // key columns for the WHERE clause
        statement.bindLong(14, entity.getMeetingId());
        // Example: an entity with meetingId 7 and id 3 binds 7 and 3 at positions 1 and 2 for SET
        // and again at 14 and 15 for WHERE.
        statement.bindLong(15, entity.getId());
      }

      @Override
      public String createQuery() {
        // With OR ABORT, a constraint violation aborts the statement and throws, and the caller's
        // transaction then rolls back.
        return "UPDATE OR ABORT `user_meeting_media_info` SET `meeting_id` = ?,`id` = ?,`url` = ?,`title` = ?,`format` = ?,`size` = ?,`create_timestamp` = ?,`state` = ?,`download_id` = ?,`download_uri` = ?,`local_uri` = ?,`status_id` = ?,`reason_id` = ? WHERE `meeting_id` = ? AND `id` = ?";
      }
    };
    this.__preparedStmtOfDeleteByMeeting = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The single placeholder is bound to the meeting id on each call.
        final String _query = "DELETE FROM user_meeting_media_info WHERE meeting_id=?";
        return _query;
      }
    };
  }

  /**
   * Reports no converters that must be supplied from outside; the only converter used is the
   * Converters field created in this class.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void deleteByMeeting(final long meetingId) {
    // Fails fast when called from within the context of a suspending transaction, where a blocking
    // transaction on this thread could not be run safely.
    this.db.assertNotSuspendingTransaction();
    // acquire hands back the cached statement when it is free and a new one otherwise, so
    // concurrent callers do not share bindings.
    final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteByMeeting.acquire();
    int _argIndex = 1;
    // The id is bound before the transaction starts; binding does not touch the database.
    _stmt.bindLong(_argIndex, meetingId);
    this.db.beginTransaction();
    try {
      // The number of affected rows is discarded, so a meeting with no media is not an error.
      _stmt.executeUpdateDelete();
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
      // The statement is released in finally so it returns to the cache even when execution
      // throws.
      this.__preparedStmtOfDeleteByMeeting.release(_stmt);
    }
  }

  @Override
  public Flow<List<UserMeetingMediaEntity>> getAll() {
    final String _sql = "SELECT * FROM user_meeting_media_info";
    // The query takes zero arguments because it selects the whole table.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The flow observes only user_meeting_media_info; every change to that table reruns call and
    // emits a new list. The query does not run inside a transaction.
    return CoroutinesRoom.createFlow(this.db, false, new String[] {"user_meeting_media_info"}, new Callable<List<UserMeetingMediaEntity>>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public List<UserMeetingMediaEntity> call() throws Exception {
        // Each emission opens a new cursor; no copy is made and no cancellation signal is passed.
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run, so the column order of SELECT *
          // does not matter, and a missing column throws.
          final int _cursorIndexOfMeetingId = CursorUtil.getColumnIndexOrThrow(_cursor, "meeting_id");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "format");
          final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "create_timestamp");
          final int _cursorIndexOfDownloadProgressState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfDownloadId = CursorUtil.getColumnIndexOrThrow(_cursor, "download_id");
          final int _cursorIndexOfDownloadedUri = CursorUtil.getColumnIndexOrThrow(_cursor, "download_uri");
          final int _cursorIndexOfLocalUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "local_uri");
          final int _cursorIndexOfStatusTextId = CursorUtil.getColumnIndexOrThrow(_cursor, "status_id");
          final int _cursorIndexOfReasonTextId = CursorUtil.getColumnIndexOrThrow(_cursor, "reason_id");
          // The list is presized to the cursor's row count, so filling it never needs to grow it.
          final List<UserMeetingMediaEntity> _result = new ArrayList<UserMeetingMediaEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final UserMeetingMediaEntity _item;
            final long _tmpMeetingId;
            _tmpMeetingId = _cursor.getLong(_cursorIndexOfMeetingId);
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpUrl;
            // Nullable columns are checked with isNull before reading, so a NULL becomes a Java
            // null instead of a default value.
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpFormat;
            if (_cursor.isNull(_cursorIndexOfFormat)) {
              _tmpFormat = null;
            } else {
              _tmpFormat = _cursor.getString(_cursorIndexOfFormat);
            }
            final long _tmpSize;
            _tmpSize = _cursor.getLong(_cursorIndexOfSize);
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfDownloadProgressState)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfDownloadProgressState);
            }
            final DownloadState _tmpDownloadProgressState;
            // The converter receives null when the state column is NULL.
            _tmpDownloadProgressState = __converters.toDownloadState(_tmp);
            final Long _tmpDownloadId;
            if (_cursor.isNull(_cursorIndexOfDownloadId)) {
              _tmpDownloadId = null;
            } else {
              // The value is autoboxed into the nullable Long that the entity expects.
              _tmpDownloadId = _cursor.getLong(_cursorIndexOfDownloadId);
            }
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfDownloadedUri)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfDownloadedUri);
            }
            final Uri _tmpDownloadedUri;
            // The stored string is turned back into a Uri; a NULL column passes null to the
            // converter.
            _tmpDownloadedUri = __converters.toUri(_tmp_1);
            final String _tmpLocalUrl;
            if (_cursor.isNull(_cursorIndexOfLocalUrl)) {
              _tmpLocalUrl = null;
            } else {
              _tmpLocalUrl = _cursor.getString(_cursorIndexOfLocalUrl);
            }
            final Integer _tmpStatusTextId;
            if (_cursor.isNull(_cursorIndexOfStatusTextId)) {
              _tmpStatusTextId = null;
            } else {
              // getInt reads the column as an int, matching the Integer field.
              _tmpStatusTextId = _cursor.getInt(_cursorIndexOfStatusTextId);
            }
            final Integer _tmpReasonTextId;
            if (_cursor.isNull(_cursorIndexOfReasonTextId)) {
              _tmpReasonTextId = null;
            } else {
              _tmpReasonTextId = _cursor.getInt(_cursorIndexOfReasonTextId);
            }
            // Argument order must match the entity's constructor parameters, which is the same
            // order as the insert columns.
            _item = new UserMeetingMediaEntity(_tmpMeetingId,_tmpId,_tmpUrl,_tmpTitle,_tmpFormat,_tmpSize,_tmpTimestamp,_tmpDownloadProgressState,_tmpDownloadId,_tmpDownloadedUri,_tmpLocalUrl,_tmpStatusTextId,_tmpReasonTextId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed in finally, even when the mapping throws.
          _cursor.close();
        }
      }
    });
  }

  @Override
  public void delete(final UserMeetingMediaEntity dao) {
    this.db.assertNotSuspendingTransaction();
    this.db.beginTransaction();
    try {
      this.__deletionAdapterOfUserMeetingMediaEntity.handle(dao);
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
    }
  }

  @Override
  public void insert(final UserMeetingMediaEntity... dao) {
    this.db.assertNotSuspendingTransaction();
    this.db.beginTransaction();
    try {
      this.__insertionAdapterOfUserMeetingMediaEntity.insert(dao);
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
    }
  }

  @Override
  public long insertIgnore(final UserMeetingMediaEntity dao) {
    this.db.assertNotSuspendingTransaction();
    this.db.beginTransaction();
    try {
      final long _result = this.__insertionAdapterOfUserMeetingMediaEntityIgnore.insertAndReturnId(dao);
      this.db.setTransactionSuccessful();
      return _result;
    } finally {
      this.db.endTransaction();
    }
  }

  @Override
  public void update(final UserMeetingMediaEntity dao) {
    this.db.assertNotSuspendingTransaction();
    this.db.beginTransaction();
    try {
      this.__updateAdapterOfUserMeetingMediaEntity.handle(dao);
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
    }
  }

  @Override
  public void updateSuspend(final UserMeetingMediaEntity dao) {
    this.db.assertNotSuspendingTransaction();
    this.db.beginTransaction();
    try {
      this.__updateAdapterOfUserMeetingMediaEntity.handle(dao);
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
    }
  }

  @Override
  public void upsert(final UserMeetingMediaEntity obj) {
    this.db.beginTransaction();
    try {
      super.upsert(obj);
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
    }
  }

  @Override
  public void upsert(final List<? extends UserMeetingMediaEntity> obj) {
    this.db.beginTransaction();
    try {
      super.upsert(obj);
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
    }
  }

  @Override
  public void delete(final List<? extends UserMeetingMediaEntity> list) {
    this.db.assertNotSuspendingTransaction();
    this.db.beginTransaction();
    try {
      this.__deletionAdapterOfUserMeetingMediaEntity.handleMultiple(list);
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
    }
  }

  @Override
  public void insert(final List<? extends UserMeetingMediaEntity> list) {
    this.db.assertNotSuspendingTransaction();
    this.db.beginTransaction();
    try {
      this.__insertionAdapterOfUserMeetingMediaEntity.insert(list);
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
    }
  }

  @Override
  public List<Long> insertIgnore(final List<? extends UserMeetingMediaEntity> list) {
    this.db.assertNotSuspendingTransaction();
    this.db.beginTransaction();
    try {
      final List<Long> _result = this.__insertionAdapterOfUserMeetingMediaEntityIgnore.insertAndReturnIdsList(list);
      this.db.setTransactionSuccessful();
      return _result;
    } finally {
      this.db.endTransaction();
    }
  }

  @Override
  public void update(final List<? extends UserMeetingMediaEntity> list) {
    this.db.assertNotSuspendingTransaction();
    this.db.beginTransaction();
    try {
      this.__updateAdapterOfUserMeetingMediaEntity.handleMultiple(list);
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
    }
  }

  @Override
  public void updateSuspend(final List<? extends UserMeetingMediaEntity> list) {
    this.db.assertNotSuspendingTransaction();
    this.db.beginTransaction();
    try {
      this.__updateAdapterOfUserMeetingMediaEntity.handleMultiple(list);
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
    }
  }

  @Override
  public void deleteByMeeting(final List<Long> meetingIds) {
    this.db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM user_meeting_media_info WHERE meeting_id IN (");
    final int _inputSize = meetingIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = this.db.compileStatement(_sql);
    int _argIndex = 1;
    for (Long _item : meetingIds) {
      // A null element is bound as NULL, which never equals any meeting_id, so it matches no row.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    this.db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
      // The per-call statement is closed after the transaction ends, and an IOException from close
      // is ignored so it cannot hide the result of the delete.
      try {
        _stmt.close();
      } catch (IOException ignored) {
      }
    }
  }

  @Override
  public List<UserMeetingMediaEntity> getByMeeting(final long meetingId) {
    // Reads matching rows once, without observing the table, and maps each row by column name into
    // the same constructor order that getAll uses. state and download_uri pass through the same
    // converters.
    return DaoSupport.list(db, DaoSupport.query("SELECT * FROM user_meeting_media_info WHERE meeting_id = ?", meetingId),
        _cursor -> new UserMeetingMediaEntity(DaoSupport.longOrNull(_cursor, "meeting_id"), DaoSupport.longOrNull(_cursor, "id"),
            DaoSupport.string(_cursor, "url"), DaoSupport.string(_cursor, "title"), DaoSupport.string(_cursor, "format"),
            DaoSupport.longOrNull(_cursor, "size"), DaoSupport.longOrNull(_cursor, "create_timestamp"),
            __converters.toDownloadState(DaoSupport.string(_cursor, "state")), DaoSupport.longOrNull(_cursor, "download_id"),
            __converters.toUri(DaoSupport.string(_cursor, "download_uri")), DaoSupport.string(_cursor, "local_uri"),
            DaoSupport.intOrNull(_cursor, "status_id"), DaoSupport.intOrNull(_cursor, "reason_id")));
  }
}
