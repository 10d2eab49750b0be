/*
 * Room DAO declaration that keeps the shared writes of BaseDAOInterface and adds only a Flow of
 * all stand rows, which StandDAO_Impl implements.
 */
package com.teldelor.demo.tools.db.dao.common

import androidx.room.Dao
import androidx.room.Query
import com.teldelor.demo.tools.db.dao.BaseDAOInterface
import com.teldelor.demo.tools.db.entity.common.StandEntity
import kotlinx.coroutines.flow.Flow

/**
 * The stand rows, which the synchronization writes.
 */
@Dao
abstract class StandDAO : BaseDAOInterface<StandEntity>() {
    @Query("SELECT * FROM stand")
    abstract override fun getAll(): Flow<List<StandEntity>>
}
