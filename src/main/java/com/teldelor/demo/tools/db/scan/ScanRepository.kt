package com.teldelor.demo.tools.db.scan

import com.teldelor.demo.tools.db.entity.common.AccountEntity
import com.teldelor.demo.tools.db.entity.helpers.ScanProductsModel
import com.teldelor.demo.tools.scanstore.ScanError

/**
 * A contract for keeping scans in local storage and sending them on. The suspend methods take a
 * ScanEntity, with nullable product ids, and return an account or a scan. The plain methods read,
 * update and delete local rows and their product and question links.
 */
interface ScanRepository {
    /**
     * The result is nullable, so callers must handle a scan that has no local id.
     */
    fun getLocalScanId(scan: ScanEntity): Long?
    suspend fun requestAccount(scan: ScanEntity): AccountEntity?
    suspend fun sendScanRequest(scanOriginal: ScanEntity, products: List<Long>?): ScanEntity
    suspend fun storeScan(scan: ScanEntity, products: List<Long>?): ScanEntity

    fun insertScan(scan: ScanEntity, products: List<Long>?)
    fun getByScan(rowId: Long): List<Long>
    fun insertQuestionsField(fields: List<UserScanQuestionFieldEntity>)
    fun updateLocalScan(scan: ScanEntity)
    /**
     * The update carries only a row id and the new account value.
     */
    fun updateAccount(account: ScanEntity.UpdateAccount)
    /**
     * The state uses the same ScanError type that is stored in the row's error column.
     */
    fun updateLocalScanState(id: Long, state: ScanError)
    /**
     * Deletion is scoped by event and user, which are the first two columns of the unique index on
     * scan_store.
     */
    fun deleteById(event: Long, user: Long, scans: List<Long>)
    /** Deletes the scans that the server holds under scanIds. */
    fun deleteByScanIds(event: Long, user: Long, scanIds: List<Long>)
    /** The stored scans the server has not taken yet, with their products. */
    fun scansToSend(): List<ScanProductsModel>
}
