/*
 * Implements DeviceDao on a Room database: insert writes one Device through DeviceInsertionAdapter
 * inside a transaction, and get runs a one-argument query and maps at most one row back into a
 * Device. List columns are stored as joined text and rebuilt with StringListUtil.split, and
 * boolean columns are stored as integers. Nullable columns become null wrapper values. The query
 * is released and the cursor closed in a finally block on every path.
 */
package app.storage;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import model.Device;
import model.EventRecord;
import app.service.CloudLogin;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DeviceDaoImpl implements DeviceDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Device> __insertionAdapterOfDevice;

  public DeviceDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDevice = new DeviceInsertionAdapter(this, __db);
  }

  // Returns an empty list: this DAO needs no Room type converters, because list and boolean
  // columns are converted by hand.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(Device device) {
    __db.assertNotSuspendingTransaction();
    // The single insert runs in its own transaction; if it throws, setTransactionSuccessful is
    // skipped and endTransaction rolls it back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfDevice.insert(device);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Device get(String id) {
    CloudLogin.xorDecode("");
    final String _sql = EventRecord.decode("");
    // Acquires a pooled query with one bind slot, which the finally block hands back with release.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id is bound as SQL NULL.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    // The cursor is not copied and no cancellation signal is passed, so it must be closed in the
    // finally block below.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // All thirteen column positions are resolved by name up front; any missing column throws
      // before the row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, CloudLogin.xorDecode(""));
      final int _cursorIndexOfTransmitterIds = CursorUtil.getColumnIndexOrThrow(_cursor, EventRecord.decode(""));
      final int _cursorIndexOfReceiverIds = CursorUtil.getColumnIndexOrThrow(_cursor, CloudLogin.xorDecode(""));
      final int _cursorIndexOfFirstSeen = CursorUtil.getColumnIndexOrThrow(_cursor, EventRecord.decode(""));
      final int _cursorIndexOfLastSeen = CursorUtil.getColumnIndexOrThrow(_cursor, CloudLogin.xorDecode(""));
      final int _cursorIndexOfAuthorised = CursorUtil.getColumnIndexOrThrow(_cursor, EventRecord.decode(""));
      final int _cursorIndexOfCentralOnly = CursorUtil.getColumnIndexOrThrow(_cursor, CloudLogin.xorDecode(""));
      final int _cursorIndexOfPeripheralOnly = CursorUtil.getColumnIndexOrThrow(_cursor, EventRecord.decode(""));
      final int _cursorIndexOfMaxRssi = CursorUtil.getColumnIndexOrThrow(_cursor, CloudLogin.xorDecode(""));
      final int _cursorIndexOfResponseId = CursorUtil.getColumnIndexOrThrow(_cursor, EventRecord.decode(""));
      final int _cursorIndexOfSessionTime = CursorUtil.getColumnIndexOrThrow(_cursor, CloudLogin.xorDecode(""));
      final int _cursorIndexOfContactTime = CursorUtil.getColumnIndexOrThrow(_cursor, EventRecord.decode(""));
      final int _cursorIndexOfAncpStatus = CursorUtil.getColumnIndexOrThrow(_cursor, CloudLogin.xorDecode(""));
      final Device _result;
      // Only the first row is used. Any further rows are ignored, and an empty cursor makes get
      // return null.
      if(_cursor.moveToFirst()) {
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final List<String> _tmpTransmitterIds;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfTransmitterIds)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfTransmitterIds);
        }
        // The stored text is split back into a list; empty text gives an empty list.
        _tmpTransmitterIds = StringListUtil.split(_tmp);
        final List<String> _tmpReceiverIds;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfReceiverIds)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfReceiverIds);
        }
        _tmpReceiverIds = StringListUtil.split(_tmp_1);
        // Times are read as nullable Long values, so a NULL column stays null instead of becoming
        // 0.
        final Long _tmpFirstSeen;
        if (_cursor.isNull(_cursorIndexOfFirstSeen)) {
          _tmpFirstSeen = null;
        } else {
          _tmpFirstSeen = _cursor.getLong(_cursorIndexOfFirstSeen);
        }
        final Long _tmpLastSeen;
        if (_cursor.isNull(_cursorIndexOfLastSeen)) {
          _tmpLastSeen = null;
        } else {
          _tmpLastSeen = _cursor.getLong(_cursorIndexOfLastSeen);
        }
        final Boolean _tmpAuthorised;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfAuthorised)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfAuthorised);
        }
        // Integer flags decode as non-zero to true, zero to false and NULL to null; for example, a
        // stored 2 gives true.
        _tmpAuthorised = _tmp_2 == null ? null : _tmp_2 != 0;
        final Boolean _tmpCentralOnly;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfCentralOnly)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfCentralOnly);
        }
        _tmpCentralOnly = _tmp_3 == null ? null : _tmp_3 != 0;
        final Boolean _tmpPeripheralOnly;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfPeripheralOnly)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfPeripheralOnly);
        }
        _tmpPeripheralOnly = _tmp_4 == null ? null : _tmp_4 != 0;
        // The maximum RSSI is read as a nullable Double.
        final Double _tmpMaxRssi;
        if (_cursor.isNull(_cursorIndexOfMaxRssi)) {
          _tmpMaxRssi = null;
        } else {
          _tmpMaxRssi = _cursor.getDouble(_cursorIndexOfMaxRssi);
        }
        // Response id and session time are decoded as booleans with the same integer rule as the
        // flags above.
        final Boolean _tmpResponseId;
        final Integer _tmp_5;
        if (_cursor.isNull(_cursorIndexOfResponseId)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getInt(_cursorIndexOfResponseId);
        }
        _tmpResponseId = _tmp_5 == null ? null : _tmp_5 != 0;
        final Boolean _tmpSessionTime;
        final Integer _tmp_6;
        if (_cursor.isNull(_cursorIndexOfSessionTime)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getInt(_cursorIndexOfSessionTime);
        }
        _tmpSessionTime = _tmp_6 == null ? null : _tmp_6 != 0;
        // Contact time and the status value are read as nullable integers.
        final Integer _tmpContactTime;
        if (_cursor.isNull(_cursorIndexOfContactTime)) {
          _tmpContactTime = null;
        } else {
          _tmpContactTime = _cursor.getInt(_cursorIndexOfContactTime);
        }
        final Integer _tmpAncpStatus;
        if (_cursor.isNull(_cursorIndexOfAncpStatus)) {
          _tmpAncpStatus = null;
        } else {
          _tmpAncpStatus = _cursor.getInt(_cursorIndexOfAncpStatus);
        }
        // Constructor arguments follow the column order resolved above.
        _result = new Device(_tmpId,_tmpTransmitterIds,_tmpReceiverIds,_tmpFirstSeen,_tmpLastSeen,_tmpAuthorised,_tmpCentralOnly,_tmpPeripheralOnly,_tmpMaxRssi,_tmpResponseId,_tmpSessionTime,_tmpContactTime,_tmpAncpStatus);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
