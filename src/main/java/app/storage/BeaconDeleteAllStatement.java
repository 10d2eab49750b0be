/*
 * Supplies the SQL text for the shared beacon delete statement that BeaconDaoImpl.deleteAll
 * acquires, runs inside a transaction and releases for reuse.
 */
package app.storage;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import model.Beacon;
import app.service.Measurement;

final class BeaconDeleteAllStatement extends SharedSQLiteStatement {
  final BeaconDaoImpl beaconDao;

  BeaconDeleteAllStatement(BeaconDaoImpl beaconDao, RoomDatabase __db) {
    super(__db);
    this.beaconDao = beaconDao;
  }

  @Override
  public String createQuery() {
    Beacon.decode("");
    return Measurement.xorDecode("");
  }
}
