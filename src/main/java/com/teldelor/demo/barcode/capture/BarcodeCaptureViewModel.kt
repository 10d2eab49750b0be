/*
 * Turns a decoded barcode into one of four results for the screen: an in-event deep link target, a
 * URI to open, a scan to confirm, or an error string resource. handleBarcode sorts the raw value.
 * Empty values are errors. Web URLs on the event's host become deep links or account scans, and
 * other URLs are opened. Everything else goes through personFromJson to find or build an account
 * before ScannedListHelper records the scan. The helper reports back through a callback that
 * relaunches on the view model scope into afterRecogniseScan, which picks either a confirmation or
 * an error.
 */
package com.teldelor.demo.barcode.capture

import android.net.Uri
import android.util.Log
import android.util.Patterns
import android.webkit.URLUtil
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.teldelor.demo.R
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.barcode.ScannedListHelper
import com.teldelor.demo.deeplinks.DeepLinkHelper
import com.teldelor.demo.deeplinks.DeepLinkScanQR
import com.teldelor.demo.deeplinks.DeepLinkTarget
import com.teldelor.demo.models.livedata.SingleEventInfo
import com.teldelor.demo.tools.db.entity.helpers.Account
import com.teldelor.demo.tools.db.entity.helpers.ScanAccountDbModel
import com.teldelor.demo.tools.db.repository.DbRepository
import com.teldelor.demo.tools.scanstore.ScanError
import com.teldelor.libraries.utils.extension.asLiveData
import com.teldelor.libraries.utils.extension.weak
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.android.gms.vision.barcode.Barcode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Event id, account id, token and lead flag are fixed at construction by ViewModelFactory and
 * passed unchanged to every ScannedListHelper call.
 */
class BarcodeCaptureViewModel(private val event: Long, private val user: Long, private val token: String, private val isLead: Boolean) : ViewModel() {
    private val updateRepository by lazy { AppDelegate.getInstance().getUpdateRepository() }

    /**
     * Read again from AppDelegate on each access and may be null; every use is null-safe, so
     * lookups then yield null instead of failing.
     */
    private val repository: DbRepository? get() = AppDelegate.getInstance().dbRepository

    /**
     * Builds the view model from the current event and user in AppDelegate, so both must be set
     * before the screen requests it.
     */
    class ViewModelFactory(private val isLeadParameter: Boolean) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(
            modelClass: java.lang.Class<T>,
        ): T {
            val event = AppDelegate.getInstance().getEvent()
            val user = AppDelegate.getInstance().getUser()

            // The generic cast is unchecked, so model is null only when the event or the user is
            // missing, and that case ends in IllegalStateException below.
            val model = (if (event != null && user != null) {
                BarcodeCaptureViewModel(event.id, user.accountId, user.token.orEmpty(), isLeadParameter)
            } else {
                null
            }) as? T

            if (model != null) {
                // Only BarcodeCaptureViewModel or a supertype of it is accepted; any other
                // requested class throws IllegalArgumentException.
                return if (modelClass.isAssignableFrom(BarcodeCaptureViewModel::class.java)) {
                    model
                } else {
                    throw IllegalArgumentException("ViewModel Not Found")
                }
            } else {
                throw IllegalStateException("Missed event, user info")
            }
        }
    }

    private val _scanToConfirm = MutableLiveData<SingleEventInfo<ScanAccountDbModel>>()
    val scanToConfirm: LiveData<SingleEventInfo<ScanAccountDbModel>> = _scanToConfirm

    /**
     * -1 means no error is shown; any other value is a string resource id set by handleBarcode or
     * afterRecogniseScan.
     */
    private val _scanError = MutableStateFlow(-1)
    val scanError: StateFlow<Int> = _scanError.asStateFlow()

    private val _deeplinkTargetResult = MutableStateFlow<DeepLinkTarget?>(null)
    val deeplinkTargetResult: StateFlow<DeepLinkTarget?> = _deeplinkTargetResult.asStateFlow()

    private val _openUriAction = MutableLiveData<SingleEventInfo<Uri>>()
    val openUriAction = _openUriAction.asLiveData()

    /**
     * Resets to the -1 sentinel so the next error can be seen as a change.
     */
    fun clearError() {
        _scanError.value = -1
    }

    fun handleBarcode(barcode: Barcode, fileName: String? = null) {
        Log.d(TAG, "handleBarcode# ${barcode.displayValue}")

        viewModelScope.launch {
            // Matching uses rawValue, not the logged displayValue; a null raw value becomes empty
            // and is reported as qr_unknown.
            val decodedString = barcode.rawValue.orEmpty()
            var handledQRCode = false

            if (decodedString.isEmpty()) {
                // empty code: drop the stored image and report it
                AppDelegate.getInstance().scanStoreManager.removeScanImage(fileName)
                _scanError.value = R.string.qr_unknown
            } else if (URLUtil.isValidUrl(decodedString) && Patterns.WEB_URL.matcher(decodedString).matches()) {
                // something a link
                val uri = Uri.parse(decodedString)

                // Links whose host fails checkHost skip deep link handling and reach the open-URI
                // fallback below.
                if (AppDelegate.getInstance().checkHost(uri.host)) {
                    // expected host of the event
                    when(val model = DeepLinkHelper.indexQR(uri)) {
                        // deep link to some item of the event
                        is DeepLinkTarget -> {
                            _deeplinkTargetResult.value = model
                            handledQRCode = true
                        }

                        // deep link to scan an account
                        is DeepLinkScanQR -> {
                            // The callback reaches the view model only through weakSelf; if that
                            // is null, the scan result is dropped.
                            val weakSelf by weak(this@BarcodeCaptureViewModel)
                            // Set before the helper call so the fallback below does not also open
                            // this URI.
                            handledQRCode = true
                            ScannedListHelper.recogniseScannedAccount(
                                decodedString,
                                fileName,
                                personParam = null,
                                deepLink = model,
                                event = event,
                                user = user,
                                token = token,
                                isLead = isLead,
                                repository = repository,
                                callback = { scan ->
                                    weakSelf?.viewModelScope?.launch {
                                        afterRecogniseScan(scan)
                                    }
                                }
                            )
                        }

                        else -> { /* nothing to-do */ }
                    }
                }

                // fallback to open link or handle not expected link
                if (!handledQRCode) {
                    // Covers foreign hosts and indexQR results that are neither DeepLinkTarget nor
                    // DeepLinkScanQR.
                    _openUriAction.value = SingleEventInfo(uri)
                }
            } else {
                // probably json with user data
                val (account, codeFallback) = personFromJson(decodedString)
                // The raw string is the code whenever personFromJson returns no code, for example
                // when several fields fail to parse into an Account.
                val code = codeFallback ?: decodedString
                Log.d(TAG, "handleBarcode# person: $account, code: $code")

                val weakSelf by weak(this@BarcodeCaptureViewModel)
                ScannedListHelper.recogniseScannedAccount(
                    code,
                    fileName,
                    personParam = account,
                    deepLink = null,
                    event = event,
                    user = user,
                    token = token,
                    isLead = isLead,
                    repository = repository,
                    callback = { scan ->
                        weakSelf?.viewModelScope?.launch {
                            afterRecogniseScan(scan)
                        }
                    }
                )
            }
        }
    }

    /**
     * First tries an exact barcode lookup on the IO dispatcher; a hit returns that account with
     * the raw string as its code. Otherwise it splits the value on commas and URI-decodes and
     * trims each part. A part whose decoding throws is reported to Crashlytics and dropped.
     */
    private suspend fun personFromJson(decodedString: String): Pair<Account?, String?> {
        // try to recognise account by barcode
        withContext(Dispatchers.IO) {
            Log.d(TAG, "personFromJson#decodedString '$decodedString'")
            repository?.accountByBarcode(decodedString)
        }?.let { account ->
            Log.d(TAG, "personFromJson#account '$account'")
            return Pair(account, decodedString)
        }

        var account: Account? = null
        var codeFallback: String? = null
        var modelFromBarcode: Account? = null

        val params: List<String> = decodedString
            .split(",")
            .mapNotNull { s ->
                try {
                    return@mapNotNull Uri.decode(s).trim()
                } catch (ex: Exception) {
                    FirebaseCrashlytics.getInstance().recordException(ex)
                    return@mapNotNull null
                }
            }

        Log.d(TAG, "personFromJson# lines: ${params.size}")

        // With no parts, there is no account and no code. A single part, such as "ABC123", is
        // looked up as a barcode with the raw string as its code. Two or more parts are parsed by
        // Account.fromBarcode.
        when (params.size) {
            0 -> {
                account = null
            }

            1 -> {
                account = withContext(Dispatchers.IO) { repository?.accountByBarcode(decodedString) }
                codeFallback = decodedString
            }

            else -> {
                modelFromBarcode = Account.fromBarcode(params)
                modelFromBarcode?.let {
                    Log.d(TAG, "personFromJson# Account.fromBarcode# model $it")
                    // A stored account with the parsed id wins. If none is found, the parsed
                    // barcode field becomes the code and is looked up as a barcode.
                    withContext(Dispatchers.IO) { repository?.account(it.id) }?.let { account = it }
                        ?: run {
                            it.account.barCode?.let { barCode ->
                                codeFallback = barCode.toString()
                                account = withContext(Dispatchers.IO) {
                                    repository?.accountByBarcode(barCode.toString())
                                }
                            }
                        }
                }
            }
        }

        // When nothing stored matched, the parsed model is saved through updateRepository, if
        // present, and is used as the account.
        if (account == null && modelFromBarcode != null) {
            updateRepository?.store(modelFromBarcode as Account)
            account = modelFromBarcode
        }

        Log.d(TAG, "personFromJson# account: $account, barCode: $codeFallback")
        return Pair(account, codeFallback)
    }

    /**
     * A non-negative account id on the scan means it was recognised and goes to confirmation. A
     * negative id is an error: NotFound maps to wrong_qr_code, and any other send progress maps to
     * scan_error_no_internet.
     */
    private fun afterRecogniseScan(scan: ScanAccountDbModel) {
        when {
            scan.scan.account >= 0 -> {
                _scanToConfirm.value = SingleEventInfo(scan)
            }
            else -> {
                _scanError.value = when (scan.scan.sendProgress) {
                    ScanError.NotFound -> R.string.wrong_qr_code
                    else -> R.string.scan_error_no_internet
                }
            }
        }
    }

    companion object {
        /**
         * Log tag, taken from the class's simple name.
         */
        private val TAG = BarcodeCaptureViewModel::class.java.simpleName
    }
}
