/*
 * Binds one Device to the thirteen placeholders of the insert statement whose text createQuery
 * supplies, in the same column order that DeviceDaoImpl.get reads. The two id lists are each
 * joined into one string with StringListUtil.join. Nullable Boolean values become 1, 0 or NULL,
 * and other nullable numbers bind as NULL when absent.
 */
package app.storage;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import events.EventBus;
import model.Device;

final class DeviceInsertionAdapter extends EntityInsertionAdapter<Device> {
  final DeviceDaoImpl deviceDao;

  DeviceInsertionAdapter(DeviceDaoImpl deviceDao, RoomDatabase __db) {
    super(__db);
    this.deviceDao = deviceDao;
  }

  @Override
  public String createQuery() {
    return EventBus.decode("");
  }

  @Override
  public void bind(SupportSQLiteStatement stmt, Device entity) {
    if (entity.getId() == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindString(1, entity.getId());
    }
    final String _tmp;
    // join returns empty text for a null or empty list, so both cases are stored as an empty
    // string and read back as an empty list.
    _tmp = StringListUtil.join(entity.getTransmitterIds());
    if (_tmp == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, _tmp);
    }
    final String _tmp_1;
    _tmp_1 = StringListUtil.join(entity.getReceiverIds());
    if (_tmp_1 == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, _tmp_1);
    }
    // First and last seen times are bound as longs, or as NULL when absent.
    if (entity.getFirstSeen() == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindLong(4, entity.getFirstSeen());
    }
    if (entity.getLastSeen() == null) {
      stmt.bindNull(5);
    } else {
      stmt.bindLong(5, entity.getLastSeen());
    }
    final Integer _tmp_2;
    // A Boolean maps to 1 for true and 0 for false; null skips the conversion and binds SQL NULL.
    if (entity.getAuthorised() == null) {
      _tmp_2 = null;
    } else {
      _tmp_2 = entity.getAuthorised() ? 1 : 0;
    }
    if (_tmp_2 == null) {
      stmt.bindNull(6);
    } else {
      stmt.bindLong(6, _tmp_2);
    }
    final Integer _tmp_3;
    if (entity.getCentralOnly() == null) {
      _tmp_3 = null;
    } else {
      _tmp_3 = entity.getCentralOnly() ? 1 : 0;
    }
    if (_tmp_3 == null) {
      stmt.bindNull(7);
    } else {
      stmt.bindLong(7, _tmp_3);
    }
    final Integer _tmp_4;
    if (entity.getPeripheralOnly() == null) {
      _tmp_4 = null;
    } else {
      _tmp_4 = entity.getPeripheralOnly() ? 1 : 0;
    }
    if (_tmp_4 == null) {
      stmt.bindNull(8);
    } else {
      stmt.bindLong(8, _tmp_4);
    }
    // The RSSI is bound as a floating-point value.
    if (entity.getMaxRssi() == null) {
      stmt.bindNull(9);
    } else {
      stmt.bindDouble(9, entity.getMaxRssi());
    }
    final Integer _tmp_5;
    // Response id and session time are stored as 1 or 0 flags, matching the boolean decoding in
    // DeviceDaoImpl.get.
    if (entity.getResponseId() == null) {
      _tmp_5 = null;
    } else {
      _tmp_5 = entity.getResponseId() ? 1 : 0;
    }
    if (_tmp_5 == null) {
      stmt.bindNull(10);
    } else {
      stmt.bindLong(10, _tmp_5);
    }
    final Integer _tmp_6;
    if (entity.getSessionTime() == null) {
      _tmp_6 = null;
    } else {
      _tmp_6 = entity.getSessionTime() ? 1 : 0;
    }
    if (_tmp_6 == null) {
      stmt.bindNull(11);
    } else {
      stmt.bindLong(11, _tmp_6);
    }
    // Contact time and status are integers widened to long for binding.
    if (entity.getContactTime() == null) {
      stmt.bindNull(12);
    } else {
      stmt.bindLong(12, entity.getContactTime());
    }
    if (entity.getAncpStatus() == null) {
      stmt.bindNull(13);
    } else {
      stmt.bindLong(13, entity.getAncpStatus());
    }
  }
}
