/*
 * Implements the sponsor table's data access on a RoomDatabase. Write methods bind a
 * SponsorEntity's eleven fields to statement parameters, and the read method maps cursor rows back
 * into SponsorEntity objects. The constructor builds two insert adapters (one replaces on
 * conflict, one ignores), a delete-by-entity adapter, an update adapter and a shared delete-by-id
 * statement, and most write methods reuse one of these. Every write runs between beginTransaction
 * and endTransaction on the shared database, and setTransactionSuccessful is reached only if
 * nothing throws, so a failure rolls the work back. getAll returns a Flow that runs the query
 * again whenever the sponsor table changes.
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

import com.teldelor.demo.tools.db.entity.common.SponsorEntity;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

public final class SponsorDAO_Impl extends SponsorDAO {
  /**
   * Database that all adapters, statements and transactions in this class share; it is passed in
   * at construction and never replaced.
   */
  private final RoomDatabase __db;

  /**
   * Insert adapter with REPLACE conflict handling, used by both insert overloads.
   */
  private final EntityInsertionAdapter<SponsorEntity> __insertionAdapterOfSponsorEntity;

  /**
   * Insert adapter with IGNORE conflict handling, used only by the insertIgnore overloads.
   */
  private final EntityInsertionAdapter<SponsorEntity> __insertionAdapterOfSponsorEntity_1;

  /**
   * Deletes by the entity's id alone; the other fields of the passed entity are not read.
   */
  private final EntityDeletionOrUpdateAdapter<SponsorEntity> __deletionAdapterOfSponsorEntity;

  /**
   * Writes every column of an existing row, which is located by the entity's id.
   */
  private final EntityDeletionOrUpdateAdapter<SponsorEntity> __updateAdapterOfSponsorEntity;

  /**
   * Reusable single-argument delete statement for delete(long), acquired and released on each
   * call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  /**
   * The adapters only hold SQL and binding logic at this point; each statement is compiled when a
   * method first uses the adapter.
   */
  public SponsorDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSponsorEntity = new EntityInsertionAdapter<SponsorEntity>(__db) {
      @Override
      public String createQuery() {
        // The eleven placeholders must follow the column order listed here, because bind fills
        // them by position (1 = id through 11 = signature); on a conflict SQLite deletes the
        // existing row and inserts this one.
        return "INSERT OR REPLACE INTO `sponsor` (`id`,`title`,`website`,`exhibitor`,`partner`,`enabled`,`search_mark`,`weight`,`weight_product`,`logo`,`signature`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, SponsorEntity entity) {
        // Nullable object fields are bound as SQL NULL when absent, while the primitive fields
        // (id, the three flags, both weights) always bind a value.
        statement.bindLong(1, entity.getId());
        if (entity.getTitle() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getTitle());
        }
        if (entity.getWeb() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getWeb());
        }
        if (entity.getExhibitor() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getExhibitor());
        }
        // SQLite has no boolean type, so each flag is stored as 1 or 0; getAll reads any nonzero
        // value back as true.
        final int _tmp = entity.getPartner() ? 1 : 0;
        statement.bindLong(5, _tmp);
        final int _tmp_1 = entity.getEnabled() ? 1 : 0;
        statement.bindLong(6, _tmp_1);
        final int _tmp_2 = entity.getSearchMark() ? 1 : 0;
        statement.bindLong(7, _tmp_2);
        statement.bindLong(8, entity.getWeight());
        statement.bindLong(9, entity.getWeightProduct());
        if (entity.getLogo() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getLogo());
        }
        if (entity.getSignature() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getSignature());
        }
      }
    };
    this.__insertionAdapterOfSponsorEntity_1 = new EntityInsertionAdapter<SponsorEntity>(__db) {
      @Override
      public String createQuery() {
        // With IGNORE a conflicting row is left untouched and this insert is skipped without an
        // error.
        return "INSERT OR IGNORE INTO `sponsor` (`id`,`title`,`website`,`exhibitor`,`partner`,`enabled`,`search_mark`,`weight`,`weight_product`,`logo`,`signature`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, SponsorEntity entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getTitle() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getTitle());
        }
        if (entity.getWeb() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getWeb());
        }
        if (entity.getExhibitor() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getExhibitor());
        }
        final int _tmp = entity.getPartner() ? 1 : 0;
        statement.bindLong(5, _tmp);
        final int _tmp_1 = entity.getEnabled() ? 1 : 0;
        statement.bindLong(6, _tmp_1);
        final int _tmp_2 = entity.getSearchMark() ? 1 : 0;
        statement.bindLong(7, _tmp_2);
        statement.bindLong(8, entity.getWeight());
        statement.bindLong(9, entity.getWeightProduct());
        if (entity.getLogo() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getLogo());
        }
        if (entity.getSignature() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getSignature());
        }
      }
    };
    this.__deletionAdapterOfSponsorEntity = new EntityDeletionOrUpdateAdapter<SponsorEntity>(__db) {
      @Override
      public String createQuery() {
        // Matches rows on id only, so an entity with the right id but stale other fields still
        // deletes the row.
        return "DELETE FROM `sponsor` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, SponsorEntity entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.__updateAdapterOfSponsorEntity = new EntityDeletionOrUpdateAdapter<SponsorEntity>(__db) {
      @Override
      public String createQuery() {
        // Parameter 12 is the WHERE id while parameter 1 sets id, so for an entity with id 7 the
        // statement reads SET id = 7 … WHERE id = 7; a constraint conflict aborts the statement
        // and throws.
        return "UPDATE OR ABORT `sponsor` SET `id` = ?,`title` = ?,`website` = ?,`exhibitor` = ?,`partner` = ?,`enabled` = ?,`search_mark` = ?,`weight` = ?,`weight_product` = ?,`logo` = ?,`signature` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, SponsorEntity entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getTitle() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getTitle());
        }
        if (entity.getWeb() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getWeb());
        }
        if (entity.getExhibitor() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getExhibitor());
        }
        final int _tmp = entity.getPartner() ? 1 : 0;
        statement.bindLong(5, _tmp);
        final int _tmp_1 = entity.getEnabled() ? 1 : 0;
        statement.bindLong(6, _tmp_1);
        final int _tmp_2 = entity.getSearchMark() ? 1 : 0;
        statement.bindLong(7, _tmp_2);
        statement.bindLong(8, entity.getWeight());
        statement.bindLong(9, entity.getWeightProduct());
        if (entity.getLogo() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getLogo());
        }
        if (entity.getSignature() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getSignature());
        }
        // Binds the id a second time, for the WHERE clause; without it parameter 12 would stay
        // unbound.
        statement.bindLong(12, entity.getId());
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes by a bare id without needing a SponsorEntity; the single placeholder is bound in
        // delete(long).
        final String _query = "DELETE FROM sponsor WHERE id=?";
        return _query;
      }
    };
  }

  /**
   * Returns an empty list because this class needs no type converters; every column maps to a
   * long, int, boolean or String.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void update(final SponsorEntity sponsor) {
    // Throws if the calling thread is inside a suspending transaction, because the blocking
    // transaction below cannot run there.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The changed row count that handle returns is discarded; an id with no matching row updates
      // nothing and raises no error.
      __updateAdapterOfSponsorEntity.handle(sponsor);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs the same blocking update path as update, on the caller's thread.
   */
  @Override
  public void updateSuspend(final SponsorEntity sponsor) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfSponsorEntity.handle(sponsor);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void upsert(final SponsorEntity item) {
    // Wraps the superclass's default upsert body in one transaction, so every write it makes
    // commits or rolls back together.
    __db.beginTransaction();
    try {
      // Qualified super call reaches SponsorDAO's own implementation rather than recursing into
      // this override.
      SponsorDAO_Impl.super.upsert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void upsert(final List<? extends SponsorEntity> items) {
    // Same wrapping as the single-item upsert, with one transaction covering the whole list.
    __db.beginTransaction();
    try {
      SponsorDAO_Impl.super.upsert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final SponsorEntity sponsor) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A sponsor whose id matches no row deletes nothing and raises no error.
      __deletionAdapterOfSponsorEntity.handle(sponsor);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final List<? extends SponsorEntity> sponsor) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Executes the delete statement once for each entity, all within the one transaction, so a
      // failure part-way undoes the earlier deletes.
      __deletionAdapterOfSponsorEntity.handleMultiple(sponsor);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final SponsorEntity... sponsor) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Inserts each vararg entity in turn with REPLACE; an empty array writes nothing but still
      // commits an empty transaction.
      __insertionAdapterOfSponsorEntity.insert(sponsor);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<? extends SponsorEntity> sponsors) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // List form of the REPLACE insert; all rows commit together or none do.
      __insertionAdapterOfSponsorEntity.insert(sponsors);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertIgnore(final SponsorEntity sponsor) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The returned value is the new row id, or -1 when IGNORE skipped the row because of a
      // conflict.
      long _result = __insertionAdapterOfSponsorEntity_1.insertAndReturnId(sponsor);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertIgnore(final List<? extends SponsorEntity> sponsors) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Ids come back in the order of the input list, with -1 at each position that was ignored,
      // e.g. [5, -1, 6].
      List<Long> _result = __insertionAdapterOfSponsorEntity_1.insertAndReturnIdsList(sponsors);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final long sponsorId) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is bound before the transaction opens; acquire hands out the cached
    // statement so it is not compiled again on each call.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, sponsorId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released only after the transaction ends, so the shared statement is not handed to another
      // caller while this one still uses it.
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public void deleteById(final List<Long> ids) {
    __db.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The IN list is sized to the input at call time, so the SQL text differs per list size and
    // cannot use the cached statement.
    _stringBuilder.append("DELETE FROM sponsor WHERE id IN (");
    final int _inputSize = ids.size();
    // Appends one comma-separated placeholder per id, e.g. three ids give "IN (?,?,?)"; an empty
    // list leaves the parentheses empty.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (Long _item : ids) {
      // A null id binds SQL NULL, which never equals any id under IN, so that entry deletes
      // nothing.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.beginTransaction();
    try {
      // All matching rows go in one statement; ids with no row are skipped without error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement was compiled for this call only, so it is closed here; a close failure is
      // swallowed so it cannot replace an exception from the transaction.
      try {
        _stmt.close();
      } catch (IOException ignored) {
      }
    }
  }

  @Override
  public Flow<List<SponsorEntity>> getAll() {
    final String _sql = "SELECT * FROM sponsor";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table array tells Room which invalidations re-run the callable; each change to sponsor
    // emits a fresh full list, and false means the query runs outside a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"sponsor"}, new Callable<List<SponsorEntity>>() {
      @Override
      public List<SponsorEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run, so the order SELECT * returns
          // does not matter; a missing column throws before any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfWeb = CursorUtil.getColumnIndexOrThrow(_cursor, "website");
          final int _cursorIndexOfExhibitor = CursorUtil.getColumnIndexOrThrow(_cursor, "exhibitor");
          final int _cursorIndexOfPartner = CursorUtil.getColumnIndexOrThrow(_cursor, "partner");
          final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "enabled");
          final int _cursorIndexOfSearchMark = CursorUtil.getColumnIndexOrThrow(_cursor, "search_mark");
          final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
          final int _cursorIndexOfWeightProduct = CursorUtil.getColumnIndexOrThrow(_cursor, "weight_product");
          final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
          final int _cursorIndexOfSignature = CursorUtil.getColumnIndexOrThrow(_cursor, "signature");
          // Presizing from getCount avoids regrowth; an empty table yields an empty list, not
          // null.
          final List<SponsorEntity> _result = new ArrayList<SponsorEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final SponsorEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpWeb;
            if (_cursor.isNull(_cursorIndexOfWeb)) {
              _tmpWeb = null;
            } else {
              _tmpWeb = _cursor.getString(_cursorIndexOfWeb);
            }
            final Long _tmpExhibitor;
            if (_cursor.isNull(_cursorIndexOfExhibitor)) {
              _tmpExhibitor = null;
            } else {
              // Exhibitor is a nullable Long, so a NULL column must stay null rather than become 0
              // through getLong.
              _tmpExhibitor = _cursor.getLong(_cursorIndexOfExhibitor);
            }
            final boolean _tmpPartner;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfPartner);
            // Inverse of the 1/0 binding in the adapters: a stored 0 gives false, and 1 or any
            // other nonzero value gives true.
            _tmpPartner = _tmp != 0;
            final boolean _tmpEnabled;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfEnabled);
            _tmpEnabled = _tmp_1 != 0;
            final boolean _tmpSearchMark;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfSearchMark);
            _tmpSearchMark = _tmp_2 != 0;
            final int _tmpWeight;
            // Both weights are read with getInt to match the entity's int fields, although they
            // were bound with bindLong.
            _tmpWeight = _cursor.getInt(_cursorIndexOfWeight);
            final int _tmpWeightProduct;
            _tmpWeightProduct = _cursor.getInt(_cursorIndexOfWeightProduct);
            final String _tmpLogo;
            if (_cursor.isNull(_cursorIndexOfLogo)) {
              _tmpLogo = null;
            } else {
              _tmpLogo = _cursor.getString(_cursorIndexOfLogo);
            }
            final String _tmpSignature;
            if (_cursor.isNull(_cursorIndexOfSignature)) {
              _tmpSignature = null;
            } else {
              _tmpSignature = _cursor.getString(_cursorIndexOfSignature);
            }
            // The constructor arguments follow the same field order as the insert columns, id
            // through signature.
            _item = new SponsorEntity(_tmpId,_tmpTitle,_tmpWeb,_tmpExhibitor,_tmpPartner,_tmpEnabled,_tmpSearchMark,_tmpWeight,_tmpWeightProduct,_tmpLogo,_tmpSignature);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed after each emission's read, including when mapping throws, so no cursor
          // outlives its run of the callable.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The acquired query is shared by every re-run of the callable, so it goes back to the
        // pool only when the callable itself is finalized, not after each emission.
        _statement.release();
      }
    });
  }
}
