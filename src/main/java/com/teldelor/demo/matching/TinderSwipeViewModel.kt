/*
 * Drives a card-swipe screen of accounts. requestList loads accounts from a repository, and
 * prepareList filters them by the user's permissions and sorts them by rank off the main thread.
 * The result is published through items, enableButtons and itemsReady. onCardSwiped reports the
 * decision for topItem, may mark it favorite, and advances topIndex, whose setter turns the
 * buttons off once the index leaves the shown list. Config updates re-run the filtering only after
 * a source list has arrived.
 */
package com.teldelor.demo.matching

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.models.config.permissions.PermissionItem
import com.teldelor.demo.tools.db.entity.helpers.BMAccount
import com.teldelor.demo.tools.db.repository.RepositoryUpdate
import com.teldelor.demo.tools.db.repository.matchingRelevantRequest
import com.teldelor.demo.tools.extension.isEnableViewProfile
import com.teldelor.demo.tools.repository.BMRequestRepository
import com.teldelor.demo.tools.repository.BMRequestRepositoryImpl
import com.teldelor.libraries.utils.extension.weak
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class TinderSwipeViewModel: ViewModel() {

    private val _items = MutableLiveData<List<BMAccount>>()
    private val _enableButtons = MutableLiveData(false)
    private val _itemsReady = MutableLiveData<Boolean>()

    private var sourceList: List<BMAccount>? = null
    private var permissionSource: List<PermissionItem>? = null
    private var _topIndex: Int = 0
    var topIndex: Int
        get() = _topIndex
        private set(value) {
            _topIndex = value
            // buttons are disabled once the index no longer points into the shown list
            val lastVisible = _items.value?.let { sourceList ->
                value !in sourceList.indices
            } ?: true

            // This is also true when no list is shown yet; for example, index 3 on a 3-item list
            // disables the buttons.
            if (lastVisible)
                // The setter may run on Dispatchers.Default from onCardSwiped, so the LiveData
                // write is posted into viewModelScope; only prepareList turns the buttons back on.
                viewModelScope.launch { _enableButtons.value = false }
        }

    val enableButtons: LiveData<Boolean>
        get() = _enableButtons

    val items: LiveData<List<BMAccount>>
        get() = _items

    val itemsReady: LiveData<Boolean>
        get() = _itemsReady

    val topItem: BMAccount?
        get() = _items.value?.getOrNull(topIndex)

    private val updateRepository: RepositoryUpdate? by lazy {
        AppDelegate.instance.updateRepository
    }

    /**
     * The repository is resolved once, on first use, and stays null if the database was not open
     * then, in which case requestList loads nothing.
     */
    private val bmRepository: BMRequestRepository? by lazy {
        if (!AppDelegate.instance.dbRoom.isOpen) null else
            BMRequestRepositoryImpl(AppDelegate.instance.dbRoom)
    }

    init {
        permissionSource = AppDelegate.instance.config?.userPermissions
        requestList()
    }

    private fun prepareList() {
        viewModelScope.launch {
            // Copies taken at launch give the background filter one consistent snapshot even if
            // requestList or a config update replaces the fields meanwhile.
            val sourceList = sourceList
            val permissionSource = permissionSource

            val showList = withContext(Dispatchers.Default) {
                sourceList
                    ?.filter { it.account.isEnableViewProfile(permissionSource) }
                    ?.sortedByDescending { it.bm.rank } ?: emptyList()
            }

            _items.value = showList
            _enableButtons.value = true
        }
    }

    fun onCardSwiped(confirmed: Boolean) {
        viewModelScope.launch {
            withContext(Dispatchers.Default) {
                // The lock keeps reading topItem and incrementing topIndex together when swipes
                // arrive concurrently.
                synchronized(this@TinderSwipeViewModel) {
                    topItem?.account
                        ?.account
                        ?.let {
                            launch { updateRepository?.matchingRelevantRequest(it.id, confirmed) }

                            // Only a confirmed swipe on a card not already favorite changes it, so
                            // the value passed is always true.
                            if (confirmed && topItem?.account?.isFavorite != true)
                                topItem?.account?.changeFavorite(!(topItem?.account?.isFavorite ?: false), AppDelegate.instance.updateRepository) {
                                    _, _ ->
                                }
                        }
                    // The index advances even with no top item, so extra swipes keep the buttons
                    // disabled.
                    topIndex++
                }
            }
        }
    }

    fun requestList() {
        viewModelScope.launch {

            val weakSelf by this@TinderSwipeViewModel.weak()
            bmRepository?.bmAccountList { success, list ->
                topIndex = 0
                sourceList = list
                weakSelf?.run {
                    prepareList()
                    viewModelScope.launch {
                        withContext(Dispatchers.Main) {
                            _itemsReady.value = success
                        }
                    }
                }
            }

            // Each config emission replaces the permissions, but the list is rebuilt only once a
            // source list exists.
            AppDelegate.instance.configLiveData.onEach {
                permissionSource = it?.userPermissions
                if (sourceList != null) {
                    prepareList()
                }
            }.launchIn(this)
        }
    }
}
