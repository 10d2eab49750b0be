/*
 * Room DAO for Region rows: findByUuid runs a parameterised SELECT and maps each cursor row into a
 * Region, and insertAll writes a list through an insertion adapter inside one transaction; both
 * use the RoomDatabase passed to the constructor.
 */
package app.storage;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import model.Region;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RegionDaoImpl implements RegionDao {
  private final RoomDatabase __db;

  // Built once per DAO and reused for every insertAll call.
  private final EntityInsertionAdapter<Region> __insertionAdapterOfRegion;

  public RegionDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRegion = new RegionInsertionAdapter(this, __db);
  }

  // This DAO needs no type converters, hence the empty list.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public List<Region> findByUuid(String uuid) {
    final String _sql = "SELECT * FROM Region WHERE uuid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null uuid is bound as SQL NULL, and since "uuid = NULL" is never true in SQL, that call
    // returns an empty list.
    if (uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uuid);
    }
    __db.assertNotSuspendingTransaction();
    // false asks for no copy of the cursor, and null passes no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name before the loop; a missing column throws
      // IllegalArgumentException.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfX = CursorUtil.getColumnIndexOrThrow(_cursor, "x");
      final int _cursorIndexOfY = CursorUtil.getColumnIndexOrThrow(_cursor, "y");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
      final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "enabled");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfMajor = CursorUtil.getColumnIndexOrThrow(_cursor, "major");
      final int _cursorIndexOfMinor = CursorUtil.getColumnIndexOrThrow(_cursor, "minor");
      final int _cursorIndexOfMinX = CursorUtil.getColumnIndexOrThrow(_cursor, "minX");
      final int _cursorIndexOfMaxX = CursorUtil.getColumnIndexOrThrow(_cursor, "maxX");
      final int _cursorIndexOfMinY = CursorUtil.getColumnIndexOrThrow(_cursor, "minY");
      final int _cursorIndexOfMaxY = CursorUtil.getColumnIndexOrThrow(_cursor, "maxY");
      // Presized to the row count, so no rows give an empty list, never null.
      final List<Region> _result = new ArrayList<Region>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        // id, x, y and enabled are read directly, while the other columns go through isNull so SQL
        // NULL becomes Java null; enabled is stored as an integer where any non-zero value means
        // true, e.g. 1 gives true and 0 gives false.
        _result.add(new Region(_cursor.getString(_cursorIndexOfId),
            _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName),
            _cursor.getDouble(_cursorIndexOfX),
            _cursor.getDouble(_cursorIndexOfY),
            _cursor.isNull(_cursorIndexOfUuid) ? null : _cursor.getString(_cursorIndexOfUuid),
            _cursor.isNull(_cursorIndexOfLevel) ? null : _cursor.getInt(_cursorIndexOfLevel),
            _cursor.getInt(_cursorIndexOfEnabled) != 0,
            _cursor.isNull(_cursorIndexOfWidth) ? null : _cursor.getDouble(_cursorIndexOfWidth),
            _cursor.isNull(_cursorIndexOfHeight) ? null : _cursor.getDouble(_cursorIndexOfHeight),
            _cursor.isNull(_cursorIndexOfType) ? null : _cursor.getString(_cursorIndexOfType),
            _cursor.isNull(_cursorIndexOfMajor) ? null : _cursor.getInt(_cursorIndexOfMajor),
            _cursor.isNull(_cursorIndexOfMinor) ? null : _cursor.getInt(_cursorIndexOfMinor),
            _cursor.isNull(_cursorIndexOfMinX) ? null : _cursor.getDouble(_cursorIndexOfMinX),
            _cursor.isNull(_cursorIndexOfMaxX) ? null : _cursor.getDouble(_cursorIndexOfMaxX),
            _cursor.isNull(_cursorIndexOfMinY) ? null : _cursor.getDouble(_cursorIndexOfMinY),
            _cursor.isNull(_cursorIndexOfMaxY) ? null : _cursor.getDouble(_cursorIndexOfMaxY)));
      }
      return _result;
    } finally {
      // Runs on success and on error: the cursor is closed and the query object goes back to
      // Room's pool, so neither may be used afterwards.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insertAll(List<Region> regions) {
    __db.assertNotSuspendingTransaction();
    // All rows commit together: setTransactionSuccessful marks success and endTransaction then
    // commits, or it rolls back every row if insert throws first.
    __db.beginTransaction();
    try {
      __insertionAdapterOfRegion.insert(regions);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
