/*
 * Drives the indoor map: a SupportMapFragment in map_container becomes the base of a MapControl,
 * and the view model's flows, collected while the view is started, decide through the internal
 * helpers here what the map shows. Taps on stands go to the view model, which can open
 * FloorPlanSelectStandFragment in the bottom sheet. That sheet and the exhibitor search answer
 * through child fragment results. Routing asks MPDirectionsService, draws the route and opens
 * NavigationFragment. MapControl follows onResume, onPause and onDestroyView, and the positioning
 * permissions are asked on resume.
 */
package com.teldelor.demo.floorplan.mapsindoor

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.appcompat.widget.SearchView
import androidx.core.os.bundleOf
import androidx.core.view.MenuProvider
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.gms.maps.SupportMapFragment
import com.quadarix.core.MPDirectionsRenderer
import com.quadarix.core.MPDirectionsService
import com.quadarix.core.MPLocation
import com.quadarix.core.MPPoint
import com.quadarix.core.MPSelectionBehavior
import com.quadarix.core.MapControl
import com.quadarix.core.MPFilterBehavior
import com.quadarix.googlemaps.MPMapConfig
import com.teldelor.demo.R
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.databinding.FragmentMapsIndoorBinding
import com.teldelor.demo.exhibitor.profile.ExhibitorProfileActivity
import com.teldelor.demo.floorplan.searchExhibitor.SearchExhibitorInterface
import com.teldelor.demo.floorplan.searchExhibitor.SearchExhibitorMIFragment
import kotlinx.coroutines.launch

/**
 * The indoor map of the event: shows the venue with its stands, selects a stand (its exhibitors
 * in the bottom sheet), routes between two points (the user's position among them) and follows
 * the user's position from the positioning SDK. The view model holds the state; the observers
 * beside this file apply it.
 */
class FloorPlanMIFragment : Fragment(), FloorPlanMIInterface {

    /**
     * These are internal, not private, so the observer functions, which receive this fragment, can
     * use them.
     */
    internal val viewModel: FloorPlanMIViewModel by viewModels { FloorPlanMIViewModel.Factory(arguments) }
    internal lateinit var binding: FragmentMapsIndoorBinding
    internal var mapControl: MapControl? = null
    private var directionsRenderer: MPDirectionsRenderer? = null
    /**
     * Map taps reach onLocationSelected only while this is true; the tap listener also returns it
     * to the map SDK.
     */
    private var standLocationListenerEnabled = true
    /**
     * Set on the first request so that onResume, which runs again after the permission dialog
     * closes, does not ask a second time.
     */
    private var permissionsRequested = false

    /** The positioning SDK starts with the location access granted, and its Bluetooth module with Bluetooth access. */
    private val requestPermissions = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { granted ->
        viewModel.onPermissionReceived(LOCATION.all { granted[it] == true }, BLUETOOTH.all { granted[it] == true })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentMapsIndoorBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnCancel.setOnClickListener { viewModel.clearTargets() }
        binding.btnStartRoute.setOnClickListener { viewModel.startRouting() }
        // Origin and destination choose which route point the next tap on a stand fills.
        binding.origin.setOnClickListener { viewModel.setWaitedPointType(FloorPlanMIViewModel.RouteMode.SelectOriginPoint) }
        binding.destination.setOnClickListener { viewModel.setWaitedPointType(FloorPlanMIViewModel.RouteMode.SelectDestinationPoint) }
        // The stand sheet returns a stand title to route to, an exhibitor to open, or both; each
        // key is checked on its own.
        childFragmentManager.setFragmentResultListener(FloorPlanSelectStandFragment.REQUEST_KEY, viewLifecycleOwner) { _, result ->
            result.getString(FloorPlanSelectStandFragment.RESULT_KEY_GET_ROUTE)?.let(viewModel::setRouteLocationByStandTitle)
            result.getParcelable<AccountLight>(FloorPlanSelectStandFragment.RESULT_KEY_EXHIBITOR)?.toAccount()
                ?.let { ExhibitorProfileActivity.showExhibitorProfile(requireActivity(), it) }
        }
        // getLong gives 0 when the result has no exhibitor id.
        childFragmentManager.setFragmentResultListener(SearchExhibitorMIFragment.FLOORPLAN_REQUEST_KEY, viewLifecycleOwner) { _, result ->
            viewModel.showStandsForExhibitor(result.getLong(SearchExhibitorMIFragment.SELECTED_EXHIBITOR_ID_RESULT))
        }
        // Bound to the view lifecycle, so the search item goes away with the view.
        requireActivity().addMenuProvider(searchMenu, viewLifecycleOwner)
        binding.retryButton.setOnClickListener {
            binding.errorContainer.isVisible = false
            viewModel.reInitializeQuadaRix()
        }
        // Collection stops below STARTED and restarts on return, so no state is applied to a
        // stopped view.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { viewModel.showInfoLoading.collect { observeLoadingState(this@FloorPlanMIFragment, it) } }
                launch { viewModel.state.collect { observeState(this@FloorPlanMIFragment, it) } }
                collectPelveVik(this@FloorPlanMIFragment, this)
            }
        }
        // pelveVik observes the view's lifecycle rather than the fragment's.
        viewLifecycleOwner.lifecycle.addObserver(viewModel.pelveVik)
    }

    /** Creates the map (Google map under the indoor layer) once the SDK is ready. */
    internal fun initialiseMaps() {
        // Called again once a map exists, it does nothing.
        if (mapControl != null) return
        // A map fragment kept through a recreation is reused; otherwise commitNow adds one at
        // once, so getMapAsync can be called right away.
        val mapFragment = childFragmentManager.findFragmentById(R.id.map_container) as? SupportMapFragment
            ?: SupportMapFragment().also {
                childFragmentManager.beginTransaction().replace(R.id.map_container, it).commitNow()
            }
        val activity = activity ?: return
        // The Google Maps key is read from the manifest's com.google.android.geo.API_KEY
        // meta-data.
        val apiKey = activity.packageManager.getApplicationInfo(activity.packageName, PackageManager.GET_META_DATA)
            .metaData?.getString("com.google.android.geo.API_KEY").orEmpty()
        mapFragment.getMapAsync { googleMap ->
            val mapView = mapFragment.view ?: return@getMapAsync
            // On failure the error is logged and the retry container is shown; retry asks the view
            // model to start the SDK again.
            MapControl.create(MPMapConfig.Builder(activity, googleMap, apiKey, mapView).build()) { control, error ->
                if (error != null) {
                    Log.e(TAG, "initialiseMaps# ${error.message}")
                    showInitialiseError()
                    return@create
                }
                mapControl = control
                // The renderer belongs to this control and is dropped with it in onDestroyView.
                directionsRenderer = MPDirectionsRenderer(control)
                // A tap on no stand gives a null location, which is ignored.
                control.setOnLocationSelectedListener { location ->
                    if (standLocationListenerEnabled && location != null) onLocationSelected(location)
                    standLocationListenerEnabled
                }
                // The floor name comes from the building's floor at the new z-index.
                control.addOnFloorUpdateListener { building, floor -> viewModel.updateFloorName(building?.getFloorByZIndex(floor)) }
                // Opens on the floor that the arguments ask for, when the view model finds one.
                viewModel.getTargetFloor()?.let(control::selectFloor)
                setEnableStandLocationListener(true)
            }
        }
    }

    /** A stand tapped on the map: shows its exhibitors and its route button, unless it fills a route point. */
    internal fun onLocationSelected(location: MPLocation) {
        // The view model decides; when it calls back, the bottom sheet shows this stand with its
        // occupants, or an empty list if it has none.
        viewModel.selectLocation(location) { occupant ->
            childFragmentManager.beginTransaction()
                .replace(R.id.standardBottomSheet, FloorPlanSelectStandFragment.newInstance(location, occupant?.list.orEmpty()))
                .commit()
        }
    }

    /** The toolbar's search field searches the exhibitors with a stand on the shown floor, in the bottom sheet. */
    private val searchMenu = object : MenuProvider {
        override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
            // The SearchView is the item's action view; submit returns false and is left to its
            // default, while each text change runs a search.
            menu.add(0, R.id.searchMenuItem, 0, "Search").setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_IF_ROOM)
                .actionView = SearchView(requireContext()).apply {
                setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                    override fun onQueryTextSubmit(query: String?): Boolean = false
                    override fun onQueryTextChange(newText: String?): Boolean {
                        searchExhibitor(newText.orEmpty())
                        return true
                    }
                })
            }
        }

        // Returns false, so item clicks are not handled here.
        override fun onMenuItemSelected(menuItem: MenuItem) = false
    }

    private fun searchExhibitor(text: String) {
        val items = viewModel.itemsForSearch.value
        // Nothing is searched while search is disabled or the items are not loaded yet.
        if (!viewModel.enableSearch.value || items == null) return
        // A search already in the bottom sheet is reused; otherwise a new one replaces the sheet
        // and is committed at once, so the text reaches it immediately.
        val search = childFragmentManager.findFragmentById(R.id.standardBottomSheet) as? SearchExhibitorInterface
            ?: SearchExhibitorMIFragment.newInstance(items.second, items.first).also {
                childFragmentManager.beginTransaction().replace(R.id.standardBottomSheet, it).commitNow()
            }
        search.searchExhibitor(text)
    }

    internal fun showInitialiseError() {
        binding.infoContainer.isVisible = false
        binding.errorContainer.isVisible = true
    }

    internal fun setEnableStandLocationListener(enable: Boolean) {
        standLocationListenerEnabled = enable
    }

    /** Shows only the given stands, and selects the first of them. */
    internal fun selectLocations(locations: List<MPLocation>) {
        val control = mapControl ?: return
        control.setFilter(locations, MPFilterBehavior.DEFAULT)
        locations.firstOrNull()?.let { control.selectLocation(it, MPSelectionBehavior.DEFAULT) }
    }

    internal fun setRouting(source: MPPoint, destination: MPPoint) {
        val context = context ?: return
        MPDirectionsService(context).apply {
            setRouteResultListener { route, error ->
                if (route == null || error != null) {
                    Log.e(TAG, "setRouting# ${error?.message}")
                    viewModel.updateEnable(true)
                    return@setRouteResultListener
                }
                // On success the route is drawn and NavigationFragment takes the bottom sheet with
                // it.
                directionsRenderer?.setRoute(route)
                childFragmentManager.beginTransaction()
                    .replace(R.id.bottom_sheet_fragment, NavigationFragment.newInstance(route))
                    .commit()
            }
        }.query(source, destination)
    }

    internal fun clearRoute() {
        // Undoes setRouting and selectLocations: the drawn route, the stand filter and the
        // navigation sheet, then map taps are turned back on.
        directionsRenderer?.clear()
        mapControl?.clearFilter()
        childFragmentManager.findFragmentById(R.id.bottom_sheet_fragment)?.let {
            childFragmentManager.beginTransaction().remove(it).commit()
        }
        setEnableStandLocationListener(true)
    }

    override fun setRouteLegIndex(index: Int) {
        // Highlights one leg of the drawn route; before the map exists there is no renderer and
        // nothing happens.
        directionsRenderer?.selectLegIndex(index)
    }

    override fun onResume() {
        super.onResume()
        mapControl?.onResume()
        // Asked at most once per fragment instance, and only when the event config has positioning
        // settings.
        if (!permissionsRequested && AppDelegate.instance.event?.config?.floorPlanConfig?.pelveVik?.isNotEmpty == true) {
            permissionsRequested = true
            // Location and Bluetooth are asked in one request; the callback splits the answer into
            // the two groups.
            requestPermissions.launch((LOCATION + BLUETOOTH).toTypedArray())
        }
    }

    override fun onPause() {
        // The map is paused before the fragment itself, the reverse of onResume.
        mapControl?.onPause()
        super.onPause()
    }

    override fun onDestroyView() {
        // Control and renderer are dropped with the view, so a new view builds them again;
        // initialiseMaps would skip that if mapControl stayed set.
        mapControl?.onDestroy()
        mapControl = null
        directionsRenderer = null
        super.onDestroyView()
    }

    companion object {
        val TAG: String = FloorPlanMIFragment::class.java.simpleName
        private val LOCATION = listOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        private val BLUETOOTH = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
            /**
             * Below Android 12 the list is empty, and all() on an empty list is true, so Bluetooth
             * counts as granted there.
             */
            listOf(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT) else listOf()
        val TAG_FLOOR_PLAN_URI = "$TAG.uri"
        val FLOOR_PLAN_TARGET_FLOOR_ID = "floor"
        val TAG_FLOOR_PLAN_TARGET_STAND_NAME = "stand"
        val TAG_FLOOR_PLAN_TARGET_HALL_NAME = "hall"
        val TAG_FLOOR_PLAN_TARGET_STAND_ID = "$TAG.stand.id"
        val TAG_FLOOR_PLAN_TARGET_HALL_ID = "$TAG.hall.id"

        /**
         * sectors is stored under the hall-name key "hall" and standName under "stand".
         */
        fun newInstance(hallId: Long, sectors: String?, standId: Long, standName: String) = FloorPlanMIFragment().apply {
            arguments = bundleOf(
                TAG_FLOOR_PLAN_TARGET_HALL_ID to hallId,
                TAG_FLOOR_PLAN_TARGET_HALL_NAME to sectors,
                TAG_FLOOR_PLAN_TARGET_STAND_ID to standId,
                TAG_FLOOR_PLAN_TARGET_STAND_NAME to standName
            )
        }
    }
}
