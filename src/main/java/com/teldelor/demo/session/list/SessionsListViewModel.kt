/*
 * Holds and rebuilds the sessions list state. The checked filters drive the list of days. The
 * selected day and the filters together drive loadDay, which maps and filters that day's sessions
 * on contextDefault and passes them to prepareData. Search, expand and colour changes call
 * prepareData(null) to rebuild from the last items. Filters arrive through an observer given
 * weak(this). Favourite, basket and recommendation work run in helper classes that receive this
 * model.
 */
package com.teldelor.demo.session.list

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.filterable.FilterItemWrapper
import com.teldelor.demo.filterable.InteractionContainer
import com.teldelor.demo.filterable.filterselection.FilterModel
import com.teldelor.demo.filterable.handlePrefilters
import com.teldelor.demo.filterable.manager.FilterDataModel
import com.teldelor.demo.models.livedata.SingleEventInfo
import com.teldelor.demo.tools.db.entity.helpers.SessionDbModel
import com.teldelor.demo.tools.db.entity.helpers.SessionOnlineType
import com.teldelor.demo.tools.db.entity.helpers.SessionSealed
import com.teldelor.demo.tools.db.entity.common.SessionEntity
import com.teldelor.demo.tools.utils.links.QueryFilter
import com.teldelor.libraries.utils.ControlledRunner
import com.teldelor.libraries.utils.extension.getLongOptional
import com.teldelor.libraries.utils.extension.weak
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The sessions of the event by day: the days that hold sessions under the checked filters, the
 * sessions of the selected day filtered, searched and sorted, the recommended sessions, and the
 * favourite and basket actions of a session.
 */
class SessionsListViewModel(
    internal var preFilters: List<QueryFilter>?,
    private val dayText: String?,
    private val sessionId: Long?,
) : ViewModel() {

    companion object {
        internal val TAG: String = SessionsListViewModel::class.java.simpleName
        val dayFormatter: DateTimeFormatter = DateTimeFormatter.ISO_LOCAL_DATE
    }

    internal val contextDefault = Dispatchers.Default + SessionsViewModelExceptionHandler(CoroutineExceptionHandler)

    /**
     * These getters read AppDelegate on every access, so they pick up a repository or config set
     * after creation.
     */
    val repository get() = AppDelegate.instance.dbRepository
    internal val updateRepository get() = AppDelegate.instance.updateRepository
    internal val config get() = AppDelegate.instance.config

    /**
     * userAccount is captured once at creation. colorLastTime advances only through the
     * colorTimeSignature collector in init.
     */
    internal var userAccount = AppDelegate.instance.user?.account
    internal var colorLastTime: Long = AppDelegate.instance.colorTimeSignature.value

    // items
    internal var sourceItems: List<FilterItemWrapper<SessionSealed>> = emptyList()
    /**
     * Holds the ids of sessions whose speakers are open; it is passed to buildSourceItems on every
     * rebuild.
     */
    private val expandedSet = HashSet<Long>()
    var searchText: String? = null
        private set
    /**
     * The fragment reads enableExpand after each list. expanded starts true and flips on every
     * toggleExpanded.
     */
    var enableExpand = false
    private var expanded = true
    fun isExpanded() = expanded

    /** Sessions in start order, then by title. */
    internal val sortingSelectorAscending: Comparator<FilterItemWrapper<SessionSealed>> =
        compareBy<FilterItemWrapper<SessionSealed>> { it.item.start }.thenBy { it.item.title }

    // filters
    internal val channelSelectedFilters = MutableStateFlow<Map<Int, Set<FilterModel>>>(emptyMap())
    /**
     * filterList stays null until filters are received, which keeps the filter button hidden and
     * showFilters idle.
     */
    private val _filterList = MutableStateFlow<List<FilterModel>?>(null)
    val filterList: StateFlow<List<FilterModel>?> = _filterList.asStateFlow()

    // days
    private val _days = MutableLiveData<List<ZonedDateTime>>()
    val days: LiveData<List<ZonedDateTime>> = _days
    /**
     * selectedDay is null until the first days arrive. It is a StateFlow, so the combine in init
     * reacts to it and equal values are dropped.
     */
    private val _selectedDay = MutableStateFlow<ZonedDateTime?>(null)
    val selectedDay: StateFlow<ZonedDateTime?> = _selectedDay.asStateFlow()

    // results
    private val _presentedItems = MutableLiveData<List<FilterItemWrapper<SessionSealed>>>()
    val presentedItems: LiveData<List<FilterItemWrapper<SessionSealed>>> = _presentedItems
    /**
     * Recommendations keep their own source list, which prepareRecommendationList rebuilds from.
     */
    internal var recommendationSourceList: List<FilterItemWrapper<SessionDbModel>>? = null
    internal val controlledRecommendationTransformList = ControlledRunner<List<FilterItemWrapper<SessionDbModel>>>()
    private val _presentedRecommendationItems = MutableLiveData<List<FilterItemWrapper<SessionDbModel>>?>()
    val presentedRecommendationItems: LiveData<List<FilterItemWrapper<SessionDbModel>>?> = _presentedRecommendationItems

    // messages
    internal val _errorMessageStringRes = MutableLiveData<SingleEventInfo<Int>>()
    val errorMessageStringRes: LiveData<SingleEventInfo<Int>> = _errorMessageStringRes
    internal val _errorMessage = MutableLiveData<SingleEventInfo<String>>()
    val errorMessage: LiveData<SingleEventInfo<String>> = _errorMessage
    internal val _successBasketSession = MutableLiveData<SingleEventInfo<SessionEntity>>()
    val successBasketSession: LiveData<SingleEventInfo<SessionEntity>> = _successBasketSession

    /**
     * Each job is cancelled before its replacement starts, so only the newest day load or rebuild
     * writes results.
     */
    private var itemsJob: Job? = null
    private var prepareJob: Job? = null

    init {
        // The filter repository reports session filters through an observer holding weak(this),
        // and each result comes back to onFiltersReceived.
        AppDelegate.instance.filterRepository?.getSessionFilters(SessionsViewModelFilterObserver(weak(this)))
        val zone = AppDelegate.instance.eventZoneId
        // The days follow the checked filters; a new list of days keeps the selected day when it
        // is still there, else it selects the day asked for or the nearest to today.
        viewModelScope.launch {
            // collectLatest cancels the previous filter set's date collection when filters change.
            // Example: if the new days are Mon and Tue and Tue was selected, Tue stays; if Wed was
            // selected, prepareDayToSelect chooses from Mon and Tue.
            channelSelectedFilters.collectLatest { filters ->
                repository?.sessionDates(
                    filter = filters,
                    searchText = null,
                    userInfo = null,
                    onlineTypes = listOf(SessionOnlineType.OnDemand),
                    fullTextSearch = null
                )?.collect { seconds ->
                    val list = daysList(seconds, zone)
                    _days.value = list
                    val current = _selectedDay.value
                    // ZonedDateTime equality also compares the zone, so the check works only
                    // because daysList always builds days in the same event zone.
                    _selectedDay.value = if (current != null && current in list) current else prepareDayToSelect(list)
                }
            }
        }
        // Both flows start with a value, so the pair emits at once and again on any change of day
        // or filters. A null day loads nothing.
        combine(_selectedDay, channelSelectedFilters) { day, filters -> day to filters }
            .onEach { (day, filters) -> day?.let { loadDay(it, filters) } }
            .launchIn(viewModelScope)
        AppDelegate.instance.colorTimeSignature.onEach {
            // Only a newer signature triggers a rebuild. For example, with colorLastTime 5, a
            // signature of 7 rebuilds rows and recommendations and stores 7, and a second 7 does
            // nothing.
            if (colorLastTime < it) {
                colorLastTime = it
                prepareData(null)
                prepareRecommendationList()
            }
        }.launchIn(viewModelScope)
        // Recommendations are collected in a separate coroutine, so they run alongside the day
        // list.
        viewModelScope.launch { collectRecommendations() }
    }

    private fun loadDay(day: ZonedDateTime, filters: Map<Int, Set<FilterModel>>) {
        // Cancelling the previous day's flow keeps its later emissions from overwriting the new
        // day.
        itemsJob?.cancel()
        // Truncation keeps the zone, so 14:30 becomes midnight of that day. The query runs to the
        // next midnight in epoch seconds, and plusDays keeps a 23- or 25-hour day whole.
        val dayStart = day.truncatedTo(ChronoUnit.DAYS)
        itemsJob = repository?.sessionsByDay(
            from = dayStart.toInstant().epochSecond,
            to = dayStart.plusDays(1).toInstant().epochSecond,
            onlyMine = null,
            searchText = null,
            userInfo = null,
            onlineType = SessionOnlineType.OnDemand,
            fullTextSearch = null
        )?.onEach { list ->
            val wrapped = withContext(contextDefault) { mapItemsList(this@SessionsListViewModel, list) }
            // Mapping and filtering run on contextDefault with the filters captured when loadDay
            // was called. A filter change calls loadDay again through the combine.
            prepareData(withContext(contextDefault) { doFilter(filters, wrapped, this@SessionsListViewModel) })
        }?.launchIn(viewModelScope)
    }

    /**
     * Rebuilds the shown sessions from items, or from the last items when null.
     */
    private fun prepareData(items: List<FilterItemWrapper<SessionSealed>>?) {
        // A newer rebuild replaces one still running, so an older list never shows over a newer one.
        prepareJob?.cancel()
        // Scanned account ids are read as the current StateFlow value at rebuild time, not
        // observed, and default to empty without a manager.
        prepareJob = viewModelScope.launch {
            val showPlaceholders = AppDelegate.instance.config?.showImagePlaceholders ?: true
            val visuals = buildSourceItems(
                items,
                userAccount?.account,
                expandedSet,
                colorLastTime,
                AppDelegate.instance.scannedListManager?.scannedAccountIdListStateFlow?.value ?: emptyList(),
                showPlaceholders
            )
            // The result is published from viewModelScope, whose main dispatcher setValue
            // requires.
            _presentedItems.value = filterAndSortSourceItems(visuals)
        }
    }

    /** The day asked for by the link or by the session to show, else none. */
    internal suspend fun dayToSelect(dates: List<ZonedDateTime>): ZonedDateTime? =
        dayText?.let { DayToSelectParser(it).parse() }
            ?: sessionId?.let { id -> withContext(Dispatchers.IO) { DayToSelectSessionLoader(this@SessionsListViewModel, id).load() } }

    fun selectDay(day: ZonedDateTime) {
        // Setting the same day again emits nothing, because StateFlow drops equal values.
        _selectedDay.value = day
    }

    fun updateSearchText(text: String?) {
        // Equal text, including null after null, is ignored. An empty string differs from null and
        // triggers a rebuild, although search treats both as no search.
        if (text == searchText) return
        searchText = text
        prepareData(null)
    }

    fun toggleExpanded() {
        expanded = !expanded
        prepareData(null)
    }

    /** Opens or closes the speakers of a session. */
    fun toggleSessionExpanded(id: Long) {
        // remove returns false when the id is absent, so one call opens a closed session and
        // closes an open one.
        if (!expandedSet.remove(id)) expandedSet.add(id)
        prepareData(null)
    }

    fun setCheckedFilters(checked: List<FilterModel>) {
        // Checked models are grouped by groupId, so models 1 and 2 in group 3 and model 9 in group
        // 4 give {3: {1, 2}, 4: {9}}. An empty list maps to an empty map.
        channelSelectedFilters.value = checked.groupBy { it.groupId }.mapValues { it.value.toSet() }
    }

    fun changeFavorite(session: SessionDbModel) = ChangeFavoriteRunner(session, this).run()

    fun addToBasket(session: SessionDbModel) = AddToBasketRunner(session, this).run()

    /** The sessions of list that filterModel selects: by track, type or tag. */
    fun applyFilterModel(filterModel: FilterModel, list: List<FilterItemWrapper<SessionSealed>>): List<FilterItemWrapper<SessionSealed>>? =
        list.filter { wrapper ->
            val session = wrapper.item as? SessionDbModel ?: return@filter false
            // Non-session items are dropped, and group types other than these three keep every
            // session. For example, a SessionTag model with id 9 keeps sessions having any tag
            // with id 9.
            when (filterModel.groupType) {
                FilterModel.FilterType.SessionTrack -> session.track?.id == filterModel.id
                FilterModel.FilterType.SessionType -> session.sessionType?.id == filterModel.id
                FilterModel.FilterType.SessionTag -> session.tags.any { it.id == filterModel.id }
                else -> true
            }
        }

    /**
     * This is a case-insensitive substring test on the title, so "key" finds "Keynote". A null
     * title never matches.
     */
    fun search(text: String?, list: List<FilterItemWrapper<SessionSealed>>): List<FilterItemWrapper<SessionSealed>> =
        if (text.isNullOrEmpty()) list
        else list.filter { it.item.title?.contains(text, ignoreCase = true) == true }

    internal fun onFiltersReceived(dataModel: FilterDataModel) {
        viewModelScope.launch {
            val list = mutableListOf<FilterModel>()
            // The list is filled on contextDefault and published afterwards on the main scope.
            withContext(contextDefault) { applyReceivedFilters(dataModel, this@SessionsListViewModel, list) }
            _filterList.value = list
        }
    }

    internal fun handlePrefilters(list: List<FilterModel>, toCheckList: MutableList<QueryFilter>, map: HashMap<Int, HashSet<FilterModel>>) =
        handlePrefilters(list, toCheckList, map, null, FilterModel.FilterType.SessionTag)

    internal fun buildRecommendationItems(list: List<SessionDbModel>, showPlaceholders: Boolean) =
        list.map {
            // Recommended rows allow interaction only while a user is signed in.
            FilterItemWrapper(it, colorLastTime = colorLastTime, showPlaceholder = showPlaceholders, enableInteraction = InteractionContainer(userAccount != null))
        }

    internal fun prepareRecommendationList() {
        // The recommendation list is built from recommendationSourceList, colorLastTime and the
        // signed-in account.
        _presentedRecommendationItems.value = RecommendationListBuilder(recommendationSourceList, colorLastTime, userAccount?.account).build()
    }

    class ViewModelFactory(private var arguments: Bundle?) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val args = arguments
            // Arguments are consumed by the first create call. A later create on the same factory
            // builds a model with no prefilters, day or session.
            arguments = null
            val model = SessionsListViewModel(
                preFilters = args?.getParcelableArrayList("query"),
                dayText = args?.getString(SessionsListFragment.TAG_SHOW_SESSIONS_DAY),
                sessionId = args?.getLongOptional(SessionsListFragment.TAG_SHOW_SESSION),
            )
            // A class the model is not assignable to gets IllegalArgumentException.
            if (modelClass.isAssignableFrom(SessionsListViewModel::class.java)) return model as T
            throw IllegalArgumentException("ViewModel Not Found")
        }
    }
}
