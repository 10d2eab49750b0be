/*
 * A Room DAO for the question-field rows attached to scans. getAll streams the whole table as a
 * Flow. The lookup and the deletes run on the calling thread and pick rows by their scan column,
 * either for one scan or for a list of scans.
 */
package com.teldelor.demo.tools.db.scan

import androidx.room.Dao
import androidx.room.Query
import com.teldelor.demo.tools.db.dao.BaseDAOInterface
import kotlinx.coroutines.flow.Flow

@Dao
abstract class ScanQuestionFieldDAO: BaseDAOInterface<UserScanQuestionFieldEntity>() {
    @Query("SELECT * FROM ${UserScanQuestionFieldEntity.Table}")
    abstract override fun getAll(): Flow<List<UserScanQuestionFieldEntity>>

    /**
     * This returns all field rows for one scan and gives an empty list if the scan has none.
     */
    @Query("SELECT * FROM ${UserScanQuestionFieldEntity.Table} WHERE scan = :scan")
    abstract fun getByScan(scan: Long): List<UserScanQuestionFieldEntity>

    @Query("DELETE FROM ${UserScanQuestionFieldEntity.Table} WHERE scan = :scan")
    abstract fun deleteByScan(scan: Long)

    /**
     * This overload clears the fields of several scans in a single statement, with the list bound
     * into IN.
     */
    @Query("DELETE FROM ${UserScanQuestionFieldEntity.Table} WHERE scan IN(:scans)")
    abstract fun deleteByScan(scans: List<Long>)
}
