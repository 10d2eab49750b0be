/*
 * A Room DAO for the scan_product link table. getAll returns a Flow that emits the whole table
 * again whenever it changes. The other two methods return plain values or Unit, so they run on the
 * calling thread.
 */
package com.teldelor.demo.tools.db.scan

import androidx.room.Dao
import androidx.room.Query
import com.teldelor.demo.tools.db.dao.BaseDAOInterface
import kotlinx.coroutines.flow.Flow

@Dao
abstract class ScanProductDAO: BaseDAOInterface<ScanProductRelation>() {
    @Query("SELECT * FROM ${ScanProductRelation.Table}")
    abstract override fun getAll(): Flow<List<ScanProductRelation>>

    /**
     * This gives the distinct product ids linked to the given id. It returns an empty list when
     * there are no links.
     */
    @Query("SELECT DISTINCT product FROM ${ScanProductRelation.Table} WHERE id = :id")
    abstract fun getByScan(id: Long): List<Long>

    /**
     * This removes every product link for that id in one statement.
     */
    @Query("DELETE FROM ${ScanProductRelation.Table} WHERE id = :id")
    abstract fun removeByScan(id: Long)
}
