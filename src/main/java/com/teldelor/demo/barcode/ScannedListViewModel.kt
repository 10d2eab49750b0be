/*
 * Backs the scanned-badges list for one event and user. It loads rows from a repository flow and
 * sorts them by a chosen key, using a pair of ascending and descending comparators. It also
 * resolves deep links and raw barcode strings into database records, running the queries on the IO
 * dispatcher. Scan recheck, save and image removal go to the app's scan store manager. Results
 * reach the screen as one-shot LiveData events, and a StateFlow locks the screen while a recheck
 * runs.
 */
package com.teldelor.demo.barcode

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.barcode.Constants.ScannedSortEnum.*
import com.teldelor.demo.barcode.dialog.ScannedSortModel
import com.teldelor.demo.deeplinks.DeepLinkTarget
import com.teldelor.demo.deeplinks.DeepLinkTarget.ParentType
import com.teldelor.demo.filterable.FilterItemWrapper
import com.teldelor.demo.filterable.FilterableListFragment
import com.teldelor.demo.filterable.FilterableViewModel
import com.teldelor.demo.filterable.ListViewModelFactory
import com.teldelor.demo.filterable.filterselection.FilterModel
import com.teldelor.demo.filterable.manager.FilterDataModel
import com.teldelor.demo.models.config.Config
import com.teldelor.demo.models.livedata.SingleEventInfo
import com.teldelor.demo.tools.analytics.AnalyticObjectType
import com.teldelor.demo.tools.db.entity.helpers.Account
import com.teldelor.demo.tools.db.entity.helpers.ScanAccountDbModel
import com.teldelor.demo.tools.db.repository.RepositoryUpdate
import com.teldelor.demo.tools.scanstore.ScanStoreManager
import com.teldelor.libraries.utils.extension.asLiveData
import com.teldelor.libraries.utils.extension.weak
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flow
import java.util.Comparator

/**
 * The event and user ids are the only inputs to the scanned-badges query. The base class receives
 * the fragment's canonical name, or the literal fallback when that name is null.
 */
class ScannedListViewModel(
        private val event: Long,
        private val user: Long,
        private val token: String
) :
        FilterableViewModel<ScanAccountDbModel> (ScannedListFragment::class.java.canonicalName ?: "ScannedListFragment") {
    /**
     * Nothing in this class assigns either field, so both filter-type getters return null.
     */
    private var filterTypeBusinessArea: FilterModel.FilterType? = null
    private var filterTypeTag: FilterModel.FilterType? = null

    private val _onAddNewScanAction = MutableLiveData<SingleEventInfo<Boolean>>()
    val onAddNewScanAction: LiveData<SingleEventInfo<Boolean>> = _onAddNewScanAction

    /**
     * Read by both comparator selectors. It changes only through sortByOrder, and scan date is the
     * default.
     */
    private var order: Constants.ScannedSortEnum = SORT_BY_SCAN_DATE

    private val contextIO = Dispatchers.IO

    /**
     * Built on first access from the app delegate's factory. It is nullable, so a `?.store` call
     * on it does nothing when no repository was created.
     */
    private val updateRepository: RepositoryUpdate? by lazy { AppDelegate.instance.updateRepositoryFactory()}

    /**
     * Set to true when reCheckScan starts and back to false in afterUpdateScan, so the screen
     * stays locked for the whole recheck.
     */
    private val _disableScreenAction = MutableStateFlow<Boolean>(false)
    val disableScreenAction: StateFlow<Boolean> = _disableScreenAction.asStateFlow()

    override fun getAnalyticObjectType(): AnalyticObjectType = AnalyticObjectType.Account

    /**
     * The list starts with the extra button shown, search disabled and the ascending flag off.
     */
    init {
        _showAdditionalButton.value = true
        enableSearch = false
        _sortAscending.value = false
    }

    companion object {
        val TAG = ScannedListViewModel::class.java.simpleName
    }
    // region Deeplink

    private val _showScanDeeplink = MutableLiveData<SingleEventInfo<ShowScanDeeplink>> ()
    val showScanDeeplink: LiveData<SingleEventInfo<ShowScanDeeplink>> = _showScanDeeplink

    /**
     * A failed lookup still posts: observers receive null rather than no emission.
     */
    fun handleTargetDeeplink(deepLink: DeepLinkTarget) {
        viewModelScope.launch {
            _showScanDeeplink.postValue(
                    handleContentDeeplink(deepLink)?.let { SingleEventInfo(it) }
            )
        }
    }

    /**
     * Only Product and Exhibitor parents are resolved, and any other parent gives null. A missing
     * parentId returns null before any query runs. A missing record also gives null, because the
     * let block is skipped.
     */
    private suspend fun handleContentDeeplink(deepLink: DeepLinkTarget): ShowScanDeeplink? {
        val deeplinkResponse = when (deepLink.parent) {
            ParentType.Product -> {
                val productId = deepLink.parentId ?: return null
                // The repository read runs on the IO dispatcher, so the caller's main-thread
                // coroutine only suspends. A null repository yields null.
                val dbOperation = withContext(Dispatchers.IO) {
                    repository?.productById(productId.toLong())
                }
                dbOperation?.let {
                    ShowScanDeeplink.ShowProductContent(
                            deepLink,
                            it
                    )
                }
            }
            ParentType.Exhibitor -> {
                val exhibitorId = deepLink.parentId ?: return null
                val dbOperation = withContext(Dispatchers.IO) {
                    repository?.exhibitorAccountById(exhibitorId.toLong())
                }
                dbOperation?.let {
                    ShowScanDeeplink.ShowExhibitorContent(
                            deepLink,
                            it
                    )
                }
            }
            else -> null
        }
        return deeplinkResponse
    }

    /**
     * Unlike handleContentDeeplink, these helpers take a bare id and wrap the record in a profile
     * variant rather than a content variant.
     */
    private suspend fun handleExhibitorDeeplink(id: Long): ShowScanDeeplink? {
        val dbOperation = withContext(Dispatchers.IO) {
            repository?.exhibitorAccountById(id)
        }
        return dbOperation?.let { ShowScanDeeplink.ShowExhibitorProfile(it) }
    }

    private suspend fun handleProductDeeplink(id: Long): ShowScanDeeplink? {
        val dbOperation = withContext(Dispatchers.IO) {
            repository?.productById(id)
        }
        return dbOperation?.let { ShowScanDeeplink.ShowProductProfile(it) }
    }

    private suspend fun handlePersonDeeplink(id: Long): ShowScanDeeplink? {
        val dbOperation = withContext(Dispatchers.IO) {
            repository?.account(id)
        }
        return dbOperation?.let { ShowScanDeeplink.ShowPersonProfile(it) }
    }

    // endregion

    // region QR
    private suspend fun handleQRCode(barcode: String): Pair<String, Account>? {
        // Returns a pair only when both parts were found, with the barcode first and the account
        // second; otherwise it returns null.
        return withContext(contextDefault) {
            val (account, matchedBarcode) = personFromJson(barcode)
            if (account != null && matchedBarcode != null) matchedBarcode to account else null
        }
    }

    /**
     * Lookup happens in three tiers. First the whole string is matched exactly. Otherwise it is
     * split on ", " and each part is URI-decoded. A single part, for example "x%20y", is looked up
     * as "x y". Several parts build an account through Account.fromBarcode.
     */
    private suspend fun personFromJson(decodedString: String): Pair<Account?, String?> {
        var account: Account? = null
        var matchedBarcode: String? = null
        account = withContext(contextIO) {
            repository?.accountByBarcode(decodedString)
        }
        if (account != null) {
            return account to decodedString
        }

        val tmpBarcodeList = mutableListOf<String>()

        // A part whose decoding throws is reported to Crashlytics and dropped. Because split
        // always returns at least one element, the zero branch below runs only when every part
        // failed to decode.
        val deCodeList = decodedString.split(", ").mapNotNull {
            var decoded: String? = null
            try {
                decoded = Uri.decode(it)
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
            decoded
        }
        tmpBarcodeList.addAll(deCodeList)

        when (tmpBarcodeList.size) {
            0 -> {}
            1 -> {
                val lastNode = tmpBarcodeList.last()
                matchedBarcode = lastNode
                account = withContext(contextIO) {
                    repository?.accountByBarcode(lastNode)
                }
            }
            else -> {
                account = Account.fromBarcode(tmpBarcodeList)
                // The barCode is round-tripped through Long, so "0042" is looked up and returned
                // as "42". A non-numeric barCode throws NumberFormatException here.
                account?.let { acc ->
                    val barcode = acc.account.barCode?.toLong()
                    if (barcode != null) {
                        matchedBarcode = barcode.toString()
                        val storedAccount = withContext(contextIO) {
                            repository?.accountByBarcode(barcode.toString())
                        }
                        // An already stored account wins over the one built from the parts, so
                        // store below runs only when no stored match exists, including when
                        // barCode was null.
                        if (storedAccount != null) {
                            return storedAccount to matchedBarcode
                        }
                    }
                    updateRepository?.store(acc)
                }
            }
        }
        // In the zero-part case both values are still null, because the first exact lookup failed.
        return account to matchedBarcode
    }

    // endregion QR

    //region delete badge confirmation dialog
    fun cancelBadge(badge: ScanAccountDbModel) {
        // The image is removed only when the scan has a uuid; otherwise the call does nothing.
        val _uuid = badge.scan.uuid
        if (_uuid != null) {
            AppDelegate.instance.scanStoreManager.removeScanImage(_uuid)
        }
    }
    //endregion

    //region edit badge confirmation dialog
    private val _scanToConfirm = MutableLiveData<SingleEventInfo<ScanAccountDbModel>>()
    val scanToConfirm: LiveData<SingleEventInfo<ScanAccountDbModel>> = _scanToConfirm.asLiveData()

    /**
     * Progress and the screen lock are switched on before handing off. The callback reaches this
     * ViewModel only through a weak reference, so the scan store manager does not keep a cleared
     * ViewModel alive. If the reference is gone, the callback does nothing.
     */
    fun reCheckScan(model: ScanAccountDbModel) {
        setProgress(true)
        _disableScreenAction.value = true
        val weakSelf by weak(this)
        AppDelegate.instance.scanStoreManager.updateLocalScan(model, object: ScanStoreManager.ScanRecheckCallback {
            override fun run(model: ScanAccountDbModel) {
                weakSelf?.afterUpdateScan(model)
            }
        })
    }

    /**
     * The callback may arrive on any thread. Launching in viewModelScope moves the LiveData and
     * StateFlow writes onto the main dispatcher, where LiveData's value setter must run.
     */
    private fun afterUpdateScan(model: ScanAccountDbModel) {
        viewModelScope.launch {
            setProgress(false)
            _disableScreenAction.value = false
            _scanToConfirm.value = SingleEventInfo(model)
        }
    }

    /**
     * The scan is saved with an empty list as the second argument. The timing analytic is sent
     * only for a user who has an exhibitor account and lead capture enabled.
     */
    fun saveConfirmedBadge(badge: ScanAccountDbModel) {
        val appDelegate = AppDelegate.instance
        appDelegate.scanStoreManager.saveNewScan(badge.scan, emptyList())

        if (appDelegate.user?.account?.exhibitor != null && appDelegate.user?.enableLeadCapture == true) {
            appDelegate.analyticManager.sendTimingAnalytic("scanned_edit")
        }
    }

    //endregion

    //region search

    override fun searchText(
            model: FilterItemWrapper<ScanAccountDbModel>,
            text: String
    ): Boolean {
        // Base fields are checked before custom fields, and itemParameter records which kind
        // matched: 0 for base, 1 for custom. With no match it is reset to 0. A row without an
        // account returns false and leaves itemParameter untouched.
        model.item.account?.let {
            if (it.searchBaseFields(text)) {
                model.itemParameter = 0
                return true
            } else if (it.searchCustomFields(text)) {
                model.itemParameter = 1
                return true
            } else model.itemParameter = 0
        }
        return false
    }

    //endregion search

    //region Sorting

    override fun getFilterTypeBusinessArea(): FilterModel.FilterType? {
        return filterTypeBusinessArea
    }

    override fun getFilterTypeTag(): FilterModel.FilterType? {
        return filterTypeTag
    }

    /**
     * Order and direction must both be set before prepareData so that the re-sort uses the new
     * comparator.
     */
    fun sortByOrder(orderModel: ScannedSortModel) {
        this.order = orderModel.name
        _sortAscending.value = orderModel.isAscending
        prepareData()
    }

    /**
     * Each key has tie-breakers. For company, rows with the same company go by last name
     * ascending, then by first name descending. compareBy places nulls before non-nulls, so two
     * scans at the same time with account ids null and 5 list null first.
     */
    override fun sortingSelectorAscending(): Comparator<FilterItemWrapper<ScanAccountDbModel>> {
        return when (this.order) {
            SORT_BY_COMPANY -> compareBy<FilterItemWrapper<ScanAccountDbModel>> { it.item.exhibitor_name }
                    .thenBy { it.item.lastName }
                    .thenByDescending { it.item.firstName }
            SORT_BY_FIRST_NAME -> compareBy<FilterItemWrapper<ScanAccountDbModel>> { it.item.firstName }
                    .thenBy { it.item.exhibitor_name }
                    .thenByDescending { it.item.lastName }
            SORT_BY_LAST_NAME -> compareBy<FilterItemWrapper<ScanAccountDbModel>> { it.item.lastName }
                    .thenBy { it.item.firstName }
                    .thenByDescending { it.item.exhibitor_name }
            SORT_BY_SCAN_DATE -> compareBy<FilterItemWrapper<ScanAccountDbModel>> { it.item.scan.time }
                    .thenBy { it.item.account?.id }
        SORT_BY_RATING_STARS -> compareBy<FilterItemWrapper<ScanAccountDbModel>> { it.item.scan.hot }
                .thenBy { it.item.exhibitor_name }
                .thenByDescending { it.item.lastName }
        SORT_BY_JOB_TITLE -> compareBy<FilterItemWrapper<ScanAccountDbModel>> { it.item.job_title }
                .thenBy { it.item.exhibitor_name }
                .thenByDescending { it.item.lastName }
        else -> compareBy<FilterItemWrapper<ScanAccountDbModel>> { it.item.scan.time }
                .thenByDescending { it.item.lastName }
                .thenBy { it.item.account?.id }
        }
    }

    /**
     * This mirrors the ascending selector with every key reversed, except the fallback branch,
     * which keeps last name ascending as its second key.
     */
    override fun sortingSelectorDescending(): Comparator<FilterItemWrapper<ScanAccountDbModel>> {
        return when (this.order) {
            SORT_BY_COMPANY -> compareByDescending<FilterItemWrapper<ScanAccountDbModel>> { it.item.exhibitor_name }
                .thenByDescending { it.item.lastName }
                .thenByDescending { it.item.firstName }
            SORT_BY_FIRST_NAME -> compareByDescending<FilterItemWrapper<ScanAccountDbModel>> { it.item.firstName }
                .thenByDescending { it.item.exhibitor_name }
                .thenByDescending { it.item.lastName }
            SORT_BY_LAST_NAME -> compareByDescending<FilterItemWrapper<ScanAccountDbModel>> { it.item.lastName }
                .thenByDescending { it.item.firstName }
                .thenByDescending { it.item.exhibitor_name }
            SORT_BY_SCAN_DATE -> compareByDescending<FilterItemWrapper<ScanAccountDbModel>> { it.item.scan.time }
                    .thenByDescending { it.item.account?.id }
            SORT_BY_RATING_STARS -> compareByDescending<FilterItemWrapper<ScanAccountDbModel>> { it.item.scan.hot }
                    .thenByDescending { it.item.exhibitor_name }
                    .thenByDescending { it.item.lastName }
            SORT_BY_JOB_TITLE -> compareByDescending<FilterItemWrapper<ScanAccountDbModel>> { it.item.job_title }
                    .thenByDescending { it.item.exhibitor_name }
                    .thenByDescending { it.item.lastName }
            else -> compareByDescending<FilterItemWrapper<ScanAccountDbModel>> { it.item.scan.time }
                    .thenBy { it.item.lastName }
                    .thenByDescending { it.item.account?.id }
        }
    }

    //endregion

    override suspend fun getItemsListFlow(config: Config?, scannedList: List<Long>): Flow<List<ScanAccountDbModel>> {
        // The list depends only on event and user. Without a repository it is a flow that emits
        // one empty list.
        return repository?.scannedBadges(event, user) ?: flow { emit(emptyList()) }
    }

    /**
     * Filtering leaves the list unchanged and returns it as given.
     */
    override fun applyFilterModel(filterModel: FilterModel, list: List<FilterItemWrapper<ScanAccountDbModel>>): List<FilterItemWrapper<ScanAccountDbModel>> {
        return list
    }

    /**
     * The badge count is not used here; the call only marks singleRun true from the main
     * dispatcher.
     */
    override fun onListReady(badgesCount: Int) {
        viewModelScope.launch {
            singleRun.value = true
        }
    }

    override fun getFiltersList(callback: (FilterDataModel) -> Unit) {
    }

    private val singleRun = MutableStateFlow(false)

    /**
     * Builds the ViewModel from the app delegate's current event and user. If either is missing,
     * error() throws IllegalStateException. A null token becomes an empty string, and top buttons
     * are disabled on the new instance.
     */
    class ViewModelFactory(fragment: ScannedListFragment): ListViewModelFactory<ScanAccountDbModel, ScannedListViewModel>(fragment) {
        override fun listViewModel(fragment: FilterableListFragment<ScanAccountDbModel>): ScannedListViewModel {
            return AppDelegate.instance.event?.let { event ->
                AppDelegate.instance.user?.let { user ->
                    ScannedListViewModel(event.id, user.accountId, user.token.orEmpty())
                }?.also {
                    it.enableTopButtons = false
                }
            } ?: error("Missed event, user info")
        }
    }
}
