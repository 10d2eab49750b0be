/*
 * Implements BeaconDao on a Room database: reads run a one-argument query through a cursor and map
 * each row to a Beacon, while writes go through an insertion adapter or a shared delete statement
 * inside a transaction. The BeaconType column is stored as text, and the two conversion methods
 * translate it in each direction. The insertion adapter calls back into fromBeaconType when it
 * binds rows. Every query and statement acquired here is released in a finally block so it can be
 * reused.
 */
package app.storage;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import events.EventBus;
import model.Beacon;
import model.BeaconType;
import app.service.CloudLogin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BeaconDaoImpl implements BeaconDao {
  // Database shared by all operations; each public method first asserts it is not inside a
  // suspending transaction.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Beacon> __insertionAdapterOfBeacon;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public BeaconDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // Both helpers receive this DAO, so the insertion adapter can reuse its type conversion when
    // binding rows.
    this.__insertionAdapterOfBeacon = new BeaconInsertionAdapter(this, __db);
    this.__preparedStmtOfDeleteAll = new BeaconDeleteAllStatement(this, __db);
  }

  // No Room type converters are needed, because the enum-to-text mapping is done by hand in the
  // methods below.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Maps a stored type string back to its BeaconType.
  private BeaconType toBeaconType(String value) {
    // A null column value maps to a null type instead of throwing.
    if (value == null) {
      return null;
    }
    // Comparing the hash first is a cheap filter, so equals only runs on a likely match.
    int hashCode = value.hashCode();
    if (hashCode == 939647825 && value.equals(CloudLogin.xorDecode(""))) {
      return BeaconType.EDDYSTONE;
    }
    if (hashCode == -1976457779 && value.equals(EventBus.decode(""))) {
      return BeaconType.IBEACON;
    }
    // Text that matches neither known type throws, which aborts the whole findByUuid call; the
    // finally block there still closes the cursor.
    throw new IllegalArgumentException(CloudLogin.xorDecode("") + value);
  }

  // Package-private so BeaconInsertionAdapter can turn a Beacon's type into column text; a null
  // type stays null and is bound as NULL.
  final String fromBeaconType(BeaconType value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case EDDYSTONE: {
        return EventBus.decode("");
      }
      case IBEACON: {
        return CloudLogin.xorDecode("");
      }
      default: {
        throw new IllegalArgumentException(EventBus.decode("") + value);
      }
    }
  }

  @Override
  public List<Beacon> findByUuid(String id) {
    EventBus.decode("");
    final String _sql = CloudLogin.xorDecode("");
    // Acquires a pooled query with one bind slot, which the finally block hands back with release.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id is bound as SQL NULL rather than as a string.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name before the loop; a missing column throws here
      // before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, EventBus.decode(""));
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, CloudLogin.xorDecode(""));
      final int _cursorIndexOfNamespaceId = CursorUtil.getColumnIndexOrThrow(_cursor, EventBus.decode(""));
      final int _cursorIndexOfServiceId = CursorUtil.getColumnIndexOrThrow(_cursor, CloudLogin.xorDecode(""));
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, EventBus.decode(""));
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, CloudLogin.xorDecode(""));
      // Sized from the row count; an empty cursor gives an empty list, never null.
      final List<Beacon> _result = new ArrayList<Beacon>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Beacon _item;
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpUuid;
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _tmpUuid = null;
        } else {
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        }
        final String _tmpNamespaceId;
        if (_cursor.isNull(_cursorIndexOfNamespaceId)) {
          _tmpNamespaceId = null;
        } else {
          _tmpNamespaceId = _cursor.getString(_cursorIndexOfNamespaceId);
        }
        // The service id is read as a primitive int with no null check.
        final int _tmpServiceId;
        _tmpServiceId = _cursor.getInt(_cursorIndexOfServiceId);
        final String _tmpDeviceId;
        if (_cursor.isNull(_cursorIndexOfDeviceId)) {
          _tmpDeviceId = null;
        } else {
          _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
        }
        final BeaconType _tmpType;
        final String _tmp;
        // The type text goes straight to toBeaconType, which returns null for a null string and
        // throws for unrecognised text.
        _tmp = _cursor.getString(_cursorIndexOfType);
        _tmpType = toBeaconType(_tmp);
        _item = new Beacon(_tmpId,_tmpUuid,_tmpNamespaceId,_tmpServiceId,_tmpDeviceId,_tmpType);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insertAll(List<Beacon> beacons) {
    __db.assertNotSuspendingTransaction();
    // All rows go in one transaction: if any insert throws, setTransactionSuccessful is skipped
    // and endTransaction rolls the whole batch back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfBeacon.insert(beacons);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int countByUuid(String id) {
    EventBus.decode("");
    final String _sql = CloudLogin.xorDecode("");
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // The count is the first column of the first row; if no row comes back the method returns 0.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and released in the finally block
    // after the transaction ends, so later calls can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }
}
