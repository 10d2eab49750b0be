/*
 * Builds the exhibitor list for a stand search screen and filters it by the typed text. When the
 * view model is created, it either wraps a supplied list of accounts once, or collects the
 * repository's exhibitors-with-stand flow. From that flow it keeps only exhibitors whose stands
 * match the given stand titles, sorts them by title and wraps each one. The wrapped list is kept
 * in sourceItems, and the current text filter is applied to it before the result is published
 * through filteredItems. updateSearchText reruns that filter over sourceItems, and a nested
 * factory builds the view model from copies of its arguments.
 */
package com.teldelor.demo.floorplan.searchExhibitor

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.filterable.FilterItemWrapper
import com.teldelor.demo.tools.db.entity.helpers.Account
import com.teldelor.demo.tools.db.entity.helpers.StandDetail
import com.teldelor.demo.tools.db.repository.DbRepository
import com.teldelor.libraries.utils.ControlledRunner
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * exhibitorStandsIds holds stand titles that are matched against each exhibitor's stands. When
 * exhibitorsList is non-null it is used as given, and the repository is not queried.
 */
class SearchExhibitorStandViewModel(
    private val exhibitorStandsIds: List<String>?,
    private val exhibitorsList: List<Account>?,
    val resultKey: String
) : ViewModel() {

    var enableSearch: Boolean = true

    private val errorHandler = CoroutineExceptionHandler { context, exception ->
        Log.e(javaClass.simpleName, "coroutine: $context", exception)
    }

    /**
     * This is read on each access, so a null repository at load time skips the flow collection
     * entirely and nothing is published.
     */
    private val repository: DbRepository? get() = AppDelegate.getInstance().dbRepository

    private val _filteredItems: MutableLiveData<List<FilterItemWrapper<Account>>> = MutableLiveData()
    val filteredItems: LiveData<List<FilterItemWrapper<Account>>> = _filteredItems

    private val contextDefault = Dispatchers.Default + errorHandler

    /**
     * This is the last unfiltered wrapped list. It stays null until the first load finishes, and
     * until then updateSearchText filters an empty list.
     */
    internal var sourceItems: List<FilterItemWrapper<Account>>? = null

    var searchedText: String? = null

    private var colorLastTime = 0L

    /**
     * cancelPreviousThenRun is applied to each flow emission, so a new database result can replace
     * a transform that is still running.
     */
    internal val controlledTransformList = ControlledRunner<List<FilterItemWrapper<Account>>>()

    init {
        loadExhibitors()
    }

    // True when any of the given stands has a title listed in exhibitorStandsIds
    internal fun isExhibitorStandAttendantOnMap(stands: List<StandDetail>? = null):
            Boolean {
        // This returns false when either list is null or stands is empty. For example, ids ["A1"]
        // with one stand titled "A1" returns true at the first match.
        exhibitorStandsIds?.let { ids -> stands?.let {
            if (stands.isNotEmpty()) ids.forEach { id -> stands.forEach { if (id == it.stand.title) return true } }
        } }
        return false
    }

    private fun loadExhibitors() {
        viewModelScope.launch {
            val config = AppDelegate.getInstance().config
            val scanManager = AppDelegate.getInstance().scannedListManager
            // The scan list is read once here, so later scans do not change the wrappers' scanned
            // flag for this load.
            val scannedUsers = scanManager?.scannedAccountIdListStateFlow?.value ?: listOf()
            val user = AppDelegate.getInstance().user
            val user_permissions = config?.userPermissions
            // Messaging needs a signed-in user as well as the config flag, and a null config
            // disables both messaging and connection.
            val isEnableMessagingGlobal = user != null && config?.isEnableMessaging == true
            val isEnableConnectionGlobal = config?.isEnableConnection == true
            val exhibitorId = user?.account?.exhibitor?.exhibitor?.id
            val imagePlaceholder = AppDelegate.getInstance().config?.showImagePlaceholders == true
            val colorLastTime = colorLastTime

            // A supplied list skips the stand filter, the sort and the current search text, and it
            // is published only once.
            if (exhibitorsList != null) {
                _filteredItems.value = withContext(contextDefault) {
                    exhibitorsList
                        .asSequence()
                        .map {
                            FilterItemWrapper.getWrapper(
                                it,
                                scannedUsers.contains(it.id),
                                isEnableConnectionGlobal,
                                user?.accountId,
                                isEnableMessagingGlobal,
                                user_permissions,
                                exhibitorId,
                                colorLastTime,
                                imagePlaceholder
                            )
                        }.toList()
                }.also { sourceItems = it }
                return@launch
            }

            repository?.exhibitorsWithStand(
                config,
                scannedUsers
            )?.onEach { exhibitorsWithStand ->
                controlledTransformList.cancelPreviousThenRun {
                    // The mapping runs on the Default dispatcher, and the result returns to the
                    // launching coroutine, where the LiveData value is set directly.
                    withContext(contextDefault) {
                        exhibitorsWithStand
                            .asSequence()
                            .filter { isExhibitorStandAttendantOnMap(it.stands) }
                            .sortedBy { it.title }
                            .map {
                                FilterItemWrapper.getWrapper(
                                    it,
                                    scannedUsers.contains(it.id),
                                    isEnableConnectionGlobal,
                                    user?.accountId,
                                    isEnableMessagingGlobal,
                                    user_permissions,
                                    exhibitorId,
                                    colorLastTime,
                                    imagePlaceholder
                                )
                            }.toList()
                    }
                }.apply {
                    sourceItems = this
                }.also {
                    // The current search text is applied again, so a database emission that
                    // arrives while text is entered stays filtered.
                    _filteredItems.value = search(searchedText, it)
                }
            }?.launchIn(this)
        }
    }

    private suspend fun search(
        text: String?,
        filtered: List<FilterItemWrapper<Account>>
    ) = withContext(contextDefault) {
        // Empty or null text returns the same list and resets every item's itemParameter to 0.
        // Otherwise a new list keeps only the items whose base or custom fields match.
        return@withContext if (text.isNullOrEmpty()) filtered.also { filtered.forEach { it.itemParameter = 0 } } else
            filtered.filter { item ->
                searchText(item, text)
            }
    }

    fun updateSearchText(searchedText: String? = null) {
        if (searchedText != this.searchedText) this.searchedText = searchedText

        // Filtering runs even when the text is unchanged, which publishes the result again.
        viewModelScope.launch {
            _filteredItems.value = search(this@SearchExhibitorStandViewModel.searchedText, sourceItems ?: listOf())
        }
    }

    fun searchText(model: FilterItemWrapper<Account>, text: String) =
        model.item.searchBaseFields(text) || model.item.searchCustomFields(text)

    class ViewModelFactory(
        private var stands: List<String>?,
        private var exhibitors: List<Account>?,
        private val resultKey: String,
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // The arguments are copied, and then the factory's fields are cleared, so a second
            // create call passes null lists.
            val model = SearchExhibitorStandViewModel(stands?.toList(), exhibitors?.toList(), resultKey).also {
                stands = null; exhibitors = null
            }
            // The model is built before this class check, so an unsupported class still constructs
            // one, which starts its load, before the exception is thrown.
            if (modelClass.isAssignableFrom(SearchExhibitorStandViewModel::class.java))
                return model as T
            throw IllegalArgumentException("ViewModel Not Found")
        }
    }
}
