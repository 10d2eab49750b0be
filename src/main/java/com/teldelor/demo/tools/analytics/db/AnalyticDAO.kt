/*
 * Room access to the app_analytics and timing tables: rows are inserted, updated through partial
 * UpdatePrepared rows, read by their sending flag and deleted by id.
 */
package com.teldelor.demo.tools.analytics.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import kotlinx.coroutines.flow.Flow

@Dao
interface AnalyticDAO {
    /**
     * A row with an existing primary key is replaced, not rejected.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg analytics: AnalyticEntity)

    /**
     * Only the columns present in UpdatePrepared are written, to the row with the matching primary
     * key.
     */
    @Update(entity = AnalyticEntity::class)
    fun updatePrepared(updateList: UpdatePrepared)

    @Update(entity = AnalyticEntity::class)
    fun updatePrepared(updateList: List<UpdatePrepared>)

    @Query("DELETE FROM app_analytics WHERE id=:id")
    fun deleteById(id: Long)

    @Query("DELETE FROM app_analytics WHERE id IN (:list)")
    fun deleteByIdList(list: List<Long>)

    /**
     * The Flow emits again whenever the table changes.
     */
    @Query("SELECT * FROM app_analytics")
    fun getAll(): Flow<List<AnalyticEntity>>

    /**
     * Runs synchronously on the caller's thread.
     */
    @Query("SELECT * FROM app_analytics WHERE sending=:sending")
    fun getPrepared(sending: Boolean): List<AnalyticEntity>
}

@Dao
interface AnalyticTimingDAO {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: AnalyticTimingEntity)

    @Query("DELETE FROM timing WHERE uuid=:uuid")
    fun deleteByUuid(uuid: String)

    @Query("SELECT * FROM timing")
    fun getAll(): List<AnalyticTimingEntity>
}
