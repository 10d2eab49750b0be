/*
 * Room queries for meeting zones and their tables: lists sorted by title and lookups by id.
 */
package com.teldelor.demo.tools.db.dao.common

import androidx.room.Dao
import androidx.room.Query
import com.teldelor.demo.tools.db.entity.common.MeetingTableEntity
import com.teldelor.demo.tools.db.entity.common.MeetingZoneEntity

/**
 * The zones of table meetings and their tables.
 */
@Dao
abstract class MeetingZoneDAO {
    @Query("SELECT * FROM meeting_zone ORDER BY title")
    abstract fun meetingZones(): List<MeetingZoneEntity>

    /**
     * Null when no zone has the id.
     */
    @Query("SELECT * FROM meeting_zone WHERE id = :id")
    abstract fun meetingZone(id: Long): MeetingZoneEntity?

    @Query("SELECT * FROM meeting_table WHERE zone = :zone ORDER BY title")
    abstract fun meetingTables(zone: Long): List<MeetingTableEntity>

    /**
     * Finds a table by its own id, whatever its zone; null when absent.
     */
    @Query("SELECT * FROM meeting_table WHERE id = :id")
    abstract fun meetingTable(id: Long): MeetingTableEntity?
}
