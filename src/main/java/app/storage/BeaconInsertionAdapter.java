/*
 * Binds one Beacon to the six placeholders of the insert statement whose text createQuery
 * supplies, in the order id, uuid, namespace id, service id, device id and type. Null strings
 * become SQL NULL, and the service id is always bound as a number. The type is turned into text by
 * the owning BeaconDaoImpl.
 */
package app.storage;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import model.Beacon;
import model.EventRecord;

final class BeaconInsertionAdapter extends EntityInsertionAdapter<Beacon> {
  final BeaconDaoImpl beaconDao;

  BeaconInsertionAdapter(BeaconDaoImpl beaconDao, RoomDatabase __db) {
    super(__db);
    this.beaconDao = beaconDao;
  }

  @Override
  public String createQuery() {
    return EventRecord.decode("");
  }

  @Override
  public void bind(SupportSQLiteStatement stmt, Beacon entity) {
    if (entity.getId() == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindString(1, entity.getId());
    }
    if (entity.getUuid() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, entity.getUuid());
    }
    if (entity.getNamespaceId() == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, entity.getNamespaceId());
    }
    stmt.bindLong(4, entity.getServiceId());
    if (entity.getDeviceId() == null) {
      stmt.bindNull(5);
    } else {
      stmt.bindString(5, entity.getDeviceId());
    }
    final String _tmp;
    // Uses the owning DAO's enum-to-text mapping; a null type yields null and is bound as NULL.
    _tmp = beaconDao.fromBeaconType(entity.getType());
    if (_tmp == null) {
      stmt.bindNull(6);
    } else {
      stmt.bindString(6, _tmp);
    }
  }
}
