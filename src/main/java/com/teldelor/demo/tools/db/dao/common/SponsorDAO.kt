/*
 * Room DAO for sponsor rows: besides the inherited writes it streams every row as a Flow and
 * deletes rows by a single id or by a list of ids.
 */
package com.teldelor.demo.tools.db.dao.common

import androidx.room.Dao
import androidx.room.Query
import com.teldelor.demo.tools.db.dao.BaseDAOInterface
import com.teldelor.demo.tools.db.entity.common.SponsorEntity
import kotlinx.coroutines.flow.Flow

@Dao
abstract class SponsorDAO : BaseDAOInterface<SponsorEntity>() {
    @Query("SELECT * FROM sponsor")
    abstract override fun getAll(): Flow<List<SponsorEntity>>

    @Query("DELETE FROM sponsor WHERE id=:sponsorId")
    abstract fun delete(sponsorId: Long)

    /**
     * Room expands :ids into one placeholder per list element, so the list length sets how many
     * parameters are bound.
     */
    @Query("DELETE FROM sponsor WHERE id IN (:ids)")
    abstract fun deleteById(ids: List<Long>)
}
