/*
 * Implements the meeting-zone queries by hand. Each method builds a bound query with
 * DaoSupport.query and hands it to DaoSupport.list or DaoSupport.one, with __readZone or
 * __readTable as the row mapper. The class keeps no state but the database and offers no writes.
 */
package com.teldelor.demo.tools.db.dao.common;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import com.teldelor.demo.tools.db.dao.DaoSupport;
import com.teldelor.demo.tools.db.entity.common.MeetingTableEntity;
import com.teldelor.demo.tools.db.entity.common.MeetingZoneEntity;

import java.util.Collections;
import java.util.List;

import static com.teldelor.demo.tools.db.dao.DaoSupport.intOrNull;
import static com.teldelor.demo.tools.db.dao.DaoSupport.longOrNull;
import static com.teldelor.demo.tools.db.dao.DaoSupport.query;
import static com.teldelor.demo.tools.db.dao.DaoSupport.string;

/**
 * Data access for the meeting_zone and meeting_table tables, written in the form of the generated
 * DAO classes beside it.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MeetingZoneDAO_Impl extends MeetingZoneDAO {
  private final RoomDatabase __db;

  public MeetingZoneDAO_Impl(final RoomDatabase __db) {
    this.__db = __db;
  }

  // Reads columns by name through DaoSupport, so the table's column order does not matter; id and
  // capacity go through the nullable readers.
  private MeetingZoneEntity __readZone(final Cursor _cursor) {
    return new MeetingZoneEntity(longOrNull(_cursor, "id"), string(_cursor, "title"), string(_cursor, "location"), intOrNull(_cursor, "capacity"), string(_cursor, "color"));
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public List<MeetingZoneEntity> meetingZones() {
    return DaoSupport.list(__db, query("SELECT * FROM meeting_zone ORDER BY title"), this::__readZone);
  }

  @Override
  public MeetingZoneEntity meetingZone(final long id) {
    return DaoSupport.one(__db, query("SELECT * FROM meeting_zone WHERE id = ?", id), this::__readZone);
  }

  // Maps a meeting_table row; zone and server_id are read as nullable longs, like id.
  private MeetingTableEntity __readTable(final Cursor _cursor) {
    return new MeetingTableEntity(longOrNull(_cursor, "id"), longOrNull(_cursor, "zone"), string(_cursor, "title"), longOrNull(_cursor, "server_id"));
  }

  @Override
  public List<MeetingTableEntity> meetingTables(final long zone) {
    // Tables of one zone ordered by title; the zone id is the single bound argument.
    return DaoSupport.list(__db, query("SELECT * FROM meeting_table WHERE zone = ? ORDER BY title", zone), this::__readTable);
  }

  @Override
  public MeetingTableEntity meetingTable(final long id) {
    return DaoSupport.one(__db, query("SELECT * FROM meeting_table WHERE id = ?", id), this::__readTable);
  }
}
