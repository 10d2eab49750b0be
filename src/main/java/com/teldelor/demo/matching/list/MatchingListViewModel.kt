/*
 * Shows accounts handed over through MatchingListActivity.DataHolder, kept in step with the
 * database and narrowed by search text. The factory builds the view model from that holder. init
 * follows the repository flow for the accounts' ids and rebuilds items on each emission. prepare
 * filters items by searchText off the main thread and publishes the result to presented, and
 * search stores new text before calling prepare.
 */
package com.teldelor.demo.matching.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.tools.db.entity.helpers.BMAccount
import com.teldelor.libraries.utils.ControlledRunner
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class MatchingListViewModel(list: List<BMAccount>?) : ViewModel() {
    companion object {
        private val TAG = MatchingListViewModel::class.java.simpleName
    }

    class ViewModelFactory : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // The holder is read when the provider asks for a new instance; if it returns null,
            // init subscribes to nothing and presented stays unset.
            val data = MatchingListActivity.DataHolder.getData()
            if (modelClass.isAssignableFrom(MatchingListViewModel::class.java))
                return MatchingListViewModel(data) as T
            throw IllegalArgumentException("ViewModel Not Found")
        }
    }

    private val repository get() = AppDelegate.instance.dbRepository

    /**
     * Stays null until the first flow emission, and is written from the collector running on
     * Dispatchers.Default.
     */
    var items: List<BMAccount>? = null
        private set

    val presented: LiveData<List<BMAccount>> get() = _presented

    private val _presented = MutableLiveData<List<BMAccount>>()

    var searchText: String? = null
        private set

    private val controlledRunner = ControlledRunner<List<BMAccount>?>()

    init {
        viewModelScope.launch {
            val config = AppDelegate.instance.config
            withContext(Dispatchers.Default) {
                val listCache = list?.toList().orEmpty()
                // A one-off snapshot of scanned ids, so later changes to that state flow are not
                // followed here.
                val scannedList = AppDelegate.instance.scannedListManager?.scannedAccountIdListStateFlow?.value.orEmpty()
                list?.map { it.account.account.id }
                    ?.let {
                        repository?.accountsFromListFlow(config = config, ids = it, scannedList = scannedList)
                            ?.flowOn(Dispatchers.IO)
                            ?.onEach { accounts ->
                                // keep only cached entries that have a fresh account, replacing it
                                items = listCache.mapNotNull { bmAccount ->
                                    accounts.firstOrNull { it.account.id == bmAccount.account.account.id }
                                        ?.let { bmAccount.copy(account = it) }
                                }
                                // Runs after every emission, so the shown list picks up fresh data
                                // under the current search text.
                                prepare()
                            }
                            ?.launchIn(this)
                    }
            }
        }
    }

    private fun prepare() {
        viewModelScope.launch {
            val list = controlledRunner.cancelPreviousThenRun {
                withContext(Dispatchers.Default) {
                    val query = searchText
                    // A null or empty query shows every item; otherwise titles match ignoring
                    // case, so "ab" keeps "Cabin".
                    if (query.isNullOrEmpty()) {
                        items
                    } else {
                        items?.filter {
                            it.account.account.title.contains(query, true)
                        }
                    }
                }
            }
            // Null items become an empty list, and viewModelScope runs this on the main
            // dispatcher, so setting value directly is allowed.
            _presented.value = list.orEmpty()
        }
    }

    fun search(searchText: String?) {
        // Stored before prepare so the filter it launches reads the new text.
        this.searchText = searchText
        prepare()
    }
}
