package com.teldelor.demo.tools.scanstore

import android.content.Context
import android.database.sqlite.SQLiteConstraintException
import android.util.Log

import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager

import com.teldelor.demo.tools.db.entity.helpers.Account
import com.teldelor.demo.tools.db.entity.helpers.ScanAccountDbModel
import com.teldelor.demo.tools.db.scan.ScanEntity
import com.teldelor.demo.tools.db.scan.ScanRepository
import com.teldelor.demo.tools.scanstore.db.ScanDatabase

import java.io.File

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * Keeps the badge scans of the user: stores each one locally first, then sends it to the server
 * (POST profileappnew) and writes the answer back. Scans that could not be sent stay in the store
 * with their error and go out with the next sendScans (at launch, after sign-in, and from
 * ScanStoreWorker).
 */
class ScanStoreManager(
    private val context: Context,
    private var repository: ScanRepository,
    private val exceptionListener: ExceptionListener,
) {
    interface ScanRecheckCallback {
        fun run(model: ScanAccountDbModel)
    }

    private val errorHandler = CoroutineExceptionHandler { _, throwable ->
        Log.e(TAG, "handler", throwable)
        exceptionListener.onException(throwable)
    }
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO + errorHandler)

    /**
     * One send at a time, so a scan is never posted twice by overlapping runs.
     */
    private val sendLock = Mutex()

    fun setRepository(repository: ScanRepository) {
        this.repository = repository
    }

    /**
     * Stores the scan (a new one when its id is 0) with its products, sends it and hands the scan
     * as the server answered it (its account, or NotFound / InternetConnection) to the callback on
     * the main thread.
     */
    fun saveNewScan(scan: ScanEntity, products: List<Long>, callback: ((ScanEntity) -> Unit)? = null) {
        scope.launch {
            val repository = repository
            val stored = repository.storeScan(scan.copy(sendProgress = ScanError.InProgress), products)
            val sent = sendLock.withLock { send(repository, stored, products) }
            callback?.let { withContext(Dispatchers.Main) { it(sent) } }
        }
    }

    /**
     * Asks the server again for the account of the scanned badge; a found account is written to the
     * scan, and the model goes to the callback either way.
     */
    fun updateLocalScan(model: ScanAccountDbModel, callback: ScanRecheckCallback) {
        scope.launch {
            var result = model
            repository.requestAccount(model.scan)?.let { account ->
                val scan = model.scan.copy(account = account.id)
                repository.updateAccount(ScanEntity.UpdateAccount(id = scan.id, account = account.id))
                result = model.copy(scan = scan, account = Account(account = account))
            }
            withContext(Dispatchers.Main) { callback.run(result) }
        }
    }

    /**
     * The picture a scan was read from, kept in the app's files until the scan is done with.
     */
    fun removeScanImage(fileName: String?) {
        fileName ?: return
        scope.launch {
            File(context.filesDir, fileName).takeIf { it.exists() }?.delete()
        }
    }

    /**
     * Moves the scans of this event and account that are still kept in the former scan database
     * (app_scans.db) into the store, and removes them there.
     */
    suspend fun transferScans(event: Long, user: Long) = withContext(Dispatchers.IO) {
        if (!context.getDatabasePath(OLD_DATABASE).exists()) return@withContext
        val old = ScanDatabase(context)
        try {
            val scans = old.scanDAO().getAllScansList(event, user)
            scans.forEach { repository.insertScan(it.scan.copy(id = 0L), it.products) }
            if (scans.isNotEmpty()) {
                old.scanDAO().deleteById(event, user, scans.map { it.scan.id }.toMutableList())
            }
        } catch (e: Exception) {
            Log.e(TAG, "transferScans", e)
            exceptionListener.onException(e)
        } finally {
            old.close()
        }
    }

    /**
     * A scan the server holds, from the user's synchronized data; the caller holds the transaction.
     */
    fun storeSyncedScan(scan: ScanEntity, products: List<Long>) {
        repository.insertScan(scan, products)
    }

    /**
     * Scans removed on the server, by the server's scan ids.
     */
    fun deleteSyncedScans(event: Long, user: Long, scanIds: List<Long>) {
        repository.deleteById(event, user, scanIds)
    }

    /**
     * Sends every stored scan that has not reached the server yet; false when one still could not
     * reach it.
     */
    suspend fun sendScans() = withContext(Dispatchers.IO) {
        sendLock.withLock {
            val repository = repository
            repository.scansToSend().map { send(repository, it.scan, it.products) }
                .none { it.sendProgress == ScanError.InternetConnection }
        }
    }

    /**
     * A scan that could not reach the server is sent again by ScanStoreWorker once the device is
     * online.
     */
    private suspend fun send(repository: ScanRepository, scan: ScanEntity, products: List<Long>): ScanEntity {
        val result = try {
            repository.sendScanRequest(scan, products).also {
                try {
                    repository.updateLocalScan(it)
                } catch (e: SQLiteConstraintException) {
                    // The server holds this badge's scan already (the table's unique key): the stored one stays.
                    repository.deleteById(scan.event, scan.user, listOf(scan.id))
                }
            }
        } catch (e: Exception) {
            Log.e(TAG, "send ${scan.toStringShort}", e)
            exceptionListener.onException(e)
            repository.updateLocalScanState(scan.id, ScanError.InternetConnection)
            scan.copy(sendProgress = ScanError.InternetConnection)
        }
        if (result.sendProgress == ScanError.InternetConnection) scheduleSend()
        return result
    }

    private fun scheduleSend() {
        try {
            WorkManager.getInstance(context).enqueueUniqueWork(
                WORK_NAME,
                ExistingWorkPolicy.KEEP,
                OneTimeWorkRequestBuilder<ScanStoreWorker>()
                    .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                    .build()
            )
        } catch (e: IllegalStateException) {
            Log.e(TAG, "scheduleSend", e)
        }
    }

    companion object {
        private val TAG = ScanStoreManager::class.java.simpleName
        private const val OLD_DATABASE = "app_scans.db"
        private const val WORK_NAME = "scan.store.send"
    }
}
