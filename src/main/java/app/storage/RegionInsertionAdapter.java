/*
 * Binds one Region to the sixteen placeholders of the insert statement whose text createQuery
 * supplies, in this order: id, name, x, y, uuid, level, enabled flag, width, height, type, major,
 * minor and the four bounds. Nullable fields bind SQL NULL when absent. x, y and the enabled flag
 * are always bound.
 */
package app.storage;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import model.Region;
import app.service.Measurement;

final class RegionInsertionAdapter extends EntityInsertionAdapter<Region> {
  final RegionDaoImpl regionDao;

  RegionInsertionAdapter(RegionDaoImpl regionDao, RoomDatabase __db) {
    super(__db);
    this.regionDao = regionDao;
  }

  @Override
  public String createQuery() {
    return Measurement.xorDecode("");
  }

  @Override
  public void bind(SupportSQLiteStatement stmt, Region entity) {
    if (entity.getId() == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindString(1, entity.getId());
    }
    if (entity.getName() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, entity.getName());
    }
    // x and y are bound directly with no null check, so they are always stored as numbers.
    stmt.bindDouble(3, entity.getX());
    stmt.bindDouble(4, entity.getY());
    if (entity.getUuid() == null) {
      stmt.bindNull(5);
    } else {
      stmt.bindString(5, entity.getUuid());
    }
    // Level, major and minor are nullable integers bound as longs.
    if (entity.getLevel() == null) {
      stmt.bindNull(6);
    } else {
      stmt.bindLong(6, entity.getLevel());
    }
    final int _tmp;
    // The enabled flag is always stored, as 1 for true and 0 for false.
    _tmp = entity.isEnabled() ? 1 : 0;
    stmt.bindLong(7, _tmp);
    // Width and height are optional doubles.
    if (entity.getWidth() == null) {
      stmt.bindNull(8);
    } else {
      stmt.bindDouble(8, entity.getWidth());
    }
    if (entity.getHeight() == null) {
      stmt.bindNull(9);
    } else {
      stmt.bindDouble(9, entity.getHeight());
    }
    if (entity.getType() == null) {
      stmt.bindNull(10);
    } else {
      stmt.bindString(10, entity.getType());
    }
    if (entity.getMajor() == null) {
      stmt.bindNull(11);
    } else {
      stmt.bindLong(11, entity.getMajor());
    }
    if (entity.getMinor() == null) {
      stmt.bindNull(12);
    } else {
      stmt.bindLong(12, entity.getMinor());
    }
    // The four bounds are optional doubles in the order min x, max x, min y, max y.
    if (entity.getMinX() == null) {
      stmt.bindNull(13);
    } else {
      stmt.bindDouble(13, entity.getMinX());
    }
    if (entity.getMaxX() == null) {
      stmt.bindNull(14);
    } else {
      stmt.bindDouble(14, entity.getMaxX());
    }
    if (entity.getMinY() == null) {
      stmt.bindNull(15);
    } else {
      stmt.bindDouble(15, entity.getMinY());
    }
    if (entity.getMaxY() == null) {
      stmt.bindNull(16);
    } else {
      stmt.bindDouble(16, entity.getMaxY());
    }
  }
}
