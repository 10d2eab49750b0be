package com.teldelor.demo.tools.analytics.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface AnalyticTimingDAO {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: AnalyticTimingEntity)

    @Query("DELETE FROM timing WHERE uuid=:uuid")
    fun delete(uuid: String)

    @Query("SELECT * FROM timing")
    fun getAll(): List<AnalyticTimingEntity>
}
