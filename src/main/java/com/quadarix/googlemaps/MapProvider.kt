/*
 * Wraps one GoogleMap so it can serve as an MPIMapProvider. The constructor builds the camera,
 * position, directions, distance-matrix and rendering helpers around that single map, may apply a
 * bundled style, and turns off the built-in indoor, zoom, compass and my-location features.
 * Location selection, clearing and view-model rendering are handed to MapRenderer. The route
 * renderer is created on first request, and the marker click handler reads it afterwards. Each
 * listener setter wraps a GoogleMap callback in a notify helper that turns Google types into MP
 * types before calling the caller's listener.
 */
package com.quadarix.googlemaps

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.GroundOverlay
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MapStyleOptions
import com.quadarix.core.MPDirectionsServiceExternalInterface
import com.quadarix.core.MPDistanceMatrixServiceInterface
import com.quadarix.core.MPIPositionPresenter
import com.quadarix.core.MPIRouteRenderer
import com.quadarix.core.MPLocationViewModel
import com.quadarix.core.MPMapRendererConfig
import com.quadarix.core.MPViewModel
import com.quadarix.core.models.IInfoWindowAdapter
import com.quadarix.core.models.IOnMapClickListener
import com.quadarix.core.models.MPCameraEvent
import com.quadarix.core.models.MPCameraEventListener
import com.quadarix.core.models.MPICameraOperator
import com.quadarix.core.models.MPIMapProvider
import com.quadarix.core.models.MPITileOverlay
import com.quadarix.core.models.MPMapStyleOptions
import com.quadarix.core.models.MPOnGroundoverlayClickListener
import com.quadarix.core.models.MPOnInfoWindowClickListener
import com.quadarix.core.models.MPOnMarkerClickListener
import com.quadarix.core.models.MPTileOverlayOptions
import com.quadarix.googlemaps.converters.LatLngConverter
import com.quadarix.googlemaps.converters.TileOverlayOptionsConverter
import com.quadarix.googlemaps.services.directions.DirectionsService
import com.quadarix.googlemaps.services.distancematrix.DistanceMatrixService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * When useQuadaRixStyle is true, the raw style resource is applied to the map during construction;
 * the API key is given to both the directions and distance-matrix services at that point.
 */
class MapProvider(
    private val mGoogleMap: GoogleMap,
    private var mGoogleAPIKey: String?,
    private val context: Activity,
    useQuadaRixStyle: Boolean = true
) : MPIMapProvider {
    private val cameraOperator = CameraOperator(mGoogleMap)
    private val positionPresenter = PositionPresenter(mGoogleMap)
    private val directionsService = DirectionsService(mGoogleAPIKey, context)
    private val distanceMatrixService = DistanceMatrixService(mGoogleAPIKey, context)
    /**
     * Stays null until getRouteRenderer is first called, so route-marker clicks before then reach
     * only the caller's marker listener.
     */
    private var routeRenderer: MPRouteRenderer? = null
    private val mapRenderer: MapRenderer

    /**
     * Read from the activity's display metrics once, in init, before MapRenderer is built, so it
     * already holds a value when this provider is passed to MapRenderer.
     */
    internal val screenDensity: Float

    /**
     * Holds the id and marker of the last selection so deselectLocation can hide that marker's
     * info window.
     */
    private var selectedLocation: Pair<String, Marker?>? = null

    init {
        screenDensity = context.resources.displayMetrics.density

        mapRenderer = MapRenderer(
            mMap = mGoogleMap,
            provider = this
        )

        // When the flag is false, no style is set here and the map keeps whatever style it already
        // had.
        if (useQuadaRixStyle) {
            mGoogleMap.setMapStyle(
                MapStyleOptions.loadRawResourceStyle(
                    context,
                    R.raw.misdk_map_style
                )
            )
        }
        mGoogleMap.isIndoorEnabled = false
        mGoogleMap.uiSettings.isZoomControlsEnabled = false
        mGoogleMap.uiSettings.isCompassEnabled = false
        mGoogleMap.isMyLocationEnabled = false

        // Run the migration operation
        Migration7To8(context)
    }

    override fun selectLocation(
        locationId: String?,
        animate: Boolean,
        locationViewModel: MPLocationViewModel
    ) {
        if (locationId == null) return

        // An id with no marker in MapRenderer is ignored, and selectedLocation stays as it was.
        // The work runs in a new Main-dispatcher scope, so selectedLocation is assigned only after
        // this method returns.
        mapRenderer.getMarker(locationId)?.let { marker ->
            CoroutineScope(Dispatchers.Main).launch {
                mapRenderer.selectLocation(locationId, locationViewModel)

                selectedLocation = Pair(locationId, marker)

                // The info window opens only when animate is true, while the location is still
                // recorded as selected either way.
                if (animate) {
                    marker.showInfoWindow()
                }
            }
        }
    }

    /**
     * If nothing is selected this does nothing; otherwise it hides the stored marker's info window
     * before dropping the selection.
     */
    override fun deselectLocation() {
        selectedLocation?.let {
            it.second?.hideInfoWindow()
        }
        selectedLocation = null
    }

    /**
     * Clears MapRenderer's state first, then removes every marker, shape and overlay from the
     * GoogleMap itself.
     */
    override fun clear() {
        mapRenderer.clear()
        mGoogleMap.clear()
    }

    override fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        mGoogleMap.setPadding(left, top, right, bottom)
    }

    /**
     * Views that are not a MapView are left untouched.
     */
    override fun destroyMap(mapView: View) {
        if (mapView is MapView) {
            mapView.onDestroy()
            mapView.removeAllViews()
        }
    }

    /**
     * Returns null when GoogleMap gives back no overlay; otherwise the result is wrapped in
     * TileOverlay.
     */
    override fun addTileOverlay(mpTileOverlayOptions: MPTileOverlayOptions): MPITileOverlay? {
        return mGoogleMap.addTileOverlay(
            TileOverlayOptionsConverter.toTileOverlayOptions(
                mpTileOverlayOptions
            )
        )?.let {
            TileOverlay(it)
        }
    }

    @SuppressLint("PotentialBehaviorOverride")
    override fun setOnMarkerClickListener(listener: MPOnMarkerClickListener?) {

        if (listener == null) {
            mGoogleMap.setOnMarkerClickListener(null)
            return
        }

        // Route start and end markers are first reported to the route renderer by their tag and
        // then still passed to the listener. The listener's Boolean decides whether GoogleMap's
        // default marker behaviour is suppressed.
        mGoogleMap.setOnMarkerClickListener { marker: Marker ->
            if (marker.tag == "START_MARKER" || marker.tag == "END_MARKER") {
                routeRenderer?.onMarkerClickedListener?.onRouteMarkerClicked(marker.tag as String)
            }
            return@setOnMarkerClickListener listener.onMarkerClick(MPMarker(marker))
        }
    }

    /**
     * Unlike the marker setter, a null listener still installs a callback, and that callback
     * simply does nothing.
     */
    override fun setOnMapClickListener(listener: IOnMapClickListener?) {
        mGoogleMap.setOnMapClickListener {
            notifyMapClick(listener, it)
        }
    }

    private fun notifyMapClick(listener: IOnMapClickListener?, latLng: LatLng) {
        listener?.run {
            onMapClick(LatLngConverter.toMPLatLng(latLng))
        }
    }

    /**
     * Closing an info window is reported through onInfoWindowClick, the same method used for
     * clicks, so the listener cannot tell the two events apart.
     */
    override fun setOnInfoWindowCloseListener(listener: MPOnInfoWindowClickListener?) {
        mGoogleMap.setOnInfoWindowCloseListener {
            notifyInfoWindowClosed(listener, it)
        }
    }

    private fun notifyInfoWindowClosed(
        listener: MPOnInfoWindowClickListener?,
        marker: Marker
    ) {
        listener?.run {
            onInfoWindowClick(MPMarker(marker))
        }
    }

    @SuppressLint("PotentialBehaviorOverride")
    override fun setOnInfoWindowClickListener(listener: MPOnInfoWindowClickListener?) {
        mGoogleMap.setOnInfoWindowClickListener {
            notifyInfoWindowClick(listener, it)
        }
    }

    private fun notifyInfoWindowClick(
        listener: MPOnInfoWindowClickListener?,
        marker: Marker
    ) {
        listener?.onInfoWindowClick(MPMarker(marker))
    }

    @SuppressLint("PotentialBehaviorOverride")
    override fun setInfoWindowAdapter(infoWindowAdapter: IInfoWindowAdapter) {
        mGoogleMap.setInfoWindowAdapter(object : GoogleMap.InfoWindowAdapter {
            override fun getInfoWindow(marker: Marker): View? {
                return infoWindowAdapter.getInfoWindow(MPMarker(marker))
            }

            override fun getInfoContents(marker: Marker): View? {
                return infoWindowAdapter.getInfoContents(MPMarker(marker))
            }
        })
    }

    override fun getPositionPresenter(): MPIPositionPresenter {
        return positionPresenter
    }

    override fun getDirectionsService(): MPDirectionsServiceExternalInterface {
        return directionsService
    }

    override fun getDistanceMatrixService(): MPDistanceMatrixServiceInterface {
        return distanceMatrixService
    }

    /**
     * Each call replaces all four camera callbacks on the map; passing null installs callbacks
     * that ignore every event.
     */
    override fun setOnCameraEventListener(listener: MPCameraEventListener?) {
        mGoogleMap.setOnCameraMoveStartedListener { notifyCameraMoveReason(listener, this, it) }
        mGoogleMap.setOnCameraMoveListener { notifyCameraMove(listener) }
        mGoogleMap.setOnCameraMoveCanceledListener { notifyCameraMoveCancelled(listener) }
        mGoogleMap.setOnCameraIdleListener { notifyCameraIdle(listener) }
    }

    /**
     * Maps GoogleMap's move-start reason codes onto MPCameraEvent. Any code not matched here falls
     * back to MOVE_STARTED_API_ANIMATION.
     */
    private fun notifyCameraMoveReason(
        listener: MPCameraEventListener?,
        mapProvider: MapProvider,
        reason: Int
    ) {
        listener?.run {
            onCameraEvent(
                when (reason) {
                    GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE -> MPCameraEvent.MOVE_STARTED_GESTURE
                    GoogleMap.OnCameraMoveStartedListener.REASON_API_ANIMATION -> MPCameraEvent.MOVE_STARTED_API_ANIMATION
                    GoogleMap.OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION -> MPCameraEvent.MOVE_STARTED_DEVELOPER_ANIMATION
                    else -> MPCameraEvent.MOVE_STARTED_API_ANIMATION
                }
            )
        }
    }

    private fun notifyCameraMove(listener: MPCameraEventListener?) {
        listener?.run {
            onCameraEvent(MPCameraEvent.ON_MOVE)
        }
    }

    private fun notifyCameraMoveCancelled(listener: MPCameraEventListener?) {
        listener?.run {
            onCameraEvent(MPCameraEvent.MOVE_CANCELLED)
        }
    }

    private fun notifyCameraIdle(listener: MPCameraEventListener?) {
        listener?.run {
            onCameraEvent(MPCameraEvent.IDLE)
        }
    }

    override fun setOnGroundoverlayClickListener(listener: MPOnGroundoverlayClickListener?) {
        if (listener == null) {
            mGoogleMap.setOnGroundOverlayClickListener(null)
            return
        }

        // Non-null listeners get a wrapper that forwards the overlay's tag instead of the overlay
        // itself.
        mGoogleMap.setOnGroundOverlayClickListener { notifyGroundOverlayClick(listener, it) }
    }

    private fun notifyGroundOverlayClick(
        listener: MPOnGroundoverlayClickListener,
        overlay: GroundOverlay
    ) {
        // The tag is cast to a nullable String, so an untagged overlay reports null, while a tag
        // of another type throws a cast exception.
        listener.onOverlayClicked(overlay.tag as String?)
    }

    override fun getCameraOperator(): MPICameraOperator {
        return cameraOperator
    }

    override fun setMapStyle(mapStyleOptions: MPMapStyleOptions?): Boolean {
        // A null argument passes null to GoogleMap, which removes any custom style. The result is
        // GoogleMap's report of whether the style was applied.
        return mGoogleMap.setMapStyle(mapStyleOptions?.let { MapStyleOptions(it.json) })
    }

    override fun getRouteRenderer(): MPIRouteRenderer {
        // Built once on first request; later calls return the same instance, which the marker
        // click handler also uses.
        if (routeRenderer == null) {
            routeRenderer =
                MPRouteRenderer(
                    mMap = mGoogleMap,
                    activity = context
                )
        }
        return routeRenderer as MPRouteRenderer
    }

    override fun setViewModels(
        locationViewModels: List<MPViewModel>,
        config: MPMapRendererConfig
    ) {
        // The list is copied into a mutable list, and rendering runs on the main thread after this
        // method has returned.
        CoroutineScope(Dispatchers.Main).launch {
            mapRenderer.renderLocations(
                locationViewModels.toMutableList(),
                config
            )
        }
    }
}
