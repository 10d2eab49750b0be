/*
 * Drives a pager of scan lists for the current event and user, feeding tab items to
 * SlidingViewModel. The nested factory builds it from the app-wide event and user. During init it
 * consumes a pending QR deep link, resolves it through ScannedListHelper and posts the result as a
 * confirmation event. It keeps the sort order and search text as LiveData shared with the list
 * fragments. It starts export requests on the update repository and posts a message id only when
 * an export reports no error.
 */
package com.teldelor.demo.barcode

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.teldelor.demo.R
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.barcode.dialog.ScannedSortModel
import com.teldelor.demo.barcode.list.ScannedMeListFragment
import com.teldelor.demo.deeplinks.DeepLinkParent
import com.teldelor.demo.deeplinks.DeepLinkScanQR
import com.teldelor.demo.fragments.sliding.SlidingItem
import com.teldelor.demo.fragments.sliding.SlidingViewModel
import com.teldelor.demo.models.livedata.SingleEventInfo
import com.teldelor.demo.tools.analytics.AnalyticPage
import com.teldelor.demo.tools.db.entity.helpers.ScanAccountDbModel
import com.teldelor.demo.tools.db.repository.DbRepository
import com.teldelor.demo.tools.db.repository.RepositoryUpdate
import com.teldelor.demo.tools.db.repository.exportAllScans
import com.teldelor.demo.tools.db.repository.exportScannedMe
import com.teldelor.demo.tools.db.repository.exportScans
import com.teldelor.libraries.utils.extension.weak
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class ScannedPagerViewModel(
    page: Int?,
    private val event: Long,
    private val user: Long,
    private val token: String,
    private val isLead: Boolean
) : SlidingViewModel(page) {
    /**
     * Builds the model from AppDelegate's current event and user, not from the bundle; the bundle
     * is emptied and released on the first create call.
     */
    class ViewModelFactory(
        private var arguments: Bundle?,
        private val isLead: Boolean
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val args = arguments
            // clear() empties the Bundle object itself, so any other holder of this same bundle
            // also sees it empty.
            args?.clear()
            arguments = null
            val event = AppDelegate.instance.event
            val model = if (event != null) {
                val user = AppDelegate.instance.user
                if (user != null) {
                    ScannedPagerViewModel(null, event.id, user.accountId, user.token.orEmpty(), isLead)
                } else null
            } else null
            // A missing event or user gives IllegalStateException. A requested class that
            // ScannedPagerViewModel can't be assigned to gives IllegalArgumentException.
            if (model != null) {
                if (modelClass.isAssignableFrom(ScannedPagerViewModel::class.java)) {
                    return model as T
                }
                throw IllegalArgumentException("ViewModel Not Found")
            } else {
                throw IllegalStateException("Wrong event or user")
            }
        }
    }

    companion object {
        private val TAG = ScannedPagerViewModel::class.java.simpleName
    }

    private val _searchText = MutableLiveData<String>()

    private val scannedTab = SlidingItem(
        fragmentClass = ScannedListFragment::class.java,
        analyticPage = AnalyticPage.ScannedVisitorsList,
        position = 0,
        title = R.string.title_tab_scanned_list
    )
    private val scannedMeTab = SlidingItem(
        fragmentClass = ScannedMeListFragment::class.java,
        analyticPage = AnalyticPage.ScannedMeList,
        position = 1,
        title = R.string.title_tab_scanned_me_list
    )

    /**
     * Read again on every access, so it follows AppDelegate's current repository.
     */
    private val repository: DbRepository?
        get() = AppDelegate.instance.dbRepository

    /**
     * By contrast, this value is captured once on first use, and a null result is kept too.
     */
    private val updateRepository: RepositoryUpdate? by lazy {
        AppDelegate.instance.updateRepository
    }

    private val _message = MutableLiveData<SingleEventInfo<Int>>()
    val message: LiveData<SingleEventInfo<Int>> = _message

    private val _sortingOrder = MutableLiveData<ScannedSortModel>()
    val sortingOrder: LiveData<ScannedSortModel> = _sortingOrder

    val searchText: LiveData<String>
        get() = _searchText

    private val _scanToConfirm = MutableLiveData<SingleEventInfo<ScanAccountDbModel>>()
    val scanToConfirm: LiveData<SingleEventInfo<ScanAccountDbModel>> = _scanToConfirm

    init {
        // разбор qr
        val deepLink: DeepLinkParent? = AppDelegate.instance.deepLink
        val deepLinkQr: DeepLinkScanQR? = if (deepLink is DeepLinkScanQR) deepLink else null
        if (deepLinkQr != null) {
            // The deep link is cleared before recognition starts, so a later view model does not
            // process the same code again.
            AppDelegate.instance.deepLink = null
            // The callback holds only a weak reference, so a pending recognition does not keep
            // this model alive. If the model has been collected, the result is dropped.
            val weakSelf by this.weak()
            ScannedListHelper.recogniseScannedAccount(
                code = deepLinkQr.barcode,
                fileName = null,
                personParam = null,
                deepLink = deepLinkQr,
                event = event,
                user = user,
                token = token,
                isLead = isLead,
                repository = repository,
                callback = { entity ->
                    weakSelf?.viewModelScope?.launch {
                        // Setting the value inside viewModelScope keeps the LiveData write on the
                        // main thread even if the callback arrives elsewhere.
                        _scanToConfirm.value = SingleEventInfo(entity)
                    }
                }
            )
        }
        // This is the default sort: scan date, descending, checked. getSortedByList depends on
        // this value being present.
        _sortingOrder.value = ScannedSortModel(
            Constants.ScannedSortEnum.SORT_BY_SCAN_DATE,
            isAscending = false,
            isChecked = true
        )
        viewModelScope.launch {
            // Each emission replaces the tab list. true shows both tabs and false shows only the
            // scanned list. Collection ends when viewModelScope is cancelled.
            AppDelegate.instance.enableScannedMy
                .onEach { enableScannedMe ->
                    _slidingItems.value = if (enableScannedMe) {
                        listOf(scannedTab, scannedMeTab)
                    } else {
                        listOf(scannedTab)
                    }
                }.launchIn(this)
        }
    }

    private fun sendMessage(msgId: Int) {
        viewModelScope.launch {
            _message.value = SingleEventInfo(msgId)
        }
    }

    fun changeSortingOrder(orderModel: ScannedSortModel) {
        _sortingOrder.value = orderModel
    }

    fun search(text: String?) {
        viewModelScope.launch {
            // Equal text is skipped, so observers are not notified again for an unchanged query.
            if (searchText.value != text) {
                _searchText.value = text
            }
        }
    }

    fun startExportAllRequest() {
        val weakRef by viewModelScope.weak()
        // With scanned-me enabled this exports every scan. Otherwise it runs the same export as
        // startExportRequest but shows the all-scans message.
        if(AppDelegate.instance.enableScannedMy.value) {
            updateRepository?.exportAllScans { error ->
                weakRef?.launch {
                    if (error == null) {
                        sendMessage(R.string.export_all_scans_message)
                    }
                }
            }
        } else {
            updateRepository?.exportScans { error ->
                weakRef?.launch {
                    if (error == null) {
                        sendMessage(R.string.export_all_scans_message)
                    }
                }
            }
        }
    }

    fun startExportRequest() {
        val weakRef by viewModelScope.weak()
        updateRepository?.exportScans { error ->
            weakRef?.launch {
                if (error == null) {
                    sendMessage(R.string.export_scans_message)
                }
            }
        }
    }

    fun startExportScannedMeRequest() {
        val weakRef by viewModelScope.weak()
        updateRepository?.exportScannedMe { error ->
            weakRef?.launch {
                if (error == null) {
                    sendMessage(R.string.success_export_scanned_me_message)
                }
            }
        }
    }

    /**
     * Builds one unchecked, descending entry per sort enum value. It then puts the current
     * sortingOrder in place of the entry with the same name, so the active option keeps its own
     * flags. Example: with SORT_BY_SCAN_DATE ascending and checked, that slot holds the stored
     * model and every other slot stays unchecked and descending.
     */
    fun getSortedByList(pagerPage:Int): List<ScannedSortModel> {
        val sortItemsList = mutableListOf<ScannedSortModel>()
        Constants.ScannedSortEnum.values().forEach { sortItem ->
            sortItemsList.add(
                ScannedSortModel(
                    name = sortItem,
                    isChecked = false,
                    isAscending = false
                )
            )
        }
        val sortItemIndex = sortItemsList.indexOfFirst { it.name == sortingOrder.value?.name }
        // The stored order's name must be one of the enum values; otherwise the index is -1 and
        // the assignment throws.
        sortItemsList[sortItemIndex] = sortingOrder.value!!

        // Page 1 matches scannedMeTab's position. There the rating-stars option is removed, and
        // remove(null) changes nothing if that option is absent.
        if(pagerPage == 1){
            sortItemsList.remove(sortItemsList.find { it.name == Constants.ScannedSortEnum.SORT_BY_RATING_STARS })
        }
        return sortItemsList
    }
}
