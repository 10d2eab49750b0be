/*
 * Builds the list of exhibitor accounts that have stands among the given locations, wraps each one
 * for display, and filters that list by search text. loadExhibitors runs when the model is created
 * and posts the wrapped list to sourceItemsFlow. The init block combines that LiveData, as a flow,
 * with searchFlow, so a change to either one re-runs search and publishes the result to
 * filteredItems. updateSearchText sets searchFlow after a pause. combine emits nothing until both
 * sources have a value, so filteredItems stays empty until the first load finishes.
 */
package com.teldelor.demo.floorplan.searchExhibitor

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.filterable.FilterItemWrapper
import com.teldelor.demo.tools.db.entity.helpers.Account
import com.teldelor.libraries.utils.ControlledRunner
import com.quadarix.core.MPLocation
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SearchExhibitorMIViewModel(
    private val exhibitorStands: List<MPLocation>,
    private val exhibitorsList: List<Account>
) : ViewModel() {

    companion object {
        private val TAG = SearchExhibitorMIViewModel::class.java.simpleName
    }


    var enableSearch = true

    private val errorHandler = CoroutineExceptionHandler { context, throwable ->
        Log.e(
            this.javaClass.simpleName,
            "coroutine: $context",
            throwable,
        )
    }
    private var colorLastTime = 0L
    /**
     * Holds the full wrapped list before any search is applied; it is only set by loadExhibitors.
     */
    private val sourceItemsFlow = MutableLiveData<List<FilterItemWrapper<Account>>>()
    private val _filteredItems = MutableLiveData<List<FilterItemWrapper<Account>>>()
    val filteredItems: LiveData<List<FilterItemWrapper<Account>>> = _filteredItems
    private val contextDefault = Dispatchers.Default + errorHandler
    private val controlledTransformList =
        ControlledRunner<List<FilterItemWrapper<Account>>>()
    /**
     * Holds the pending debounce coroutine so the next keystroke can cancel it.
     */
    private var searchJob: Job? = null


    /**
     * Starts as the empty string, so the first combine emission shows the whole list. Because it
     * is a StateFlow, setting the same text twice does not trigger a new search.
     */
    private val searchFlow = MutableStateFlow("")

    init {
        loadExhibitors()
        viewModelScope.launch {
            searchFlow
                .combine(sourceItemsFlow.asFlow()) { text, exhibitors ->
                    search(text, exhibitors)
                }
                .collect {
                    _filteredItems.value = it
                }
        }
    }


    private fun loadExhibitors() {
        viewModelScope.launch {
            val result: List<FilterItemWrapper<Account>>
            result = controlledTransformList.cancelPreviousThenRun {
                withContext(contextDefault) {
                    val user = AppDelegate.getInstance().user
                    val config = AppDelegate.getInstance().config
                    // The scanned IDs are read once here, so later changes do not affect exclude
                    // flags until the list is loaded again. A missing manager or flow gives an
                    // empty list.
                    val scannedList =
                        AppDelegate.getInstance().scannedListManager?.scannedAccountIdListStateFlow?.value
                            ?: listOf()
                    val user_exhibitor_id = user?.account?.exhibitor?.exhibitor?.id
                    val colorLastTime = colorLastTime
                    val userPermissions = config?.userPermissions
                    val isEnableConnection = config?.isEnableConnection ?: false
                    // The elvis operator binds tighter than &&, so this is true only when a user
                    // exists and the config enables messaging. A null config gives false.
                    val isEnableMessaging = user != null && config?.isEnableMessaging ?: false
                    val isShowImagePlaceholder = AppDelegate.getInstance().config?.showImagePlaceholders ?: true
                    // Each account keeps only the stands whose title equals some location's
                    // externalId. For example, with stands A and B and only B matching, the copy
                    // keeps just B. Accounts with null stands, or with no match, become null and
                    // are dropped before the list is sorted by title.
                    exhibitorsList.map {
                        val filterStands = it.stands?.filter { stand ->
                            exhibitorStands.any { exhibitor ->
                                exhibitor.externalId == stand.stand.title
                            }
                        }
                        if (filterStands.isNullOrEmpty()) null else it.copy(stands = filterStands)
                    }.filterNotNull().sortedBy {
                        it.title
                    }.map {
                        FilterItemWrapper.getWrapper(
                            item = it,
                            exclude = scannedList.contains(it.id),
                            enableConnectionGlobal = isEnableConnection,
                            userAccountId = user?.accountId,
                            enableMessageGlobal = isEnableMessaging,
                            permissions = userPermissions,
                            userExhibitorId = user_exhibitor_id,
                            colorTime = colorLastTime,
                            showPlaceholder = isShowImagePlaceholder
                        )
                    }
                }

            }
            sourceItemsFlow.value = result
        }

    }

    private suspend fun search(
        text: String,
        filtered: List<FilterItemWrapper<Account>>,
    ): List<FilterItemWrapper<Account>> = withContext(contextDefault) {
        // Empty text returns the same list instance and resets itemParameter to 0 on every
        // wrapper, changing the shared wrappers in place. Other text keeps the items that match
        // either the base fields or the custom fields.
        return@withContext if (text.isEmpty()) filtered.apply {
            this.forEach {
                it.itemParameter = 0
            }
        }
        else filtered.filter {
            it.item.searchBaseFields(text) || it.item.searchCustomFields(
                text
            )
        }
    }


    fun updateSearchText(text: String) {
        searchJob?.cancel() // Отменяем предыдущую корутину
        // Debounce: if "a" and then "ab" are typed within 300 ms, the first job is cancelled and
        // only "ab" reaches searchFlow.
        searchJob = viewModelScope.launch {
            delay(300L) // Задержка для дебаунсинга
            searchFlow.value = text
        }


    }


    class ViewModelFactory(
        private val stands: List<MPLocation>,
        private val exhibitors: List<Account>
    ) : ViewModelProvider.Factory {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // The model is built before the class check. Any class not assignable from this view
            // model causes an IllegalArgumentException.
            val model = SearchExhibitorMIViewModel(stands, exhibitors)
            if (modelClass.isAssignableFrom(SearchExhibitorMIViewModel::class.java)) {
                return model as T
            } else {
                throw IllegalArgumentException("ViewModel Not Found")
            }
        }
    }
}
