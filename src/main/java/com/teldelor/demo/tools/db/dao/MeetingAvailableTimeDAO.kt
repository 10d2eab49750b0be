/*
 * Room DAO over meeting_available: update swaps the rows of one key hash inside a transaction,
 * getFor streams only their from/to pairs, and deleteOldValues trims old rows.
 */
package com.teldelor.demo.tools.db.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.teldelor.demo.tools.db.entity.MeetingAvailableTimeEntity
import com.teldelor.demo.tools.db.entity.helpers.AvailableTime
import kotlinx.coroutines.flow.Flow

/**
 * Cached free meeting slots, keyed by the hash of the request that produced them.
 */
@Dao
abstract class MeetingAvailableTimeDAO : BaseDAOInterface<MeetingAvailableTimeEntity>() {
    @Query("SELECT * FROM meeting_available")
    abstract override fun getAll(): Flow<List<MeetingAvailableTimeEntity>>

    @Query("SELECT time_from, time_to FROM meeting_available WHERE keyHash=:keyHash")
    abstract fun getFor(keyHash: Int): Flow<List<AvailableTime>>

    @Query("DELETE FROM meeting_available WHERE keyHash=:keyHash")
    abstract fun delete(keyHash: Int)

    @Query("DELETE FROM meeting_available")
    abstract fun clean()

    /**
     * Drops rows beyond the newest rowDepth by rowid, or whose timestamp is not among the newest
     * timeDepth distinct stamps; LIMIT -1 means no limit, so OFFSET alone picks the tail. Example:
     * timeDepth 2 with stamps 30, 20, 10 drops the rows stamped 10.
     */
    @Query("DELETE FROM meeting_available WHERE rowid IN (SELECT rowid FROM meeting_available ORDER BY rowid DESC LIMIT -1 OFFSET :rowDepth) OR timestamp IN (SELECT DISTINCT timestamp FROM meeting_available ORDER BY timestamp DESC LIMIT -1 OFFSET :timeDepth)")
    abstract fun deleteOldValues(rowDepth: Int, timeDepth: Int)

    /**
     * Replaces the slots stored for keyHash, stamped with the time of this call.
     */
    @Transaction
    open fun update(keyHash: Int, values: List<AvailableTime>) {
        delete(keyHash)
        // All rows of one call share this stamp, so each update counts once toward timeDepth.
        val timestamp = System.currentTimeMillis()
        insert(values.map { MeetingAvailableTimeEntity(keyHash, it.from, it.to, timestamp) })
    }
}
