/*
 * Stores badge scans in a local database and sends them to a server, returning copies of scans
 * whose sendProgress records success or the kind of failure. Local methods pass straight to the
 * scan, scan-product, question-field and account DAOs of the shared db, and storeScan writes a
 * scan and its product links inside one transaction. Sending picks one of two POST calls by
 * scan.isLead and wraps it in a Resource through ResponseHandler. sendScanRequest then maps that
 * Resource onto the returned copy. requestAccount fetches an account and caches it only when the
 * reply carries no error.
 */
package com.teldelor.demo.tools.db.scan

import android.util.Log
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.tools.db.AppDatabase
import com.teldelor.demo.tools.db.entity.common.AccountEntity
import com.teldelor.demo.tools.db.entity.helpers.ScanProductsModel
import com.teldelor.demo.tools.db.scan.ScanEntity.ScanProgressUpdate
import com.teldelor.demo.tools.db.scan.ScanEntity.UpdateAccount
import com.teldelor.demo.tools.extension.extendedLog
import com.teldelor.demo.tools.request.ApiRequest
import com.teldelor.demo.tools.scanstore.ScanError
import com.teldelor.libraries.utils.networking.AuthInterceptor
import com.teldelor.libraries.utils.networking.ErrorCodes
import com.teldelor.libraries.utils.networking.Resource
import com.teldelor.libraries.utils.networking.Resource.Status
import com.teldelor.libraries.utils.networking.ResponseHandler
import com.google.gson.JsonSyntaxException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

class ScanRepositoryImpl(
    private val db: AppDatabase,
    baseUrl: String,
    userAgent: String,
) : ScanRepository {
    /**
     * Both store calls repeat most values as a query parameter and as a form field with the same
     * name, so each value travels in the URL and in the form body.
     */
    interface Api {

        /**
         * add_account_scan defaults to "true" in both places, and the callers here never override
         * it.
         */
        @FormUrlEncoded
        @POST("profileappnew")
        suspend fun storeNewBadge(
            @Query("event_id") event: Long,
            @Field("event_id") eventF: Long,
            @Query("place_id") place: Long,
            @Field("place_id") placeF: Long,
            @Query("id") user: Long,
            @Field("id") userF: Long,
            @Query("token") token: String,
            @Field("token") tokenF: String,
            @Query("account_id") accountId: Long?,
            @Field("account_id") accountIdF: Long?,
            @Query("barcode") barcode: String,
            @Field("barcode") barcodeF: String,
            @Query("time") time: Long,
            @Field("time") timeF: Long,
            @Query("add_account_scan") field: String = "true",
            @Field("add_account_scan") fieldF: String = "true",
        ): ScanResponseContainer

        /**
         * event_id, place_id, id, token and badge_scan go only in the query. A null optional
         * value, such as edit for a scan with no server id, is left out of the request.
         */
        @FormUrlEncoded
        @POST("profileappnew")
        suspend fun storeNewBadgeTeam(
            @Query("event_id") event: Long,
            @Query("place_id") place: Long,
            @Query("id") user: Long,
            @Query("token") token: String,
            @Query("time") time: Long,
            @Field("time") timeF: Long,
            @Query("scan_id") scanId: Long?,
            @Field("scan_id") scanIdF: Long?,
            @Query("barcode") barcode: String,
            @Field("barcode") barcodeF: String,
            @Query("team_member_id") teamMember: Long,
            @Field("team_member_id") teamMemberF: Long,
            @Query("cid") category: Int?,
            @Field("cid") categoryF: Int?,
            @Query("new") isNew: Boolean?,
            @Field("new") isNewF: Boolean?,
            @Query("contacted") contacted: Boolean?,
            @Field("contacted") contactedF: Boolean?,
            @Query("rate") rate: Int,
            @Field("rate") rateF: Int,
            @Query("product") products: String?,
            @Field("product") productsF: String?,
            @Query("notes") notes: String?,
            @Field("notes") notesF: String?,
            @Query("edit") badgeId: Long?,
            @Field("edit") badgeIdF: Long?,
            @Query("badge_scan") badgeScan: String = "true",
        ): ScanResponseContainer

        /**
         * The leading slash makes this path resolve against the host of baseUrl and not against
         * its path.
         */
        @GET("/api/account/getByBarcode")
        suspend fun accountById(@Query("id") user: Long, @Query("token") token: String, @Query("event_id") event: Long, @Query("account_id") accountId: Long?): AccountEntity
    }

    /**
     * Credentials are read from commonSettings once, at construction, so this instance keeps
     * whatever value was present then.
     */
    internal val api = ApiRequest.buildRetrofit(
        apiUrl = baseUrl,
        interceptor = AuthInterceptor(AppDelegate.instance.commonSettings.serverCredentials?.base64Credentials),
        null,
        userAgent = userAgent,
        timeout = 15L,
    ).create(Api::class.java)

    private val responseHandler = ResponseHandler()

    class SendScanResult(
        val scanId: Long?,
        val account: AccountEntity?,
        val error: ErrorCodes?,
    )

    //region DAO
    override fun getLocalScanId(scan: ScanEntity): Long? {
        // The lookup runs only when the scan belongs to the database's current event and user.
        // Otherwise it returns null, even if a matching row exists.
        return if (scan.event == db.event && scan.user == db.user) {
            // Event, user, account, barcode and time together identify the stored row.
            db.scanDao().getScanBy(
                event = scan.event,
                user = scan.user,
                account = scan.account,
                barcode = scan.barcode,
                time = scan.time
            )
        } else null
    }

    override fun updateLocalScanState(scan: Long, state: ScanError) {
        db.scanDao().updateProgress(ScanProgressUpdate(id = scan, state = state))
    }

    override fun updateLocalScan(scan: ScanEntity) {
        db.scanDao().update(scan)
    }

    override fun updateAccount(account: UpdateAccount) {
        db.scanDao().updateAccount(account)
    }

    override fun getByScan(rowId: Long): List<Long> {
        return db.scanProductDao().getByScan(rowId)
    }

    override fun scansToSend(): List<ScanProductsModel> = db.scanDao().scansToSend()

    /**
     * A scan whose id is 0 is inserted as a new row. Any other id updates the existing row.
     */
    override suspend fun storeScan(scan: ScanEntity, products: List<Long>?): ScanEntity {
        Log.w(TAG, "storeScan($scan, ${products?.count()})")
        val scanId = scan.id
        var scanToSend = scan.copy()
        db.runInTransaction {
            try {
                if (scanId == 0L) {
                    // For example, if the insert returns row id 57, scanToSend becomes a copy with
                    // id 57, and the product links below point at 57.
                    val result = db.scanDao().insertIgnore(entity = scanToSend)
                    Log.w(TAG, "storeScan# rowId: $result")
                    scanToSend = scan.copy(id = result)
                    Log.w(TAG, "storeScan# scanToSend.id: ${scanToSend.id}")
                } else {
                    // Old product links are removed only when a new list is given. A null list
                    // keeps the existing links, and an empty list clears them.
                    products?.let { db.scanProductDao().removeByScan(scanToSend.id) }
                    db.scanDao().update(entity = scan)
                }
                Log.w(TAG, "storeScan# scan.id: ${scanToSend.id}")
                // The links use scanToSend.id, so on insert they point at the new row id and not
                // at 0.
                products?.let {
                    db.scanProductDao().insert(
                        values = products.map { product ->
                            ScanProductRelation(
                                id = scanToSend.id,
                                product = product,
                            )
                        }
                    )
                }
            } catch (e: Exception) {
                // The exception is rethrown after logging, so the failure reaches the caller of
                // storeScan.
                Log.e(TAG, "storeScan# transaction failed", e)
                throw e
            }
        }

        // The argument is left unchanged. Callers must use the returned copy to learn the new id.
        return scanToSend
    }

    override fun insertScan(scan: ScanEntity, products: List<Long>?) {
        // A null product list is stored as an empty list.
        db.scanDao().insertScan(scan, products.orEmpty())
    }

    override fun deleteById(event: Long, user: Long, scans: List<Long>) {
        db.scanDao().deleteById(event = event, user = user, ids = scans)
    }

    override fun deleteByScanIds(event: Long, user: Long, scanIds: List<Long>) {
        db.scanDao().deleteByScanIds(event, user, scanIds)
    }

    override fun insertQuestionsField(list: List<UserScanQuestionFieldEntity>) {
        // The rows are written in batches of at most 100. For example, 250 rows become inserts of
        // 100, 100 and 50.
        list.chunked(100).forEach {
            db.scanQuestionFieldDAO().insert(it)
        }
    }
    //endregion

    override suspend fun requestAccount(scan: ScanEntity): AccountEntity? {
        // The network call runs on the IO dispatcher. ResponseHandler turns its outcome into a
        // Resource instead of letting it throw here.
        val result = withContext(Dispatchers.IO) {
            responseHandler.handleRequest {
                api.accountById(user = scan.user, token = scan.token, event = scan.event, accountId = scan.account)
            }
        }
        var account: AccountEntity? = null
        // Only a Success whose data has a null error yields an account. Error and Loading return
        // null.
        when (result.status) {
            Status.Success -> {
                result.data?.let { data ->
                    if (data.error == null) {
                        // The single account is spread into the vararg insert, which caches it
                        // before it is returned.
                        db.accountDao().insert(*arrayOf(data))
                        account = data
                    }
                }
            }

            is Status.Error -> {}
            Status.Loading -> {}
        }

        return account
    }


    override suspend fun sendScanRequest(scanOriginal: ScanEntity, products: List<Long>?): ScanEntity {
        Log.w(TAG, "sendScanRequest#1# ${scanOriginal.toStringShort}'")
        var scan = scanOriginal
        // This is computed from the original scan before any copy changes account. A negative
        // account means the account is not known yet.
        val missingAccount = scan.account < 0
        val scanResult = if (!scan.isLead) requestStoreScan(scan) else requestStoreLead(scan, products)
        when (val status = scanResult.status) {
            Status.Success -> {
                scanResult.data?.let { scanData ->
                    scanData.scan?.let { scanResult ->
                        if (scanResult.error) {
                            // An error flag in the reply marks the scan NotFound and skips the id
                            // and account handling.
                            scan = scan.copy(sendProgress = ScanError.NotFound)
                        } else {
                            Log.w(TAG, "sendScanRequest# scanResult: $scanResult")
                            // A reply without scanId leaves both scanId and sendProgress as they
                            // were.
                            scanResult.scanId?.let { scanResultId ->
                                scan = scan.copy(
                                    scanId = scanResultId.toLong(),
                                    sendProgress = ScanError.Success
                                )
                            }
                            // The server's account replaces the local one only when it was
                            // missing. It is cached only if the scan belongs to the database's
                            // current event.
                            scanResult.accountEntity?.let { account ->
                                if (missingAccount) {
                                    scan = scan.copy(account = account.id)
                                    if (db.event == scan.event) {
                                        db.accountDao().upsert(entity = account)
                                    }
                                }
                            }
                        }
                    }
                }
            }
            is Status.Error -> {
                // Connection loss, timeouts and NotFound codes map to InternetConnection. An
                // Unknown error maps to NotFound only when it came from a JSON parse failure, and
                // every other code maps to NotFound.
                val error = when (status.error) {
                    is ErrorCodes.NoConnection,
                    is ErrorCodes.SocketTimeOut,
                    is ErrorCodes.NotFound -> ScanError.InternetConnection

                    is ErrorCodes.Unknown -> {
                        if (status.error.exception is JsonSyntaxException) ScanError.NotFound
                        else ScanError.InternetConnection
                    }

                    else -> ScanError.NotFound
                }
                // NotFound is kept once set. For example, a scan already marked NotFound that then
                // hits a timeout stays NotFound and does not become InternetConnection.
                if (scan.sendProgress != ScanError.NotFound) scan = scan.copy(sendProgress = error)
                Log.e(TAG, "sendScanRequest# Status.Error: ${status.error}", status.error.exception)
                status.error.exception.extendedLog(
                    tag = TAG,
                    message = "scan: $scan"
                )
            }
            Status.Loading -> { //DO NOTHING
            }
        }
        // Only a copy is returned. The caller must persist it for the new state to reach the
        // database.
        return scan
    }

    /**
     * Time is sent as epoch seconds. An account of 0 or more is sent, while a negative one becomes
     * null and is left out.
     */
    private suspend fun requestStoreScan(scan: ScanEntity): Resource<ScanResponseContainer> {
        return responseHandler.handleRequest {
            api.storeNewBadge(
                event = scan.event,
                eventF = scan.event,
                place = scan.place,
                placeF = scan.place,
                user = scan.user,
                userF = scan.user,
                token = scan.token,
                tokenF = scan.token,
                accountId = if (scan.account >=0) scan.account else null,
                accountIdF = if (scan.account >=0) scan.account else null,
                barcode = scan.barcode,
                barcodeF = scan.barcode,
                time = scan.time.toInstant().epochSecond,
                timeF = scan.time.toInstant().epochSecond,
            )
        }
    }

    private suspend fun requestStoreLead(scan: ScanEntity, products: List<Long>?): Resource<ScanResponseContainer> {
        return responseHandler.handleRequest {
            // Product ids are joined with the default ", " separator, so [3, 7] becomes "3, 7" and
            // a null list becomes "".
            val productsList = products?.joinToString { "$it" }.orEmpty()
            Log.w(TAG, "requestStoreLead# barcode: '${scan.barcode}'")
            // rate carries scan.hot, and edit carries the server scanId, which is null for a scan
            // that was never confirmed.
            api.storeNewBadgeTeam(
                event = scan.event,
                place = scan.place,
                user = scan.user,
                token = scan.token,
                scanId = if (scan.account > 0L) scan.account else null,
                scanIdF = if (scan.account > 0L) scan.account else null,
                time = scan.time.toInstant().epochSecond,
                timeF = scan.time.toInstant().epochSecond,
                barcode = scan.barcode,
                barcodeF = scan.barcode,
                teamMember = scan.user,
                teamMemberF = scan.user,
                category = scan.category,
                categoryF = scan.category,
                isNew = scan.statusNew,
                isNewF = scan.statusNew,
                contacted = scan.contacted,
                contactedF = scan.contacted,
                rate = scan.hot,
                rateF = scan.hot,
                products = productsList,
                productsF = productsList,
                notes = scan.note,
                notesF = scan.note,
                badgeId = scan.scanId,
                badgeIdF = scan.scanId,
            )
        }
    }

    companion object {
        /**
         * TAG is the simple class name used by every log call in this class.
         */
        private val TAG = ScanRepositoryImpl::class.java.simpleName
    }
}
