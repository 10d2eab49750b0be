/*
 * Holds the state of a floor-plan screen. It matches map locations from the QuadaRix SDK to stands
 * from the repository, then builds a helper of exhibitor accounts for each location that has a
 * stand. The init block starts SDK setup and collects the init status and the stand stream; each
 * of these reruns updateLocations, which also uses up any one-shot stand or hall target. UI calls
 * move one State flow between None, Location, SelectedLocation and Route. selectLocation records a
 * location that setRouteLocationByStandTitle later reads and then clears.
 */
package com.teldelor.demo.floorplan.mapsindoor

import android.net.Uri
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import app.service.Measurement
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.app.EPApplication
import com.teldelor.demo.tools.db.entity.helpers.Account
import com.teldelor.demo.tools.utils.floorplan.PelveVikManager
import com.teldelor.demo.tools.utils.floorplan.InitState
import com.teldelor.demo.tools.utils.floorplan.MapsPeopleManager
import com.teldelor.libraries.utils.ControlledRunner
import com.teldelor.libraries.utils.extension.getIntOptional
import com.teldelor.libraries.utils.extension.asLiveData
import com.quadarix.core.MPFloor
import com.quadarix.core.MPLocation
import com.quadarix.core.MPPoint
import com.quadarix.core.QuadaRix
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.CopyOnWriteArrayList

/**
 * targetStand and targetHall are one-shot targets: updateLocations sets a zoomed Location state
 * when one matches and then nulls it. A non-null floorPlanUriParam overwrites the stand and hall
 * targets from its query parameters.
 */
class FloorPlanMIViewModel(
    floorPlanUriParam: String?,
    internal var targetStand: String?,
    internal var targetHall: String?,
    private var targetFloor: Int?,
    private var targetStandId: Long?,
    private var targetHallId: Long?
) : ViewModel() {
    companion object {
        private val TAG = FloorPlanMIViewModel::class.java.simpleName
    }

    /**
     * None shows nothing. Location is one location with its exhibitors. SelectedLocation is
     * several highlighted locations. Route holds the two route ends, the step the user is on, and
     * any stands highlighted for an exhibitor.
     */
    sealed class State {
        object None : State()
        data class Route(
            val source: RouteContainer?,
            val destination: RouteContainer?,
            val mode: RouteMode,
            val selectedStands: List<MPLocation>?
        ) : State()

        data class Location(
            val location: MPLocation,
            val exhibitors: AccountsListHelper?,
            val zoom: Boolean = false
        ) : State()

        data class SelectedLocation(val locations: List<MPLocation>) : State()

    }

    /**
     * In SelectOriginPoint or SelectDestinationPoint, the next chosen location fills the source or
     * destination and the mode goes back to None. Route is set by startRouting.
     */
    enum class RouteMode {
        SelectOriginPoint,
        SelectDestinationPoint,
        Route,
        None
    }

    /**
     * Set only by onChangeInitMapState, which maps InitState None and InProgress to Loading,
     * Success to Success and Fail to Error.
     */
    enum class LoadingState {
        None,
        Loading,
        Success,
        Error,
    }

    /**
     * Stand ends fill location and list and leave point null. The device-position end built in
     * setRouteLocationByStandTitle fills only point.
     */
    data class RouteContainer(val location: MPLocation?, val point: MPPoint?, val list: AccountsListHelper?)

    class Factory(var arguments: Bundle?) : ViewModelProvider.Factory {

        /**
         * All targets are read before the bundle is cleared, so a later create call on the same
         * Factory builds a view model with no targets.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val uri = arguments?.getString(FloorPlanMIFragment.TAG_FLOOR_PLAN_URI)
            val targetFloor = arguments?.getIntOptional(FloorPlanMIFragment.FLOOR_PLAN_TARGET_FLOOR_ID)
            val targetStand = arguments?.getString(FloorPlanMIFragment.TAG_FLOOR_PLAN_TARGET_STAND_NAME)
            val targetHall = arguments?.getString(FloorPlanMIFragment.TAG_FLOOR_PLAN_TARGET_HALL_NAME)
            val targetStandId = arguments?.getLong(FloorPlanMIFragment.TAG_FLOOR_PLAN_TARGET_STAND_ID)
            val targetHallId = arguments?.getLong(FloorPlanMIFragment.TAG_FLOOR_PLAN_TARGET_HALL_ID)
            Log.d(TAG, "uri: $uri, stand: $targetStand, hall: $targetHall")
            arguments?.clear()
            val vm = FloorPlanMIViewModel(uri, targetStand, targetHall, targetFloor, targetStandId, targetHallId)

            // The view model is built before the class check, so a wrong modelClass still throws
            // only after construction.
            if (modelClass.isAssignableFrom(FloorPlanMIViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return vm as T
            }
            throw IllegalArgumentException("ViewModel Not Found")
        }

    }

    private val _state = MutableStateFlow<State>(State.None)
    val state = _state.asStateFlow()

    private val _floor = MutableStateFlow<MPFloor?>(null)
    val floor = _floor.asStateFlow()

    /**
     * Last snapshot of the SDK's locations, taken in updateLocations; it is null until the first
     * load.
     */
    private var locationsList: List<MPLocation>? = null

    /**
     * Runs the location-to-stand matching in updateLocations. A null result from it makes
     * updateLocations return without changing any state.
     */
    private val controlledRunner = ControlledRunner<Pair<Map<MPLocation, AccountsListHelper>, Map<AccountLight, List<MPLocation>>>>()
    /**
     * Holds only locations that matched a stand, so a lookup for any other location returns null.
     */
    private val _locationTitles = MutableStateFlow<Map<MPLocation, AccountsListHelper>>(hashMapOf())
    val locationTitles = _locationTitles.asStateFlow()
    /**
     * True only when the floor selector is enabled and both the accounts and the current floor's
     * locations are non-empty; it is recomputed by the combine in init and by updateEnable.
     */
    val _enableSearch = MutableStateFlow(false)
    val enableSearch = _enableSearch.asStateFlow()
    var routeMode: RouteMode = RouteMode.None
    /**
     * Inverse of locationTitles: each account kept by filterParents maps to every location it
     * occupies.
     */
    private var accountToStands: Map<AccountLight, List<MPLocation>> = hashMapOf()

    /**
     * Set by selectLocation; setRouteLocationByStandTitle acts only when its id matches this
     * location, and it always clears the field.
     */
    private var selectedLocation: MPLocation? = null

    private val repository get() = AppDelegate.getInstance().dbRepository

    /**
     * Starts as Loading so the UI waits until the first init status arrives.
     */
    private val _showInfoLoading = MutableStateFlow(LoadingState.Loading)
    val showInfoLoading = _showInfoLoading.asStateFlow()

    private val _enableFloorSelector = MutableStateFlow(true)
    val enableFloorSelector = _enableFloorSelector.asStateFlow()

    internal var standsList: List<StandAccountsHelper>? = null
    /**
     * These three LiveData values feed the search combine in init; nothing reaches itemsForSearch
     * until each of them has a value.
     */
    val exhibitorsWithStands = MutableLiveData<List<Account>>()
    private val floorLocations = MutableLiveData<List<MPLocation>>()
    val floorLiveData = MutableLiveData<MPFloor>()
    val _itemsForSearch = MutableLiveData<Pair<List<Account>, List<MPLocation>>?>()
    val itemsForSearch = _itemsForSearch.asLiveData()

    val mpManager = MapsPeopleManager.invoke(EPApplication.epApp)

    internal val pelveVik = PelveVikManager.invoke(EPApplication.epApp)

    /**
     * initializeQuadaRix is launched first; the collectors below then react to its status and to
     * stand updates.
     */
    init {
        initializeQuadaRix()
        viewModelScope.launch {
            mpManager.quadaRixInitStatus.onEach {
                onChangeInitMapState(it)
                // The SDK holds its locations once loaded: the stands are matched to them again.
                if (it == InitState.Success) updateLocations()
            }.launchIn(this)
            // Each new stand list replaces standsList and reruns the matching, so exhibitor titles
            // follow database changes.
            repository?.floorPlanStands()?.flowOn(Dispatchers.IO)?.onEach { stands ->
                standsList = stands
                updateLocations()
            }?.launchIn(this)
            floorPlanUriParam?.let { setTargetsFromUrl(it) }
            val config = AppDelegate.getInstance().config
            val accountIds = AppDelegate.getInstance().scannedListManager?.scannedAccountIdListStateFlow?.value ?: emptyList()
            // For example, with the current floor at zIndex 2, only locations whose floorIndex is
            // 2 are paired with the account list.
            combine(
                exhibitorsWithStands.asFlow(),
                floorLocations.asFlow(),
                floorLiveData.asFlow()
            ) { accounts, locations, currentFloor ->
                accounts to locations.filter { it.floorIndex == currentFloor.zIndex }
            }.onEach { items ->
                _itemsForSearch.value = items
                // A false floor selector keeps search off even when both lists have items.
                _enableSearch.value = _enableFloorSelector.value && items.first.isNotEmpty() && items.second.isNotEmpty()
            }.launchIn(this)
            repository?.exhibitorsWithStand(config, accountIds)?.onEach { accounts ->
                exhibitorsWithStands.value = accounts
            }?.launchIn(this)
        }
    }

    // Keeps only accounts whose parent exhibitor is not in the same list
    private fun filterParents(list: List<AccountLight>): List<AccountLight> =
        list.filter { account ->
            list.none { other -> account.exhibitor.parentExhibitor == other.exhibitor.id }
        }

    /**
     * The key lookup runs inside viewModelScope, so reInitializeQuadaRix can call this again once
     * a key is present.
     */
    private fun initializeQuadaRix() {
        viewModelScope.launch {
            // QuadaRix is initialised only when a MapsPeople API key is configured. Without
            // one, the loading state depends only on what mpManager reports.
            AppDelegate.getInstance().config?.floorPlanConfig?.mapsPeople?.apiKey?.let { apiKey ->
                mpManager.initializeQuadaRix(apiKey)
            }
        }
    }

    /**
     * The when is an expression, so every InitState value must map to a LoadingState before it is
     * published.
     */
    internal fun onChangeInitMapState(it: InitState) {
        Log.d(TAG, "initialiseMaps($it)")
        when (it) {
            InitState.None -> LoadingState.Loading
            InitState.InProgress -> LoadingState.Loading
            InitState.Success -> LoadingState.Success
            InitState.Fail -> LoadingState.Error
        }.let {
            _showInfoLoading.value = it
        }
    }


    /**
     * Stand and hall are replaced even when the URL lacks them, which makes them null. The floor
     * changes only when its parameter parses as an Int, so "3" sets 3 and "abc" keeps the old
     * floor. A parse failure is logged and leaves any targets already set.
     */
    private suspend fun setTargetsFromUrl(url: String) {
        withContext(Dispatchers.Default) {
            kotlin.runCatching {
                val parsedUrl = Uri.parse(url)
                targetStand = parsedUrl.getQueryParameter(FloorPlanMIFragment.TAG_FLOOR_PLAN_TARGET_STAND_NAME)
                targetHall = parsedUrl.getQueryParameter(FloorPlanMIFragment.TAG_FLOOR_PLAN_TARGET_HALL_NAME)
                parsedUrl.getQueryParameter(FloorPlanMIFragment.FLOOR_PLAN_TARGET_FLOOR_ID)?.toIntOrNull()?.let {
                    targetFloor = it
                }
            }.onFailure {
                Log.w(TAG, "updateUri($url) exception: $it")
            }
        }
    }

    /**
     * Fetches and copies the SDK locations off the main thread, then publishes them to
     * floorLocations for search. It pairs each location with the stand whose targetStand equals
     * its locationId, and at last resolves the stand and hall targets. Example: a location "A12"
     * and a stand "A12" with accounts P and C, where C's parent exhibitor is P, give mapped[A12] =
     * helper([P], [P, C]) and mapping[P] = [A12].
     */
    internal suspend fun updateLocations() {
        val locations = withContext(Dispatchers.Default) {
            QuadaRix.getLocations()
        }
        locationsList = withContext(Dispatchers.Default) {
            locations?.toList()
        }
        floorLocations.value = locationsList ?: emptyList()
        Log.d(TAG, "updateLocations# size: ${locationsList?.size}")
        // The runner works on fixed copies, so standsList or locationsList can be replaced while
        // matching goes on.
        val stands = standsList?.let { CopyOnWriteArrayList(it) }
        val locationsCopy = locationsList?.let { CopyOnWriteArrayList(it) }
        val result = controlledRunner.cancelPreviousThenRun {
            val mapped = hashMapOf<MPLocation, AccountsListHelper>()
            val mapping = hashMapOf<AccountLight, MutableList<MPLocation>>()
            locationsCopy.orEmpty().forEach { location ->
                stands.orEmpty().find { it.targetStand == location.locationId }?.let { stand ->
                    val accounts = filterParents(stand.accounts)
                    mapped[location] = AccountsListHelper(accounts, stand.accounts)
                    accounts.forEach { account ->
                        mapping.getOrPut(account) { mutableListOf() }.add(location)
                    }
                }
            }
            (mapped to mapping)
        } ?: return
        accountToStands = result.second
        _locationTitles.value = result.first
        // The stand target is cleared only when found, so a target with no location yet is tried
        // again on the next update.
        targetStand?.let { target ->
            withContext(Dispatchers.Default) {
                result.first.keys.find { k -> k.locationId == target }
            }?.let { entry ->
                targetStand = null
                _state.value = State.Location(entry, result.first[entry], true)
            }
        }
        // The hall is matched by externalId on all locations, not only stand ones, so its
        // exhibitors may be null. When both targets match, this later assignment decides the
        // state.
        targetHall?.let { target ->
            locationsCopy.orEmpty().find { k ->
                k.externalId == target
            }?.let { entry ->
                targetHall = null
                _state.value = State.Location(entry, result.first[entry], true)
            }
        }
    }

    /**
     * Only the state is reset; targets still pending stay set and can still fire on a later
     * updateLocations.
     */
    fun clearTargets() {
        _state.value = State.None
    }

    /**
     * occupant is null for a location without a stand. The callback runs for None, Location and
     * SelectedLocation states but not for Route, where the location only fills a route end or
     * replaces the route.
     */
    fun selectLocation(stand: MPLocation, callBack: (AccountsListHelper?) -> Unit) {
        Log.d(TAG, "selectLocation# stand: $stand")
        viewModelScope.launch {
            selectedLocation = stand
            val currentState = _state.value
            _locationTitles.value[stand].let { occupant ->
                when (currentState) {
                    State.None -> {
                        _state.value = State.Location(stand, occupant, zoom = false)
                        callBack(occupant)
                    }

                    is State.Location -> {
                        // A copy equals the current value, so the StateFlow emits nothing new when
                        // the same location is selected again.
                        if (currentState.location == stand && currentState.exhibitors == occupant) {
                            _state.value = currentState.copy()
                        } else {
                            _state.value = State.Location(stand, occupant, zoom = false)
                        }
                        callBack(occupant)
                    }

                    is State.SelectedLocation -> {
                        _state.value = State.Location(stand, occupant, zoom = false)
                        callBack(occupant)
                    }

                    is State.Route -> {
                        // Route and None modes leave routing for a Location with the default zoom
                        // of false.
                        _state.value = when (currentState.mode) {
                            RouteMode.SelectOriginPoint -> {
                                currentState.copy(source = RouteContainer(stand, null, occupant), mode = RouteMode.None, selectedStands = null)
                            }

                            RouteMode.SelectDestinationPoint -> {
                                currentState.copy(destination = RouteContainer(stand, null, occupant), mode = RouteMode.None, selectedStands = null)
                            }

                            RouteMode.Route -> {
                                State.Location(stand, occupant)
                            }

                            RouteMode.None -> {
                                State.Location(stand, occupant)
                            }
                        }
                    }
                }
            }
        }
    }

    fun setTargetFloor(targetFloor: Int?) {
        this.targetFloor = targetFloor
    }

    /**
     * Outside a Route state the given type is ignored and a fresh empty Route in mode None is
     * started.
     */
    fun setWaitedPointType(type: RouteMode) {
        viewModelScope.launch {
            val newState = _state.value as? State.Route
            _state.value = newState?.copy(mode = type, selectedStands = null) ?: State.Route(null, null, RouteMode.None, null)
        }
    }

    /**
     * Like setWaitedPointType, a call from a non-Route state opens an empty route rather than
     * routing.
     */
    fun startRouting() {
        viewModelScope.launch {
            val stateValue = _state.value
            Log.d(TAG, "startRouting# stateValue: $stateValue")
            _state.value = if (stateValue is State.Route) stateValue.copy(mode = RouteMode.Route, selectedStands = null)
            else State.Route(null, null, RouteMode.None, null)
        }
    }

    /**
     * standId must equal the locationId of the last location passed to selectLocation, otherwise
     * nothing changes. In a Route state the location fills the end being waited for. In any other
     * state a new route runs from the device position to this location.
     */
    fun setRouteLocationByStandTitle(standId: String) {
        Log.d(TAG, "setOriginLocation# standId: $standId")
        viewModelScope.launch {
            selectedLocation.let { location ->
                if (location != null && location.locationId == standId) {
                    val stateValue = _state.value
                    Log.d(TAG, "setOriginLocation# state: $stateValue")
                    val occupant = _locationTitles.value[location]
                    val newState = if (stateValue is State.Route) {
                        when (stateValue.mode) {
                            RouteMode.SelectOriginPoint -> {
                                stateValue.copy(source = RouteContainer(location, null, occupant), mode = RouteMode.None, selectedStands = null)
                            }

                            RouteMode.SelectDestinationPoint -> {
                                stateValue.copy(destination = RouteContainer(location, null, occupant), mode = RouteMode.None, selectedStands = null)
                            }

                            else -> {
                                // In Route or None mode, the location becomes the source and the
                                // mode returns to SelectOriginPoint.
                                stateValue.copy(source = RouteContainer(location, null, occupant), mode = RouteMode.SelectOriginPoint, selectedStands = null)
                            }
                        }
                    } else {
                        // With no known position the source stays null, and the route has only a
                        // destination.
                        val source = mpManager.latestPosition?.point?.let { point -> RouteContainer(null, point, null) }
                        val destination = RouteContainer(location, null, occupant)
                        State.Route(source, destination, RouteMode.None, null)
                    }
                    _state.value = newState
                }
            }
            selectedLocation = null
        }
    }

    /*nullable номер этажа*/
    fun getTargetFloor(): Int? = targetFloor

    /**
     * The StateFlow updates at once. The LiveData is set inside a coroutine and feeds the search
     * combine, which filters locations by this floor's zIndex.
     */
    fun updateFloorName(floor: MPFloor?) {
        _floor.value = floor
        viewModelScope.launch {
            floorLiveData.value = floor
        }
    }

    fun reInitializeQuadaRix() {
        initializeQuadaRix()
    }


    fun updateLocation(location: Measurement) {
        viewModelScope.launch {
            // The view model is passed in so LocationUpdater can work with its state.
            LocationUpdater(location, this@FloorPlanMIViewModel)()
        }
    }

    fun onPermissionReceived(accepted: Boolean, wifiEnabled: Boolean) {
        // The PelveVik settings come from the event config, together with the permission and Wi-Fi
        // flags.
        pelveVik.updateConfig(AppDelegate.getInstance().event?.config?.floorPlanConfig?.pelveVik, accepted, wifiEnabled)
    }

    /**
     * Example: value true with 3 accounts and 0 locations on this floor gives false. Before the
     * first search result, itemsForSearch is null, so search stays off.
     */
    fun updateEnable(value: Boolean) {
        viewModelScope.launch {
            _enableFloorSelector.value = value
            _enableSearch.value = value && itemsForSearch.value?.let {
                it.first.isNotEmpty() && it.second.isNotEmpty()
            } == true

        }
    }

    /**
     * Only locations on the current floor whose helper list has the exhibitor's id are kept. In a
     * Route state they are highlighted and the mode is kept. A single match becomes an unzoomed
     * Location. Zero or several matches give SelectedLocation, which may be empty.
     */
    fun showStandsForExhibitor(exhibitor: Long) {
        viewModelScope.launch {
            val zIndex = floor.value?.zIndex
            val locations = locationTitles.value
            withContext(Dispatchers.Default) {
                locations.filter { (location, helper) ->
                    location.floorIndex == zIndex && helper.list.any { it.exhibitor.id == exhibitor }
                }.keys.toList()
            }.let { filteredLocations ->
                val stateValue = _state.value
                _state.value = if (stateValue is State.Route) {
                    stateValue.copy(selectedStands = filteredLocations)
                } else if (filteredLocations.size == 1) {
                    filteredLocations[0].let { location ->
                        State.Location(location, locations[location], false)
                    }
                } else {
                    Log.d(TAG, "showStandsForExhibitor# set State.SelectedLocation ${filteredLocations.size}")
                    State.SelectedLocation(filteredLocations)
                }
            }
        }
    }

    /**
     * The PelveVik manager is stopped when the ViewModel is cleared.
     */
    override fun onCleared() {
        pelveVik.stop()
        super.onCleared()
    }

    /**
     * Returns the last SDK snapshot, or null before updateLocations has run.
     */
    fun getLocationsList() = locationsList

    /**
     * Starts empty and is replaced as a whole map on each successful updateLocations.
     */
    fun getAccountToStands() = accountToStands

    fun getPelveVik() = pelveVik

}
