package com.teldelor.demo.barcode

import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.deeplinks.DeepLinkScanQR
import com.teldelor.demo.tools.db.entity.common.AccountEntity
import com.teldelor.demo.tools.db.entity.helpers.Account
import com.teldelor.demo.tools.db.entity.helpers.ScanAccountDbModel
import com.teldelor.demo.tools.db.repository.DbRepository
import com.teldelor.demo.tools.db.scan.ScanEntity
import java.time.ZonedDateTime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Saves a scanned barcode into the local scan store and reports the stored scan back
 * together with the account it was recognised as.
 */
object ScannedListHelper {

    /**
     * Persists a scan of [code] and invokes [callback] with the stored DB model.
     *
     * When no [personParam] is given, the barcode and account id of [deepLink] are used instead.
     * The work runs on a [CoroutineScope] bound to a [SupervisorJob]. Account resolution on
     * [Dispatchers.IO] falls through these lookups in priority order:
     *  1. DB lookup by account id;
     *  2. DB lookup by barcode;
     *  3. [Account.fromExternalCode], replaced by the DB account matching its external barcode if one exists.
     *
     * [callback] receives a [ScanAccountDbModel] whose scan has been replaced with the stored one;
     * if the stored scan refers to another account, a bare account with that id is used.
     */
    fun recogniseScannedAccount(
        code: String,
        fileName: String?,
        personParam: Account?,
        deepLink: DeepLinkScanQR?,
        event: Long,
        user: Long,
        token: String,
        isLead: Boolean,
        repository: DbRepository?,
        callback: (scan: ScanAccountDbModel) -> Unit
    ) {
        // The scope is not tied to any caller lifecycle, so this function returns before the scan
        // is saved and the callback fires later.
        CoroutineScope(SupervisorJob()).launch {

            var barCode = code
            var accountId: Long? = personParam?.accountId
            // personParam takes precedence even when its accountId is null; the deep link is used
            // only without it.
            if (personParam == null && deepLink != null) {
                barCode = deepLink.barcode
                accountId = deepLink.accountId
            }

            // With a null repository every DB lookup is skipped and only fromExternalCode can
            // resolve an account.
            val account = withContext(Dispatchers.IO) {
                //check in the db a match then account with id.
                var acc = accountId?.let { repository?.account(it) }

                if(acc == null) {
                    //check in the db a match then account with 'barcode'
                    acc = repository?.accountByBarcode(barCode)
                }

                if(acc == null) {
                    acc = Account.fromExternalCode(barCode)
                    // The external barcode replaces the scanned text, so the stored scan records
                    // it even when no DB account matches it.
                    acc?.account?.extBarcode?.let { extBarcode ->
                        barCode = extBarcode
                        repository?.accountByBarcode(extBarcode)?.let {
                            acc = it
                        }
                    }
                }
                acc
            }

            val date = ZonedDateTime.now()

            // The scan keeps the account id from personParam or the deep link, else the resolved
            // account's id, and -1 when none is known.
            val scan = ScanEntity(
                event,
                0L,
                user,
                token,
                null,
                date,
                accountId ?: account?.accountId ?: -1L,
                barCode,
                isLead = isLead,
                fromFile = fileName
            )

            val scanAccount = ScanAccountDbModel(scan, account, emptyList())
            AppDelegate.getInstance().scanStoreManager.saveNewScan(
                scanAccount.scan,
                emptyList(),
                callback = { newScan ->
                    callback(
                        scanAccount.copy(
                            scan = newScan,
                            account = scanAccount.account?.takeIf {
                                // The resolved account is kept only when its id equals the stored
                                // scan's account; otherwise only that id is passed on.
                                newScan.account == scanAccount.account?.accountId
                            }?: Account(
                                account = AccountEntity(
                                    id = newScan.account
                                )
                            )
                        )
                    )
                })

        }
    }
}
