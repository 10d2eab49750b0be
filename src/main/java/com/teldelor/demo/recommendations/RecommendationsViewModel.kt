/*
 * Collects the event's five recommendation streams from the database repository into LiveData
 * lists for RecommendationsFragment. Each stream is launched in viewModelScope during init and
 * stops when the view model is cleared. listReady holds one bit per loaded kind; exhibitors set
 * 0x1 and products 0x2 here, and the helper tasks for speakers, sessions and visitors receive the
 * same reference. Colour and account changes are forwarded to RequestDataColors and
 * RequestDataUserAccount. updateColors rebuilds every list in a fixed order.
 */
package com.teldelor.demo.recommendations

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.filterable.FilterItemWrapper
import com.teldelor.demo.tools.db.entity.common.AccountEntity
import com.teldelor.demo.tools.db.entity.helpers.Account
import com.teldelor.demo.tools.db.entity.helpers.ProductDbModel
import com.teldelor.demo.tools.db.entity.helpers.SessionDbModel
import com.teldelor.libraries.utils.ControlledRunner
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * What the event recommends to the user: exhibitors, products, sessions, speakers and visitors,
 * each kept current from the store and redrawn when the colours or the account change.
 */
class RecommendationsViewModel : ViewModel() {

    /**
     * A getter, so every read sees the current config rather than a copy taken at creation.
     */
    internal val config get() = AppDelegate.instance.config
    /**
     * Read once when the view model is created.
     */
    internal var userAccount: AccountEntity? = AppDelegate.instance.user?.account?.account
    /**
     * Starts at the current colour signature and follows every later emission.
     */
    internal var colorLastTime: Long = AppDelegate.instance.colorTimeSignature.value
    /**
     * Scanned account ids, or an empty list when there is no manager or flow. It is read only when
     * init passes it to the recommend calls, so ids scanned later are not excluded from those
     * streams.
     */
    internal val excludedList: List<Long>
        get() = AppDelegate.instance.scannedListManager?.scannedAccountIdListStateFlow?.value.orEmpty()

    // sources
    internal var exhibitorsSource: List<Account>? = null
    internal var productsSource: List<ProductDbModel>? = null
    internal var sessionsSource: List<SessionDbModel>? = null
    internal var speakersSource: List<Account>? = null
    internal var visitorsSource: List<Account>? = null

    internal val exhibitorControlled = ControlledRunner<List<FilterItemWrapper<Account>>>()
    internal val productControlled = ControlledRunner<List<FilterItemWrapper<ProductDbModel>>?>()
    internal val sessionControlled = ControlledRunner<List<FilterItemWrapper<SessionDbModel>>>()
    internal val speakerControlled = ControlledRunner<List<FilterItemWrapper<Account>>>()
    internal val visitorControlled = ControlledRunner<List<FilterItemWrapper<Account>>>()

    // presented lists
    internal val _exhibitors = MutableLiveData<List<FilterItemWrapper<Account>>>()
    /**
     * The fragment reads only this read-only view; all writes go through the internal
     * MutableLiveData.
     */
    val exhibitors: LiveData<List<FilterItemWrapper<Account>>> = _exhibitors
    internal val _products = MutableLiveData<List<FilterItemWrapper<ProductDbModel>>>()
    val products: LiveData<List<FilterItemWrapper<ProductDbModel>>> = _products
    internal val _sessions = MutableLiveData<List<FilterItemWrapper<SessionDbModel>>>()
    val sessions: LiveData<List<FilterItemWrapper<SessionDbModel>>> = _sessions
    internal val _speakers = MutableLiveData<List<FilterItemWrapper<Account>>>()
    val speakers: LiveData<List<FilterItemWrapper<Account>>> = _speakers
    internal val _visitors = MutableLiveData<List<FilterItemWrapper<Account>>>()
    val visitors: LiveData<List<FilterItemWrapper<Account>>> = _visitors

    /** The kinds already loaded, one bit each. */
    private val listReady = Ref.IntRef()

    /**
     * When dbRepository is null, no recommendation stream starts, nothing is ever emitted and the
     * fragment's progress views stay up.
     */
    init {
        val app = AppDelegate.instance
        val repository = app.dbRepository
        // Stores the new signature before the redraw, so code running during the redraw sees it.
        app.colorTimeSignature.onEach {
            colorLastTime = it
            RequestDataColors(this)(it)
        }.launchIn(viewModelScope)
        app.userAccountState.onEach(RequestDataUserAccount(this)::invoke).launchIn(viewModelScope)
        // The ready bit is set before the update task runs, so the task already sees exhibitors as
        // loaded.
        repository?.recommendExhibitors(config, excludedList)?.onEach { list ->
            listReady.element = listReady.element or 0x1
            UpdateExhibitorsTask(list, this)(viewModelScope)
        }?.launchIn(viewModelScope)
        // Products mark bit 0x2, again before their update runs.
        repository?.recommendProducts()?.onEach { list ->
            listReady.element = listReady.element or 0x2
            updateProducts(list)
        }?.launchIn(viewModelScope)
        // These three helpers receive listReady itself, so the bits they set are shared with the
        // ones above.
        repository?.recommendSpeakers(config, excludedList)?.onEach(RequestDataSpeakers(listReady, this)::invoke)?.launchIn(viewModelScope)
        repository?.recommendSessions()?.onEach(RequestDataSessions(listReady, this)::invoke)?.launchIn(viewModelScope)
        repository?.recommendVisitors(config, excludedList)?.onEach(RequestDataVisitors(listReady, this)::invoke)?.launchIn(viewModelScope)
    }

    /** Rebuilds every loaded list with the current colours and account. */
    fun updateColors() {
        // One coroutine runs the five rebuilds one after another: exhibitors, products, sessions,
        // speakers, visitors.
        viewModelScope.launch {
            UpdateExhibitorsTask(null, this@RecommendationsViewModel)(this)
            updateProducts()
            updateSessions()
            updateSpeakers()
            updateVisitors(this@RecommendationsViewModel, null)
        }
    }

    /**
     * Runs the product filter in viewModelScope with the given colour time and flags.
     */
    internal fun productWrappers(colorTime: Long, showPlaceholder: Boolean, enableConnectionGlobal: Boolean) =
        UpdateProductsFilter(this, colorTime, showPlaceholder, enableConnectionGlobal)(viewModelScope)
}
