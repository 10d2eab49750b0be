/*
 * Loads one schedule page's days and the items of its selected day, keeping that day in step with
 * the pager's view model. The init starts two flows in viewModelScope. The first turns the
 * subclass's day list into zoned days and then picks a selected day. The second follows the
 * selected day and wraps its latest item list for search and sorting before the list is posted.
 * Subclasses supply only the two data flows, and the factory links each page to the pager's view
 * model taken from its parent fragment.
 */
package com.teldelor.demo.schedule.data

import android.util.Log
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.filterable.FilterItemWrapper
import com.teldelor.demo.filterable.InteractionContainer
import com.teldelor.demo.filterable.filterselection.FilterModel
import com.teldelor.demo.schedule.SchedulePagerFragment
import com.teldelor.demo.session.list.daysFromSeconds
import com.teldelor.demo.tools.db.entity.helpers.SessionSealed
import com.teldelor.demo.tools.db.repository.DbRepository
import java.time.ZonedDateTime
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * One page of my schedule: the days that hold items, and the items of the selected day, searched
 * and sorted. The selected day is shared with the other pages through the pager's view model.
 */
abstract class ScheduleListViewModel<T : SessionSealed>(parentViewModel: ScheduleSlidingViewModel?) : ViewModel() {

    /**
     * Default dispatcher plus a handler that logs, under TAG, any exception a coroutine in this
     * context leaves uncaught; the day conversion in init runs here.
     */
    internal val contextDefault = Dispatchers.Default + CoroutineExceptionHandler { context, exception ->
        Log.e(TAG, "coroutine: $context", exception)
    }

    val repository: DbRepository? get() = AppDelegate.instance.dbRepository

    /**
     * Null when the page's fragment has no SchedulePagerFragment parent; the selected day is then
     * kept only in this view model.
     */
    internal val slidingViewModel: ScheduleSlidingViewModel? = parentViewModel

    internal var daysSource: List<ZonedDateTime>? = null

    private val _days = MutableLiveData<List<ZonedDateTime>>()
    val days: LiveData<List<ZonedDateTime>> = _days

    /**
     * Null until a day is chosen; as a StateFlow it ignores a value equal to the current one, so
     * reselecting the same day does not reload its items.
     */
    private val _selectedDay = MutableStateFlow<ZonedDateTime?>(null)
    val selectedDayFlow: StateFlow<ZonedDateTime?> = _selectedDay.asStateFlow()
    internal var selectedDay: ZonedDateTime?
        get() = _selectedDay.value
        set(value) {
            _selectedDay.value = value
        }

    internal var sourceItems: List<FilterItemWrapper<SessionSealed>> = emptyList()

    var searchText: String? = null
        private set

    internal val sortingSelectorAscending: Comparator<FilterItemWrapper<*>> =
        ThenByTitleComparator<Any>(ThenByStartComparator<Any>(ItemParameterComparator<Any>()))

    /**
     * Set through tracks with postValue, so tracks may run off the main thread; several quick
     * posts deliver only the last list.
     */
    private val _presentedItems = MutableLiveData<List<FilterItemWrapper<SessionSealed>>>()
    val presentedItems: LiveData<List<FilterItemWrapper<SessionSealed>>> = _presentedItems

    /** The days, as epoch seconds, that hold items under the filters. */
    abstract fun sessionDays(filters: Map<Int, Set<FilterModel>?>): Flow<List<Long>>

    /** The items of one day. */
    abstract fun sessionsListFlowForDay(day: ZonedDateTime): Flow<List<T>>

    init {
        val zone = AppDelegate.instance.eventZoneId
        // Empty filters, so the days come unfiltered; each new list of epoch seconds replaces both
        // daysSource and days.
        sessionDays(emptyMap()).onEach { seconds ->
            val list = withContext(contextDefault) { daysFromSeconds(seconds, zone) }
            daysSource = list
            _days.value = list
            // Each list of days selects the one nearest to the screen's chosen day (today at first).
            collectSelectedDay(slidingViewModel?.selectedDay?.value ?: selectedDay ?: ZonedDateTime.now(zone))
        }.launchIn(viewModelScope)
        // flatMapLatest cancels the previous day's flow when the day changes, so a late list of an
        // old day never reaches the page; each new list for the current day is rebuilt here.
        _selectedDay.filterNotNull()
            .flatMapLatest { sessionsListFlowForDay(it) }
            .onEach { list ->
                val user = AppDelegate.instance.user?.account?.account
                // Without a loaded config, placeholders are shown.
                val placeholders = AppDelegate.instance.config?.showImagePlaceholders ?: true
                val wrappers = list.map {
                    FilterItemWrapper<SessionSealed>(it, colorLastTime = 0, showPlaceholder = placeholders, enableInteraction = InteractionContainer())
                }
                sourceList(wrappers, user, AppDelegate.instance.colorTimeSignature.value)
                // update suspends inside onEach, so the next list is taken only after this one has
                // been processed.
                update()
            }.launchIn(viewModelScope)
        observeSelectedDay(viewModelScope)
    }

    /**
     * The pager keeps the day truncated to midnight while this page keeps the value as given:
     * selecting 14:30 stores 14:30 here and 00:00 of that day in the pager.
     */
    fun selectDay(day: ZonedDateTime) {
        selectedDay = day
        slidingViewModel?.selectDay(day)
    }

    /**
     * An unchanged text starts no search; null and an empty string count as different, so going
     * from null to empty still searches once.
     */
    fun updateSearchText(text: String?) {
        if (text == searchText) return
        searchText = text
        viewModelScope.launch { onSearchUpdate() }
    }

    /**
     * Case-insensitive match in the title; an item with no title never matches, while "key"
     * matches "Keynote".
     */
    open fun searchText(model: FilterItemWrapper<SessionSealed>, text: String): Boolean =
        model.item.title?.contains(text, ignoreCase = true) == true

    fun search(text: String?, source: List<FilterItemWrapper<SessionSealed>>) = searchItems(text, source)

    internal suspend fun update() {
        updateTracks(updateResult())
    }

    internal fun tracks(result: List<FilterItemWrapper<SessionSealed>>) {
        _presentedItems.postValue(result)
    }

    companion object {
        internal val TAG = ScheduleListViewModel::class.java.simpleName
    }

    /**
     * Builds the page's view model with the pager's view model of the schedule screen that holds
     * the page.
     */
    abstract class ViewModelFactory<T : SessionSealed>(private var fragment: Fragment?) : ViewModelProvider.Factory {

        abstract fun initViewModel(parentViewModel: ScheduleSlidingViewModel?): ScheduleListViewModel<T>

        @Suppress("UNCHECKED_CAST")
        override fun <VM : ViewModel> create(modelClass: Class<VM>): VM {
            // The page gets the pager's view model only when the parent fragment is a
            // SchedulePagerFragment; otherwise it gets null.
            val parent = (fragment?.parentFragment as? SchedulePagerFragment)?.slidingViewModel
            // The fragment is dropped after the first read so the factory does not hold it; a
            // later create builds a page with a null parent.
            fragment = null
            val model = initViewModel(parent)
            // The page is built first; a request for a class it cannot be cast to throws.
            if (modelClass.isAssignableFrom(model.javaClass)) return model as VM
            throw IllegalArgumentException("ViewModel Not Found")
        }
    }
}
