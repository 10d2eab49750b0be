/*
 * Feeds a screen that shows a paged, searchable and filterable list of accounts, plus a separate
 * list of recommended accounts. The sort order, the debounced search text and the grouped filters
 * are combined, and each change builds a new Pager. Every loaded page is wrapped in
 * FilterItemWrapper with its interaction flags and then filtered in memory by doFilterByItem. The
 * recommendation list is rebuilt by prepareRecommendationList whenever favorites, recommendations,
 * colors, the user, the config or the scanned ids change. The init block also looks up an account
 * from a notification id or a deep link and emits it once through personAccount. Factory turns
 * fragment arguments into constructor values and then empties the bundle.
 */
package com.teldelor.demo.participant.pagedlist

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.filter
import androidx.paging.map
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.deeplinks.DeepLinkTarget
import com.teldelor.demo.filterable.FilterItemWrapper
import com.teldelor.demo.filterable.InteractionContainer
import com.teldelor.demo.filterable.handlePrefilters
import com.teldelor.demo.filterable.filterselection.FilterModel
import com.teldelor.demo.filterable.manager.FilterDataModel
import com.teldelor.demo.models.config.Config
import com.teldelor.demo.models.config.ProfileFieldType
import com.teldelor.demo.models.livedata.SingleEventInfo
import com.teldelor.demo.synchronization.SynchroManager
import com.teldelor.demo.tools.analytics.AnalyticAction
import com.teldelor.demo.tools.analytics.AnalyticObjectType
import com.teldelor.demo.tools.analytics.AnalyticSourceData
import com.teldelor.demo.tools.db.entity.helpers.Account
import com.teldelor.demo.tools.db.entity.helpers.AccountPagedModel
import com.teldelor.demo.tools.db.entity.helpers.UserAccount
import com.teldelor.demo.tools.db.repository.DbRepository
import com.teldelor.demo.tools.db.repository.PagedRepository
import com.teldelor.demo.tools.testing.EspressoIdlingResource
import com.teldelor.demo.tools.utils.links.QueryFilter
import com.teldelor.libraries.utils.ControlledRunner
import com.teldelor.libraries.utils.extension.asLiveData
import com.teldelor.libraries.utils.extension.getIntOptional
import com.teldelor.libraries.utils.extension.getLongOptional
import com.teldelor.libraries.utils.extension.weak
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * The checked list is mutated in place to mirror the filter repository's checked ids.
 * preFiltersList is applied only when filters are delivered through onFiltersReceived.
 */
class PersonPagedListViewModel (
        internal val repository: DbRepository?,
        private val pagedRepository: PagedRepository,
        internal val config: Config?,
        val isEmbeddedView: Boolean = false,
        private val exhibitor: Long?,
        personFromNotificationId: Long?,
        private val meetingIdParam: Long?,
        private val getMeetingsAccountFromHost: Boolean?,
        val checked: ArrayList<Long>?,
        internal var preFiltersList: List<QueryFilter>? = null,
        private var deepLinkQR: DeepLinkTarget?,
        val favOnly: Boolean?
): ViewModel() {

    /**
     * Holds the highest timestamp seen from colorTimeSignature, so it never goes down. Each new
     * item wrapper is created with the value current at mapping time.
     */
    internal var colorLastTime: Long = 0

    private var filterTypeTag: FilterModel.FilterType? = null

    /**
     * Set at init from preFiltersList, but only when the filter repository offers no checkedFlow.
     * After that, doFilterByItem overwrites it for every item it tests.
     */
    var isFilteredList: Boolean = false
        private set

    private var listReady = false

    /**
     * searchMode treats both null and an empty list as "no recommendations".
     */
    internal var recommendationSourceList: List<FilterItemWrapper<Account>>? = null

    /**
     * The pending debounce job from updateSearchText. It is cancelled before a replacement is
     * launched, so at most one publish is pending.
     */
    private var searchJob: Job?=null

    /**
     * Holds the last non-empty typed text. sendSearchAnalytics reports it once and then resets it
     * to null.
     */
    private var searchTextCache: String?=null

    internal val _presentedPagingData = MutableLiveData<PagingData<FilterItemWrapper<AccountPagedModel>>>()
    val presentedPagingData: LiveData<PagingData<FilterItemWrapper<AccountPagedModel>>> = _presentedPagingData.asLiveData()

    /**
     * Starts as a snapshot of the scanned ids and is replaced on each scanned-list emission. The
     * paging source factory reads it each time a source is created, so a new source sees the
     * current value.
     */
    internal var excluded: List<Long> = AppDelegate.instance.scannedListManager?.scannedAccountIdListStateFlow?.value ?: emptyList()

    /**
     * SingleEventInfo wraps the account so that the screen opens it only once per lookup.
     */
    private val _personAccount: MutableLiveData<SingleEventInfo<Account>> = MutableLiveData()
    val personAccount: LiveData<SingleEventInfo<Account>> = _personAccount

    private val filterTypeBusinessArea: FilterModel.FilterType.InterestCategory = FilterModel.FilterType.InterestCategory

    /**
     * Stays null until onFiltersReceived publishes the available filters.
     */
    private val _filterList = MutableStateFlow<List<FilterModel>?>(null)
    val filterList: StateFlow<List<FilterModel>?> = _filterList.asStateFlow()

    internal var listReadyRecommendation: Boolean = true

    /**
     * Every prepareRecommendationList call shares this runner, so overlapping rebuilds go through
     * one cancelPreviousThenRun.
     */
    private val controlledRecommendationPrepare: ControlledRunner<List<FilterItemWrapper<Account>>?> = ControlledRunner()

    private val _presentedRecommendationItems = MutableLiveData<List<FilterItemWrapper<Account>>?>()
    val presentedRecommendationItems: LiveData<List<FilterItemWrapper<Account>>?> = _presentedRecommendationItems.asLiveData()

    internal var configSource: Config? = AppDelegate.instance.config

    internal var userAccount: UserAccount? = AppDelegate.instance.user?.account

    /**
     * Mirrors the grouping from the last setCheckedFilters call. The keys are groupId, kept in
     * insertion order.
     */
    internal val checkedFilterList: LinkedHashMap<Int, Set<FilterModel>> = LinkedHashMap()

    private val _sortAscending: MutableStateFlow<Boolean> = MutableStateFlow(true)
    val sortAscending: StateFlow<Boolean> = _sortAscending.asStateFlow()

    /**
     * Starts false for embedded views. Later it is driven by searchMode and setCheckedFilters.
     */
    private val _isSupplementEnable: MutableStateFlow<Boolean> = MutableStateFlow(!isEmbeddedView)
    val isSupplementEnable: StateFlow<Boolean> = _isSupplementEnable.asStateFlow()

    var enableTopButtons: Boolean = true

    private val analyticObjectType: AnalyticObjectType = AnalyticObjectType.Account

    protected val _showAdditionalButton = MutableStateFlow(false)
    val showAdditionalButton: StateFlow<Boolean> = _showAdditionalButton.asStateFlow()

    private val _searchText: MutableStateFlow<String> = MutableStateFlow("")
    val searchText: StateFlow<String> = _searchText.asStateFlow()

    /**
     * Maps groupId to the filters selected in that group. It is one of the three combine inputs,
     * so any assignment rebuilds the pager. An empty map means no filtering.
     */
    internal val filtersFlow: MutableStateFlow<HashMap<Int, HashSet<FilterModel>>> = MutableStateFlow(HashMap())

    internal val controlledRecommendationTransformList: ControlledRunner<List<FilterItemWrapper<Account>>?> = ControlledRunner()

    /**
     * Holds the scanned ids, narrowed to the checked ids when a checked list exists. While it is
     * non-empty, color-only recommendation updates skip the contact-logger branch.
     */
    internal val _refreshStateList: MutableStateFlow<List<Long>> = MutableStateFlow(emptyList())
    val refreshStateList: StateFlow<List<Long>> = _refreshStateList.asStateFlow()

    /**
     * Defaults to true when no config is loaded. It also allows the recommendAccounts branch in
     * prepareRecommendationList.
     */
    private val showImagePlaceholders: Boolean = AppDelegate.instance.config?.showImagePlaceholders ?: true

    /**
     * Three coroutines start here. The first handles recommendation triggers, one-shot account
     * lookups and filter setup. The second follows app-wide state. The third drives paging.
     */
    init {
        viewModelScope.launch {
            // launchIn does not suspend, so these collectors run alongside the lookups that follow
            // them in this coroutine.
            pagedRepository
                .favoriteDelegates()
                .onEach {
                    prepareRecommendationList(configSource)
                }
                .launchIn(this)

            // Only this trigger passes updateColors = true, which lets a non-empty refresh list
            // bypass the contact-logger recommendations.
            repository?.recommendVisitors(config, excluded)
                    ?.onEach { prepareRecommendationList(configSource, true) }
                    ?.launchIn(this)

            //if show person from notification
            personFromNotificationId?.apply {
                // The lookup runs on IO. The result is then set on the main thread, which
                // LiveData.setValue requires.
                val account = withContext(Dispatchers.IO) {
                    UserAccount.selectAccnt(repository,this@apply)
                }
                account?.apply{_personAccount.value = SingleEventInfo(this)}
            }

            // The deep link is cleared both here and app-wide only when its account is found, so a
            // failed lookup leaves it pending.
            deepLinkQR?.apply {
                val account = withContext(Dispatchers.IO) {
                    UserAccount.selectAccnt(
                        repository,
                        this@apply.id
                    )
                }
                account?.apply{
                    _personAccount.value = SingleEventInfo(this)
                    deepLinkQR = null
                    AppDelegate.instance.setDeepLink(null)
                }
            }
            // If the filter repository exposes checkedFlow, the checked ids are mirrored and
            // filters are not loaded here. If it is null, the prefilter flag is set and, for
            // non-embedded views, filters are requested.
            val checkedFlow = withContext(Dispatchers.IO) {
                AppDelegate.instance.filterRepository?.checkedFlow
            }
            checkedFlow?.let { flow ->
                val checkedIds = ArrayList<Long>()
                // Each emission replaces the whole contents of checked. When checked is null, only
                // the local copy changes.
                flow.onEach { ids ->
                    checkedIds.clear()
                    checkedIds.addAll(ids)
                    checked?.apply {
                        this.clear()
                        this.addAll(checkedIds)
                    }
                }.launchIn(this)
            } ?: run {
                isFilteredList = !preFiltersList.isNullOrEmpty()
                if (!isEmbeddedView) {
                    // The callback reaches the ViewModel only through weakSelf. If weakSelf is
                    // null when the callback fires, onFiltersReceived is skipped.
                    val weakSelf by weak(this@PersonPagedListViewModel)
                    getFiltersList { filterData ->
                        weakSelf?.onFiltersReceived(filterData, emptyList())
                    }
                }
            }

        } // viewModelScope.launch

        viewModelScope.launch {
            EspressoIdlingResource.increment()
            AppDelegate.instance.colorTimeSignature.onEach {
                // The recommendation rebuild runs on every emission, even when the timestamp did
                // not increase.
                if (it > colorLastTime)
                    colorLastTime = it
                prepareRecommendationList(configSource)
            }.launchIn(this)

            AppDelegate.instance.userAccountState
                    .onEach {
                        userAccount = it
                        prepareRecommendationList(configSource)
                    }.launchIn(this)

            AppDelegate.instance.configLiveData.onEach {
                // The emitted config is passed straight to the rebuild, so it does not depend on
                // when updateConfigSource stores it.
                updateConfigSource(it)
                prepareRecommendationList(it)
            }.launchIn(this)

            AppDelegate.instance.scannedListManager?.run {
                scannedAccountIdListStateFlow?.onEach {
                    excluded = it
                    prepareRecommendationList(configSource)
                    // For example, scanned [1, 2, 3] with checked [2, 5] gives [2]. With no
                    // checked list, the result is [1, 2, 3].
                    _refreshStateList.value = if (checked == null) it else checked.intersect(it).toList()
                }?.launchIn(this@launch)
            }
        } // viewModelScope.launch

        viewModelScope.launch {
            // Any change to sort, search text or filters emits a new triple. collectLatest cancels
            // collection of the previous pager, so only the newest query feeds
            // presentedPagingData.
            combine(sortAscending, searchText, filtersFlow) { sortAscending, searchText, filters ->
                searchText.apply {
                    // This runs on every combined emission, not only on text changes. Because the
                    // cache is cleared after sending, each typed text is reported once.
                    sendSearchAnalytics()
                }
                // Each item is wrapped with the current colorLastTime. Its first interaction flag
                // is true only if a user is signed in, the item's accountId differs from the
                // user's, and either its id is in excluded or connections are enabled. For
                // example, user 7 with item accountId 9 and id 4 in excluded gives true. Items are
                // then filtered against the same filters.
                Triple(sortAscending, searchText, filters)
            }.collectLatest { (sortAscending, searchText, filters) ->
                pagingDataFlow(
                        searchString = searchText, order = sortAscending, filters = filters
                ).collectLatest { pagingData ->
                    _presentedPagingData.value = pagingData
                            .map { FilterItemWrapper(it, colorLastTime = colorLastTime, showPlaceholder = showImagePlaceholders, enableInteraction = InteractionContainer(AppDelegate.instance.user?.accountId.let { id -> id != null && it.accountId != id && (excluded.contains(it.id) || config?.isEnableConnection == true) }, true, true)) }
                            .filter { doFilterByItem(filters, it) }
                }
            }
        }
    }

    /**
     * Tests one filter against one item. Category filters need a non-empty list containing the
     * filter id. Country and category compare single ids, and a null value gives false. A Field
     * filter with no fieldName matches everything. A built-in Account field compares its value to
     * the filter title; otherwise any custom field with the same name and value matches. Other
     * group types never match.
     */
    private fun checkFilter(filterModel: FilterModel, item: FilterItemWrapper<AccountPagedModel>): Boolean {
        return when (filterModel.groupType) {
            FilterModel.FilterType.ActivityCategory -> {
                item.item.categoriesOwn?.takeIf { it.isNotEmpty() }?.any { it.id == filterModel.id } ?: false
            }
            FilterModel.FilterType.InterestCategory -> {
                item.item.categoriesInterest?.takeIf { it.isNotEmpty() }?.any { it.id == filterModel.id } ?: false
            }
            FilterModel.FilterType.Country -> {
                item.item.account.countryId?.let {
                    it == filterModel.id
                } ?: false
            }
            FilterModel.FilterType.Category -> {
                item.item.account.category?.let {
                    it == filterModel.id
                } ?: false
            }
            is FilterModel.FilterType.Field -> {
                filterModel.fieldName?.let {fieldId ->
                    Account.fieldForName(fieldId)?.let { field ->
                        return item.item.getFieldValue(field) == filterModel.title
                    }
                    item.item.customFields?.takeIf { it.isNotEmpty() }?.any {
                        fieldId == it.name && it.value == filterModel.value
                    } ?: false
                } ?: true
            }
            else -> false
        }
    }

    /**
     * Combines groups with AND and filters inside a group with OR, and a group with no filters
     * passes. For example, {1: {A, B}, 2: {}} keeps an item matching A or B. An empty map keeps
     * every item.
     */
    private suspend fun doFilterByItem(filters: Map<Int,Set<FilterModel>>, item: FilterItemWrapper<AccountPagedModel>): Boolean = withContext(Dispatchers.Default) {
        isFilteredList = filters.isNotEmpty()
        // null marks "no filters", which falls through to true at the end. Once the result is
        // false, && short-circuits and checkFilter is not called again.
        var resultList: Boolean? = if (filters.isNotEmpty()) true else null

        filters.forEach{ (_, value) ->
            resultList = resultList?.run {
                this && (value.isEmpty() || value.any { filterModel ->
                    checkFilter(filterModel, item)
                })
            }
        }
        resultList?: true
    }

    /**
     * When no filter repository exists, the callback is never invoked, and filterList stays null.
     */
    internal fun getFiltersList(callback: (FilterDataModel)->Unit) {
        AppDelegate.instance.filterRepository?.getDelegateFilters(callback)
    }

    /**
     * Forwards to the top-level handlePrefilters with this ViewModel's group types. The matched
     * filters are written into map, keyed by group.
     */
    internal fun handlePrefilters(list: List<FilterModel>, toCheckList: MutableList<QueryFilter>,  map: HashMap<Int, HashSet<FilterModel>>) =
        handlePrefilters(list, toCheckList, map, filterTypeBusinessArea, filterTypeTag)

    /**
     * The filter list is built on Default. Prefilter matches replace filtersFlow only when at
     * least one matched, and this happens before filterList is published on the main thread.
     */
    internal fun onFiltersReceived(filterModel: FilterDataModel, disableCategories: List<Long>) {
        viewModelScope.launch {
            val list = ArrayList<FilterModel>()
            withContext(Dispatchers.Default) {
                // Collects the available filters and marks the ones given by the query prefilters
                list.addAll(filterModel.getFilters(disableCategories))
                preFiltersList?.takeIf { it.isNotEmpty() }?.let { prefilters ->
                    val map = HashMap<Int, HashSet<FilterModel>>()
                    handlePrefilters(list, prefilters.toMutableList(), map)
                    if (map.isNotEmpty()) {
                        filtersFlow.value = map
                    }
                }
            }
            _filterList.value = list
        }
    }

    /**
     * Each call makes a new Pager whose page sizes come from common settings. The source factory
     * reads the user id and excluded every time a source is created. cachedIn ties the shared page
     * cache to viewModelScope.
     */
    internal fun pagingDataFlow(searchString: String?, order: Boolean, filters: HashMap<Int, HashSet<FilterModel>>?): Flow<PagingData<AccountPagedModel>> {
        return Pager(
            config = PagingConfig(
                pageSize = AppDelegate.instance.commonSettings.listPageSize,
                enablePlaceholders = ENABLE_PLACEHOLDERS,
                initialLoadSize = AppDelegate.instance.commonSettings.listInitialLoadSize
            ),
            pagingSourceFactory = {
                PersonPagedListTitleSource(
                    pagedRepository,
                        AppDelegate.instance.user?.accountId,
                        config,
                        excluded,
                        order,
                        searchString,
                        filters,
                        exhibitor,
                        meetingIdParam,
                        getMeetingsAccountFromHost,
                        favOnly
                 )
            }
        ).flow
        .cachedIn(this@PersonPagedListViewModel.viewModelScope)
    }

    /**
     * With recommendOption 2, non-empty contact-logger results win, unless updateColors is set and
     * the refresh list is non-empty. Options 3 and 0 yield an empty list, which clears the
     * display. Otherwise, when placeholders are shown or businessArea is 0, recommendAccounts is
     * used. Option 2 with empty logger results falls through to that branch. No user, or no
     * matching branch, yields null.
     */
    internal fun prepareRecommendationList(config: Config?, updateColors: Boolean = false) {
        viewModelScope.launch {
            val result = controlledRecommendationPrepare.cancelPreviousThenRun {
                val recommendConfig : Config? = config?: AppDelegate.instance.config
                userAccount?.let { user ->
                    if (recommendConfig?.recommendOption == 2 && !(updateColors && _refreshStateList.value.isNotEmpty())) {
                        val recommended = AppDelegate.instance.contactLogger?.recommendVisitors(recommendConfig, excluded)
                        if (recommended?.isNotEmpty()==true) {
                            return@cancelPreviousThenRun recommended
                        }
                    }

                    if (recommendConfig?.recommendOption == 3 || recommendConfig?.recommendOption == 0) {
                        return@cancelPreviousThenRun listOf()
                    } else if (showImagePlaceholders || user.businessArea == 0) {
                        val interested = user.categoriesInterestIds(recommendConfig) ?: emptyList()
                        return@cancelPreviousThenRun repository?.recommendAccounts(
                            user.businessArea,
                            interested,
                            recommendConfig,
                            excluded
                        )
                    }
                }
                null
            }
            // A null result leaves the previously presented recommendations in place.
            result?.apply { _presentedRecommendationItems.value = this }
        }
    }

    /**
     * The supplement shows only outside search mode and only when recommendationSourceList is
     * non-empty.
     */
    fun searchMode(inSearchMode: Boolean) {
        viewModelScope.launch {
            _isSupplementEnable.value = (!inSearchMode && (recommendationSourceList?.size?:0)>0)
        }
    }

    /**
     * Sends only when the cache holds non-empty text. Clearing it afterwards stops the next
     * combine emission from reporting the same text again.
     */
    fun sendSearchAnalytics() {
        searchTextCache?.isNotEmpty()?.takeIf { it }?.apply {
            AppDelegate.instance.sendAnalytics(
                    AnalyticSourceData(
                            AnalyticAction.Search,
                            analyticObjectType,
                            searchTextCache!!))
            searchTextCache = null
        }
    }

    /**
     * Groups the checked filters by groupId. For example, A and B in group 1 plus C in group 2
     * give {1: {A, B}, 2: {C}}. The supplement is enabled only when nothing is checked. Assigning
     * filtersFlow rebuilds the pager.
     */
    fun setCheckedFilters(checked: List<FilterModel>) {
        viewModelScope.launch {
            _isSupplementEnable.value  = checked.isEmpty()
            val map = withContext(Dispatchers.Default) {
                LinkedHashMap<Int, HashSet<FilterModel>>().apply {
                    checked.forEach { filter ->
                        getOrPut(filter.groupId) { HashSet() }.add(filter)
                    }
                }
            }

            checkedFilterList.clear()
            checkedFilterList.putAll(map)
            filtersFlow.value = map
        }
    }

    /**
     * Flipping the flag triggers combine, which builds a pager with the new order.
     */
    fun toggleSorting() {
        viewModelScope.launch {
            _sortAscending.value = !sortAscending.value
        }
    }

    /**
     * Text equal to the published value only cancels a pending debounce for other text, so a
     * field cleared again within 500 ms stays unfiltered. Only non-empty text is cached for analytics.
     */
    fun updateSearchText(text: String) {
        if (text != this.searchText.value) {
            if (text.isNotEmpty()) {
                searchTextCache = text
            }

            // Cancelling first means that only the last text typed within 500 ms is published. For
            // example, "a" then "ab" 200 ms later publishes only "ab", 500 ms after the second
            // keystroke.
            searchJob?.run {
                cancel()
            }

            // Debounce typing before publishing the search text
            searchJob = viewModelScope.launch {
                delay(500)
                _searchText.value = (text)
            }
        } else {
            searchJob?.cancel()
        }
    }

    /**
     * The arguments bundle is read by the first create and then cleared and dropped. Any later
     * create therefore gets null for every argument-derived value.
     */
    class Factory(
            private var arguments: Bundle?,
            private val repository: DbRepository?,
            private val pagedRepository: PagedRepository,
            private val config: Config?
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val filtersList: List<QueryFilter>? = arguments?.getParcelableArrayList("query")
            // The notification is confirmed as read only when both a person id and a notification
            // id are present.
            val personId = arguments?.getLongOptional(PersonPagedListFragment.ARG_PERSON)?.apply {
                arguments?.getIntOptional(PersonPagedListFragment.ARG_NOTIFICATION_ID)?.apply{
                    SynchroManager.confirmNotificationReaded(this, AppDelegate.instance.event?.id, AppDelegate.instance.userId)
                }
            }
            val exhibitorId: Long? = arguments?.getLongOptional(PersonPagedListFragment.TAG_ARGUMENT_EXHIBITOR)
            val meetingId: Long? = arguments?.getLongOptional(PersonPagedListFragment.TAG_ARGUMENT_MEETING)
            // Bundle.getBoolean returns false for a missing key, so this value and favoritesOnly
            // are null only when there are no arguments.
            val getMeetingsAccountFromHost = arguments?.getBoolean(PersonPagedListFragment.TAG_ARGUMENT_MEETING_ACCOUNTS_HOST)
            val checked: List<Long>? = arguments?.getLongArray(PersonPagedListFragment.TAG_ARGUMENT_CHECKED)?.toList()
            val deepLinkQR: DeepLinkTarget? = arguments?.getParcelable(PersonPagedListFragment.TAG_SHOW_PERSON_DEEPLINK)
            val favoritesOnly : Boolean? = arguments?.getBoolean(PersonPagedListFragment.TAG_ARGUMENT_ONLY_FAV)
            // An embedded view starts with the supplement disabled and skips loading the filter
            // list at init.
            val isEmbeddedView = (exhibitorId!=null || meetingId!=null)

            val viewModel = PersonPagedListViewModel(
                repository,
                pagedRepository,
                config,
                isEmbeddedView,
                exhibitorId,
                personId,
                meetingId,
                getMeetingsAccountFromHost,
                checked?.let {
                    ArrayList(it)
                },
                filtersList,
                deepLinkQR,
                favoritesOnly) .also {
                arguments?.apply {
                    clear()
                }
                arguments = null
            }
            if (!modelClass.isAssignableFrom(PersonPagedListViewModel::class.java)) {
                throw IllegalArgumentException("Unknown ViewModel class")
            }
            return viewModel as T
        }
    }

    companion object {
        /**
         * With placeholders disabled, PagingData carries only loaded items, so the map and filter
         * steps never receive null entries.
         */
        private const val ENABLE_PLACEHOLDERS = false
        internal val TAG: String = PersonPagedListViewModel::class.java.simpleName

    }
}
