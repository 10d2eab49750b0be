/*
 * Holds the floor-plan screen state: the places to show, a coordinate pair flow, the selected hall
 * and the start and end points of a route. Construction fills the targets either from a URI or
 * from a list. Exhibitor stands streamed from the repository are grouped by stand title into two
 * maps, which give route labels and detail lookups. The waited-point type decides whether a tapped
 * stand becomes the route start, the route end or opens its details.
 */
package com.teldelor.demo.floorplan.floorPlanVisiglobe

import android.os.Bundle
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.app.EPApplication
import com.teldelor.demo.floorplan.placeDetails.ExhibitorSlugTitleData
import com.teldelor.demo.tools.db.repository.DbRepository

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class FloorPlanRenlevexViewModel(floorPlanUri: String?, targets: List<String>?) :
    ViewModel() {

    companion object {
        private val TAG = FloorPlanRenlevexViewModel::class.java.simpleName
    }

    private var colorLastTime: Long = 0
    private var exhibitorStandListJob: Job? = null


    var selectedExhibitor: String? = null
        private set


    /**
     * The flow below starts from these values, but updateAltitude only rewrites the fields.
     * setTargets and setPlaceTargets push 40.0, 40.0 into the flow directly.
     */
    private var lat = 500.0
    private var lon = 500.0
    private val altitude = MutableStateFlow(Pair(lat, lon))
    val altitudeRange = altitude.asStateFlow()


    /**
     * Starts as ["outside"]. setTargets with a list and setPlaceTargets append to it in place, so
     * "outside" stays first and those changes skip the logging setter.
     */
    var neededTargets: MutableList<String> = mutableListOf("outside")
        private set(places) {
            field = places

            Log.d(TAG, "neededTargets: $places")
        }
    var neededRadiusRange = 500.0
        private set

    /**
     * Logs any uncaught coroutine failure raised under the two contexts below instead of letting
     * it propagate unhandled.
     */
    private val errorHandler = CoroutineExceptionHandler { _, err ->
        Log.e(TAG, "err", err)
    }
    private val contextIO = Dispatchers.IO + errorHandler
    private val contextDefault = Dispatchers.Default + errorHandler

    private var searchText = ""


    private var exhibitorStandsIds = listOf<String>()
    private val _selectedHall = MutableLiveData<String>()
    val selectedHall: LiveData<String> = _selectedHall
    private var placeIdToExhibitorShortDataMap = mapOf<String, List<ExhibitorSlugTitleData>>()


    /**
     * Groups stands by standTitle and skips stands whose title is null. A stand whose exhibitor
     * title is null or empty still gets an empty entry. For example, A/"X", A/"" and B/null give
     * {A=[X], B=[]}. A null slug becomes "".
     */
    fun createPlaceIdToExhibitorMap(data: List<ExhibitorStand>) {
        val map = mutableMapOf<String, MutableList<String>>()
        val shortDataMap = mutableMapOf<String, MutableList<ExhibitorSlugTitleData>>()

        data.forEach {
            val standTitle = it.standTitle
            if (standTitle != null) {
                map.getOrPut(standTitle) { mutableListOf() }.let { list ->
                    shortDataMap.getOrPut(standTitle) { mutableListOf() }.let { shortDataList ->
                        val title = it.exhibitorTitle
                        if (!title.isNullOrEmpty()) {
                            list.add(title)
                            shortDataList.add(
                                ExhibitorSlugTitleData(it.slug.orEmpty(), title)
                            )
                        }
                    }
                }
            }
        }
        // This is a main-thread setValue. It works because flowOn moves only the upstream to IO,
        // so onEach runs on the viewModelScope dispatcher.
        _placeIdToExhibitorMap.value = map
        placeIdToExhibitorShortDataMap = shortDataMap
    }

    private val _placeIdToExhibitorMap = MutableLiveData<Map<String, List<String>>>()
    val placeIdToExhibitorMap: LiveData<Map<String, List<String>>> = _placeIdToExhibitorMap


    val repository: DbRepository?
        get() = AppDelegate.getInstance().dbRepository

    /**
     * Cancels any earlier collection first, so at most one stand stream feeds the maps. With no
     * repository the job becomes null.
     */
    private fun loadExhibitors() {
        viewModelScope.launch {
            exhibitorStandListJob?.cancel()
            exhibitorStandListJob = repository
                ?.exhibitorStandList()
                ?.flowOn(contextIO)
                ?.onEach(::createPlaceIdToExhibitorMap)
                ?.launchIn(this)
        }
    }


    /**
     * NULL means no route point is being picked, so a tap opens details.
     */
    enum class TypePoint { START_POINT, END_POINT, NULL }


    private val _startPointTitle = MutableLiveData<String>()
    val startPointTitle = _startPointTitle as LiveData<String>

    private var startPointId = ""
    private val _endPointTitle = MutableLiveData<String>()
    val endPointTitle = _endPointTitle as LiveData<String>


    private var endPointId = ""
    private val _waitedPoint = MutableLiveData<TypePoint>()
    val waitedPoint = _waitedPoint as LiveData<TypePoint>


    /**
     * Runs after all property initializers above. A URI takes precedence over the target list.
     */
    init {
        altitude.value = Pair(lat, lon)
        if (floorPlanUri != null)
            setTargetsFromUrl(floorPlanUri)
        else setTargets(targets)
    }


    private fun setTargetsFromUrl(floorPlanUri: String?) {
        floorPlanUri ?: return
        // targets follow "mapviewer" plus one separator char and are joined by '-'
        val index = floorPlanUri.indexOf("mapviewer") + "mapviewer".length + 1
        val targets = floorPlanUri.substring(index, floorPlanUri.length).split("-")

        Log.d(TAG, "targets: $targets")

        neededTargets = if (targets.isEmpty()) arrayListOf("outside") else ArrayList(targets)
    }


    /**
     * Null until the stand stream has delivered data, or for an unknown stand.
     */
    fun findExhibitorsShortDataByStand(standName: String) =
        placeIdToExhibitorShortDataMap[standName]


    val html: String
        get() = EPApplication.getFloorPlanInfoHelper().html ?: ""


    /**
     * With ["S12", "H3"], the targets become ["outside", "S12", "H3"], S12 is selected and H3
     * becomes the hall. last() throws on an empty list.
     */
    fun setTargets(targets: List<String>?) {
        if (targets == null) {
            neededTargets = arrayListOf("outside")
        } else {
            neededTargets.addAll(targets)
            altitude.value = Pair(40.0, 40.0)

            selectedExhibitor = targets.firstOrNull()
            _selectedHall.value = targets.last()
        }
    }

    fun setPlaceTargets(place: String) {
        selectedExhibitor = place
        neededTargets.add(place)

        altitude.value = Pair(40.0, 40.0)
    }


    /**
     * Drops the stand collection together with its job reference.
     */
    override fun onCleared() {
        super.onCleared()
        exhibitorStandListJob?.cancel()
        exhibitorStandListJob = null
    }


    fun setExhibitorStandIds(ids: List<String>) {
        exhibitorStandsIds = ids
        loadExhibitors()
    }


    fun updateAltitude(newAlt: Pair<Double, Double>) {
        lat = newAlt.first
        lon = newAlt.second
    }

    fun updateSearchText(query: String) {
        searchText = query
    }

    fun setWaitedPointType(type: TypePoint) {
        _waitedPoint.value = type
    }

    /**
     * Routes a tapped stand by the pending point type. It falls back to the details callback when
     * the type is NULL or has never been set.
     */
    fun setWaitedPoint(standId: String, openDetails: () -> Unit) {
        when (_waitedPoint.value) {
            TypePoint.START_POINT -> updateStartPointRoute(standId)
            TypePoint.END_POINT -> updateEndPoint(standId)
            else -> openDetails.invoke()
        }
    }

    /**
     * Stand "A12" with exhibitors [X, Y] gets the title "A12 X, Y". With no exhibitors, or before
     * the map loads, the title is just "A12".
     */
    fun updateStartPointRoute(standId: String) {
        val standNames = _placeIdToExhibitorMap.value?.get(standId)
            ?.ifEmpty { null }
            ?.joinToString(", ")
        _startPointTitle.value = listOfNotNull(standId, standNames).joinToString(" ")
        startPointId = standId
    }

    private fun updateEndPoint(standId: String) {
        val standNames = _placeIdToExhibitorMap.value?.get(standId)
            ?.ifEmpty { null }
            ?.joinToString(", ")
        _endPointTitle.value = listOfNotNull(standId, standNames).joinToString(" ")
        endPointId = standId
    }

    /**
     * An empty string means that point has not been chosen.
     */
    fun getRouteTargets() = listOf(startPointId, endPointId)

    /**
     * Only the ids and the mode are reset; the title LiveData keep their last values.
     */
    fun clearTargets() {
        startPointId = ""
        endPointId = ""
        _waitedPoint.value = TypePoint.NULL
    }


    /**
     * Looks the hall up on IO, then sets it back on the main dispatcher. A missing repository or a
     * null result gives "".
     */
    fun getSelectedHallByStand(stand: String) {
        viewModelScope.launch {
            val hall = withContext(contextIO) {
                repository?.hallNameByStand(stand)
            } ?: ""
            _selectedHall.value = hall
        }
    }


    /**
     * Reads the launch arguments for the view model.
     */
    class Factory(
        var arguments: Bundle?
    ) : ViewModelProvider.Factory {


        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val floorPlanUri: String? = arguments?.getString("uri")
            val targetsUrl: ArrayList<String>? = arguments?.getStringArrayList("floor_lan_targets")

            Log.d(TAG, "uri: $floorPlanUri, targetsUrl: $targetsUrl")

            // Clearing the bundle makes later create calls see no URI and no targets, so the
            // targets fall back to ["outside"].
            arguments = null
            val model = FloorPlanRenlevexViewModel(floorPlanUri, targetsUrl)
            // The model is built before the class check, so a mismatch throws only after
            // construction.
            return if (modelClass.isAssignableFrom(FloorPlanRenlevexViewModel::class.java))
                model as T
            else throw IllegalArgumentException("ViewModel Not Found")
        }
    }
}
