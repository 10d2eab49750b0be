/*
 * Keeps the list state for one screen and rebuilds it on demand. startRequestData subscribes to
 * app-wide colour, account, config and scanned-list flows, asks for the filter groups, and starts
 * collecting items through itemsListFlowHandler. prepareData is the single rebuild path: it can
 * re-wrap sourceItems, then filters, post-filters and sorts, and publishes to presentedItems on
 * the main thread. filteredItems caches the filter stage, and setSourceItems clears it so the next
 * rebuild filters again. Each job field holds at most one running coroutine of its kind, and
 * starting a new one cancels the old one.
 */
package com.teldelor.demo.filterable

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.filterable.filterselection.FilterModel
import com.teldelor.demo.filterable.manager.FilterDataModel
import com.teldelor.demo.models.config.Config
import com.teldelor.demo.tools.analytics.AnalyticAction
import com.teldelor.demo.tools.analytics.AnalyticObjectType
import com.teldelor.demo.tools.analytics.AnalyticSourceData
import com.teldelor.demo.tools.db.entity.helpers.FavoriteInterface
import com.teldelor.demo.tools.db.entity.helpers.UserAccount
import com.teldelor.demo.tools.db.repository.DbRepository
import com.teldelor.demo.tools.testing.EspressoIdlingResource
import com.teldelor.demo.tools.utils.links.QueryFilter
import com.teldelor.libraries.utils.ControlledRunner
import com.teldelor.libraries.utils.extension.getObjectScopeName
import com.teldelor.libraries.utils.extension.weak
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref

/**
 * The list behind a FilterableListFragment: the items of getItemsListFlow are wrapped, filtered by
 * the checked filters, post-filtered, searched and sorted, and published as presentedItems.
 * Colour, account, config and scanned-list changes re-run the parts that depend on them.
 */
abstract class FilterableViewModel<T : FavoriteInterface>(
    /** The name of the screen, for logs. */
    val screenName: String,
) : ViewModel() {

    val thisTag: String = getObjectScopeName(this)

    /**
     * CPU-heavy steps such as applyPrefilters, doFilter and prepareDataResult run in withContext
     * blocks on this context, off the main thread, with LoggingExceptionHandler added to the
     * context.
     */
    internal val contextDefault: CoroutineContext = Dispatchers.Default + LoggingExceptionHandler(this)

    /**
     * This is read from AppDelegate on every access, so it follows the app's current repository
     * and may be null.
     */
    val repository: DbRepository? get() = AppDelegate.instance.dbRepository

    open val isEmbeddedView: Boolean = false

    // sources
    var configSource: Config? = AppDelegate.instance.config
    /**
     * These ids are passed to getItemsListFlow and prepareDataResult. Assigning the field does not
     * restart anything; itemsListFlowHandler must run again to use a new value.
     */
    var scannedListSource: List<Long> = emptyList()
    var userAccount: UserAccount? = AppDelegate.instance.user?.account
    /**
     * This is handed to prepareDataResult whenever colours or the account change.
     */
    var colorLastTime: Long = 0
    var sourceItems: List<FilterItemWrapper<T>> = emptyList()
        /**
         * The setter is private so that every replacement goes through setSourceItems, which also
         * drops the filteredItems cache.
         */
        private set
    /**
     * A null value means the filter stage has to run again on sourceItems at the next prepareData.
     */
    private var filteredItems: List<FilterItemWrapper<T>>? = null
    var recommendationSourceList: List<FilterItemWrapper<T>>? = null

    var listReady = false
    var listReadyRecommendation = false

    // filters
    var preFiltersList: List<QueryFilter>? = null
    /**
     * This holds the checked filters grouped by group. It is replaced as a whole by
     * setCheckedFilters, and a non-empty map makes onFiltersReceived re-filter.
     */
    val checkedFilterList: HashMap<Int, Set<FilterModel>> = HashMap()
    var isFilteredList = false
    /**
     * This stays null until onFiltersReceived publishes the first filter list.
     */
    internal val _filterList = MutableStateFlow<List<FilterModel>?>(null)
    val filterList: StateFlow<List<FilterModel>?> = _filterList.asStateFlow()

    // search, sort and expansion
    var searchText: String? = null
        private set
    /**
     * This keeps the last non-empty search text after the search field is cleared, so
     * sendSearchAnalytics can still report it. It is reset only after sending.
     */
    private var searchTextCache: String? = null
    var enableSearch = true
    protected val _sortAscending = MutableStateFlow(true)
    val sortAscending: StateFlow<Boolean> = _sortAscending.asStateFlow()
    var isExpanded = true
    var enableExpand = false

    /** False hides the filter and sorting buttons above the list. */
    var enableTopButtons = true

    private val _progress = MutableLiveData<Boolean>()
    val progress: LiveData<Boolean> = _progress

    /** Shows or hides the list's progress while a longer action runs. */
    fun setProgress(show: Boolean) {
        // LiveData.setValue must be called on the main thread.
        _progress.value = show
    }

    protected val _showAdditionalButton = MutableStateFlow(false)
    val showAdditionalButton: StateFlow<Boolean> = _showAdditionalButton.asStateFlow()

    private val _presentedItems = MutableLiveData<FilterablePresentedItems<T>>()
    val presentedItems: LiveData<FilterablePresentedItems<T>> = _presentedItems

    private val _presentedRecommendationItems = MutableLiveData<List<FilterItemWrapper<T>>?>()
    val presentedRecommendationItems: LiveData<List<FilterItemWrapper<T>>?> = _presentedRecommendationItems

    internal val controlledTransformList = ControlledRunner<List<FilterItemWrapper<T>>>()
    internal val controlledRecommendationTransformList = ControlledRunner<List<FilterItemWrapper<T>>>()
    /**
     * Each job is kept so that the next start of the same kind can cancel it first.
     */
    var recommendationsJob: Job? = null
    private var itemsJob: Job? = null
    private var prepareJob: Job? = null
    private var recommendationJob: Job? = null

    open fun getAnalyticObjectType(): AnalyticObjectType? = null

    /** The items of the list; scannedList holds the ids already scanned. */
    abstract suspend fun getItemsListFlow(config: Config?, scannedList: List<Long>): Flow<List<T>>

    /** The items of the list that the filter model selects, or null when it selects none. */
    open fun applyFilterModel(filterModel: FilterModel, list: List<FilterItemWrapper<T>>): List<FilterItemWrapper<T>>? = list

    /**
     * By default every item matches any text.
     */
    open fun searchText(model: FilterItemWrapper<T>, text: String): Boolean = true

    abstract fun sortingSelectorAscending(): Comparator<FilterItemWrapper<T>>

    abstract fun sortingSelectorDescending(): Comparator<FilterItemWrapper<T>>

    open fun getFilterTypeBusinessArea(): FilterModel.FilterType? = null

    open fun getFilterTypeTag(): FilterModel.FilterType? = null

    /** Hands the filter groups of this list to callback; a list without filters never calls it. */
    open fun getFiltersList(callback: (FilterDataModel) -> Unit) {}

    /** Recommended items of this list, or null when the list has none. */
    open fun startRecommendations(config: Config?, scannedList: List<Long>): Flow<*>? = null

    open suspend fun postFiltering(list: List<FilterItemWrapper<T>>): List<FilterItemWrapper<T>>? = null

    open fun onListUpdated(list: List<T>) {}

    open fun onListReady(badgesCount: Int) {}

    /**
     * Starts the list: called once by the factory after the view model is made.
     */
    fun startRequestData() {
        // Counts the app as busy for Espresso idling.
        EspressoIdlingResource.increment()
        val app = AppDelegate.instance
        // The collectors are launched into this coroutine's scope, so all of them stop when
        // viewModelScope is cancelled.
        viewModelScope.launch {
            app.colorTimeSignature.onEach { handleColorTimeSignature(it) }.launchIn(this)
            app.userAccountState.onEach { handleUserAccountState(it) }.launchIn(this)
            app.configLiveData.onEach { config -> config?.let { applyConfig(it) } }.launchIn(this)
            // Without a scanned-list manager, no scanned-list subscription is made.
            app.scannedListManager?.scannedAccountIdListStateFlow?.onEach { applyScannedList(it) }?.launchIn(this)
        }
        // Embedded lists never load filter groups.
        if (!isEmbeddedView) {
            getFiltersList(StartRequestDataListener(weak(this)))
        }
        // Without a config flow emission the list starts from the current config.
        itemsListFlowHandler()
    }

    /**
     * (Re)starts collecting the items with the current config and scanned list.
     */
    fun itemsListFlowHandler() {
        // Cancelling the previous collection prevents two item flows from feeding handleItemsList
        // at the same time.
        itemsJob?.cancel()
        itemsJob = viewModelScope.launch {
            // A new flag is made on each restart and shared by all emissions of this collection.
            val isRequestedData = Ref.BooleanRef()
            // The config and scanned list are taken once per collection, so every emission reaches
            // handleItemsList with the same arguments the flow was built from, even if the sources
            // change meanwhile.
            val config = configSource
            val scannedList = scannedListSource
            getItemsListFlow(config, scannedList).collect {
                handleItemsList(isRequestedData, config, scannedList, this, it)
            }
        }
    }

    fun setSourceItems(items: List<FilterItemWrapper<T>>) {
        sourceItems = items
        // Dropping the cache makes the next prepareData run doFilter on the new items, unless
        // PrepareDataFilterResult supplies a result.
        filteredItems = null
    }

    internal fun onFiltersReceived(source: FilterDataModel) {
        viewModelScope.launch {
            val list = mutableListOf<FilterModel>()
            // applyPrefilters fills the list off the main thread. The StateFlow is set only after
            // it returns.
            withContext(contextDefault) { applyPrefilters(source, list, this) }
            _filterList.value = list
            // Re-filtering happens only when something is checked. Otherwise the current
            // presentation already shows everything.
            if (checkedFilterList.isNotEmpty()) prepareData(filtering = true)
        }
    }

    /**
     * This passes on the subclass's business-area and tag filter types, which decide what the
     * BusinessAreaCategory and Tag query filters match.
     */
    internal fun handlePrefilters(
        list: List<FilterModel>,
        toCheckList: MutableList<QueryFilter>,
        map: HashMap<Int, HashSet<FilterModel>>,
    ) = handlePrefilters(list, toCheckList, map, getFilterTypeBusinessArea(), getFilterTypeTag())

    fun setCheckedFilters(checked: List<FilterModel>) {
        val groups = groupCheckedFilters(checked)
        // Clearing first makes the new selection replace the old one rather than merge with it.
        checkedFilterList.clear()
        checkedFilterList.putAll(groups)
        prepareData(filtering = true)
    }

    fun updateSearchText(text: String?) {
        // An equal text, including null after null, causes no rebuild.
        if (text == searchText) return
        searchText = text
        // A null or empty text leaves the cached text alone, so clearing the field does not lose
        // what was searched.
        if (!text.isNullOrEmpty()) searchTextCache = text
        prepareData(changeOrder = true)
    }

    fun toggleSorting() {
        // The flip happens before prepareData, because the rebuild reads sortAscending.value.
        _sortAscending.value = !_sortAscending.value
        prepareData(changeOrder = true)
    }

    fun toggleExpanded() {
        isExpanded = !isExpanded
        // With all flags false, the filter stage comes from PrepareDataFilterResult or the cache,
        // and only the later stages run again.
        prepareData()
    }

    /**
     * Sends the last non-empty search text once.
     */
    fun sendSearchAnalytics() {
        // Nothing is sent, and the cache is kept, when there is no text or no analytic type. Only
        // a successful send clears the cache, so each text is reported once.
        val text = searchTextCache?.takeIf { it.isNotEmpty() } ?: return
        val type = getAnalyticObjectType() ?: return
        AppDelegate.instance.sendAnalytics(AnalyticSourceData(AnalyticAction.Search, type, text))
        searchTextCache = null
    }

    fun search(text: String?, list: List<FilterItemWrapper<T>>) = SearchedItems(this, text, list)()

    fun sort(ascending: Boolean, list: List<FilterItemWrapper<T>>) = sortWithSelector(list, ascending)

    /**
     * Rebuilds the presented list. filtering re-runs the checked filters; colorChanged and
     * userAccountChanged refresh the interaction state of every item first.
     */
    fun prepareData(
        filtering: Boolean = false,
        colorChanged: Boolean = false,
        userAccountChanged: Boolean = false,
        changeOrder: Boolean = false,
    ) {
        // A rebuild still running is cancelled. Its publish is the last step, so rapid changes end
        // with only the latest state shown.
        prepareJob?.cancel()
        prepareJob = viewModelScope.launch {
            // Items are re-wrapped with the current config and with AppDelegate's user, not with
            // the userAccount field.
            if (colorChanged || userAccountChanged) {
                val config = configSource
                val user = AppDelegate.instance.user
                // setSourceItems clears filteredItems, so after a colour or account change the
                // chain below falls through to doFilter when PrepareDataFilterResult returns null.
                setSourceItems(withContext(contextDefault) {
                    prepareDataResult(
                        sourceItems,
                        scannedListSource,
                        config?.isEnableConnection == true,
                        user?.accountId,
                        user != null && config?.isEnableMessaging == true,
                        config?.userPermissions,
                        user?.account?.exhibitor?.exhibitor?.id,
                        colorLastTime
                    )
                })
            }
            // The fallback order is a fresh result from PrepareDataFilterResult, then the cached
            // filteredItems, then doFilter on sourceItems with checkedFilterList.
            val filtered = PrepareDataFilterResult(filtering, colorChanged, userAccountChanged, this@FilterableViewModel)()
                ?: filteredItems
                ?: withContext(contextDefault) { doFilter(checkedFilterList, sourceItems) }
            // The filtered list is cached, so search, sort or expansion changes reuse it without
            // filtering again.
            filteredItems = filtered
            val postFiltered = PostFilteredItems(this@FilterableViewModel, filtered)()
            val result = PrepareDataSortResult(this@FilterableViewModel, postFiltered, sortAscending.value)()
            // viewModelScope runs on the main dispatcher, so the LiveData is set on the main
            // thread. changeOrder tells the observer whether the order changed.
            _presentedItems.value = FilterablePresentedItems(result, changeOrder)
        }
    }

    /**
     * Publishes the recommended items; updateColors refreshes their colour and interaction state.
     */
    fun prepareRecommendationList(config: Config?, updateColors: Boolean = false) {
        // Only the latest recommendation request may publish.
        recommendationJob?.cancel()
        recommendationJob = viewModelScope.launch {
            val list = RecommendationListResult(this@FilterableViewModel, updateColors, config)()
            // The source list is stored before publishing, so readers of recommendationSourceList
            // see the published list.
            recommendationSourceList = list
            _presentedRecommendationItems.value = list
        }
    }
}
