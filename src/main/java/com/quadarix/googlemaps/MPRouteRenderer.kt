/*
 * Draws a route on a Google map as a base polyline, with optional start and end image markers, and
 * can run a highlight line that grows along the route. It can also move the camera to fit a list
 * of points. apply() stores colours, duration and points, then hands drawing to the UI thread.
 * drawRoute() always calls clear() first, then adds the shapes and starts the shared
 * ValueAnimator. On every animation tick, the highlight geometry is built on a background
 * coroutine and added on the main thread; frame counters drop results that arrive out of order or
 * belong to a route that has since been cleared.
 */
package com.quadarix.googlemaps

import android.animation.ValueAnimator
import android.app.Activity
import android.graphics.Color
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.quadarix.core.MPCameraViewFitMode
import com.quadarix.core.MPFastSphericalUtils
import com.quadarix.core.MPIRouteRenderer
import com.quadarix.core.MPIRouteRenderer.MPOnRouteMarkerClickedListener
import com.quadarix.core.MPPoint
import com.quadarix.core.MPViewModel
import com.quadarix.core.models.MPLatLng
import com.quadarix.core.models.MPLatLngBounds
import com.quadarix.googlemaps.converters.LatLngBoundsConverter
import com.google.maps.android.SphericalUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.google.android.gms.maps.model.RoundCap

/**
 * Acts as its own animator update listener, so onAnimationUpdate below is driven by vAnimator once
 * drawRoute registers it.
 */
public class MPRouteRenderer(private val mMap: GoogleMap, private val activity: Activity) : MPIRouteRenderer, ValueAnimator.AnimatorUpdateListener {
    private var VRoutePolyLine: Polyline? = null
    private var startImageMarker: Marker? = null
    private var endImageMarker: Marker? = null
    private var mPOnRouteMarkerClickedListener: MPOnRouteMarkerClickedListener? = null
    private var vHighlightRouteLine: Polyline? = null
    private var vLineWidthDp = 0
    private var vRouteColor = Color.BLUE
    private var vHighlightColor = -0xff01
    private var vPoints: List<MPPoint> = ArrayList()
    private var vAnimate = true
    /**
     * Animated value is the fraction of total route length the highlight covers, from 0 to 1.
     */
    private val vAnimator = ValueAnimator.ofFloat(0f, 1f)
    private var vDuration: Long = 1000
    private val vDensity: Float = activity.getResources().getDisplayMetrics().density
    /**
     * Incremented once per animation tick; each background highlight job captures its own number.
     */
    private var vFrameCounter = 0L
    /**
     * Highest frame number already drawn, or the counter value at the last clear(); results
     * numbered at or below it are discarded.
     */
    private var vShownFrame = 0L

    override fun apply(points: List<MPPoint>, routeColor: Int, highlightColor: Int, lineWidth: Int, lineWidthDp: Int, animate: Boolean, repeat: Boolean, duration: Long, startImage: MPViewModel?, endImage: MPViewModel?) {
        // Writes the fields that drawRoute and onAnimationUpdate later read from other threads.
        synchronized(this) {
            vAnimate = animate
            vDuration = duration
            vPoints = points
            vRouteColor = routeColor
            vHighlightColor = highlightColor

            // The map's polylines and markers are added and removed on the UI thread, so all
            // drawing runs there.
            val task = Runnable { drawRoute(lineWidth, points, startImage, endImage, lineWidthDp, repeat) }
            activity.runOnUiThread(task)
        }
    }

    private fun drawRoute(
        lineWidth: Int,
        points: List<MPPoint>,
        startImage: MPViewModel?,
        endImage: MPViewModel?,
        lineWidthDp: Int,
        repeat: Boolean,
    ) {
        // Removes the previous route, markers and highlight, and detaches the animator listener
        // before anything new is added.
        clear()
        val polylineOptions = PolylineOptions()
        polylineOptions.color(vRouteColor)
        // Scales dp to pixels and truncates, e.g. density 2.75 and lineWidth 5 give 13.75, drawn
        // as 13 px.
        polylineOptions.width((vDensity * lineWidth).toInt().toFloat())
        polylineOptions.geodesic(true)
        polylineOptions.endCap(RoundCap())
        polylineOptions.startCap(RoundCap())
        // Sits just below the highlight line (32001) and the markers (36000), so the highlight
        // draws over the base route.
        polylineOptions.zIndex(32000.0f)

        for (mpPoint in points) {
            polylineOptions.add(LatLng(mpPoint.lat, mpPoint.lng))
        }

        VRoutePolyLine = mMap.addPolyline(polylineOptions)
        VRoutePolyLine?.tag = "."

        if (startImage != null) {
            startImageMarker?.remove()
            startImageMarker = null
            val startImageMarkerOptions = MarkerOptions()
            startImageMarkerOptions.icon(BitmapDescriptorFactory.fromBitmap(startImage.image))
            startImageMarkerOptions.position(
                LatLng(
                    startImage.anchor.lat, startImage.anchor.lng
                )
            )
            startImageMarkerOptions.visible(true)
            startImageMarkerOptions.zIndex(36000f)
            startImageMarkerOptions.anchor(0.5f, 0.5f)
            startImageMarker = mMap.addMarker(startImageMarkerOptions)
            startImageMarker?.tag = "START_MARKER"
        }

        if (endImage != null) {
            endImageMarker?.remove()
            endImageMarker = null
            val endImageMarkerOptions = MarkerOptions()
            endImageMarkerOptions.icon(BitmapDescriptorFactory.fromBitmap(endImage.image))
            // Placed at the last route point; endImage's own anchor is not used for the position.
            endImageMarkerOptions.position(
                LatLng(
                    points.last().lat, points.last().lng
                )
            )
            endImageMarkerOptions.visible(true)
            endImageMarkerOptions.zIndex(36000f)
            endImageMarkerOptions.anchor(0.1f, 0.5f)
            endImageMarker = mMap.addMarker(endImageMarkerOptions)
            endImageMarker?.tag = "END_MARKER"
        }

        // Reads the vAnimate value stored by apply; the line width is kept only for the highlight.
        if (vAnimate) {
            vLineWidthDp = lineWidthDp
            vAnimator.setDuration(vDuration)
            // Safe to add on every draw because clear() removed all update listeners just before.
            vAnimator.addUpdateListener(this)

            // Repeating restarts from 0 each cycle, so the highlight regrows from the start point
            // indefinitely.
            if (repeat) {
                vAnimator.setRepeatMode(ValueAnimator.RESTART)
                vAnimator.setRepeatCount(ValueAnimator.INFINITE)
            } else {
                vAnimator.setRepeatCount(0)
            }

            vAnimator.start()
        }
    }

    override fun clear() {
        vAnimator.removeAllUpdateListeners()
        vAnimator.cancel()
        // Marks every frame already in flight as stale, so a pending highlight from the old route
        // is never added after the clear.
        vShownFrame = vFrameCounter

        startImageMarker?.remove()
        endImageMarker?.remove()
        VRoutePolyLine?.remove()
        vHighlightRouteLine?.remove()

        startImageMarker = null
        endImageMarker = null
        VRoutePolyLine = null
        vHighlightRouteLine = null
    }

    override fun moveCamera(
        points: List<MPPoint>, animated: Boolean, durationMs: Int, tilt: Float, fitMode: MPCameraViewFitMode, paddingBottom: Int, paddingTop: Int, paddingLeft: Int, paddingRight: Int
    ) {
        // Construct route bounds
        var startPointLat = Double.POSITIVE_INFINITY
        var startPointLng = Double.POSITIVE_INFINITY
        var endPointLat = Double.NEGATIVE_INFINITY
        var endPointLng = Double.NEGATIVE_INFINITY

        // Takes the minimum and maximum latitude and longitude over all points as the south-west
        // and north-east corners.
        for (point in points) {
            startPointLat = startPointLat.coerceAtMost(point.lat)
            startPointLng = startPointLng.coerceAtMost(point.lng)
            endPointLat = endPointLat.coerceAtLeast(point.lat)
            endPointLng = endPointLng.coerceAtLeast(point.lng)
        }

        val bounds = MPLatLngBounds(
            MPLatLng(startPointLat, startPointLng),
            MPLatLng(endPointLat, endPointLng)
        )

        val boundsCameraUpdateBuilder = CameraPosition.Builder()

        var bearing = mMap.cameraPosition.bearing

        // With zero or one point the current map bearing is kept.
        if (points.size > 1) {
            val latLngSystem = MPFastSphericalUtils(points.first().lat)

            val start = points.first()
            var next = points[1]

            // Finds the first point more than 1.0 from the start, by latLngSystem.distance; if
            // none qualifies, points[1] stays the default.
            for (nextPoint in points) {
                if (latLngSystem.distance(start.latLng, nextPoint.latLng) > 1.0) {
                    next = nextPoint
                    break
                }
            }

            val end = points.last()

            bearing = when (fitMode) {
                MPCameraViewFitMode.FIRST_STEP_ALIGNED -> latLngSystem.bearing(start.latLng, next.latLng).toFloat()
                MPCameraViewFitMode.START_TO_END_ALIGNED -> latLngSystem.bearing(start.latLng, end.latLng).toFloat()
                MPCameraViewFitMode.NORTH_ALIGNED -> 0.0f
            }
        }

        boundsCameraUpdateBuilder.tilt(tilt)
        boundsCameraUpdateBuilder.bearing(bearing)

        // A negative bearing sets the padding before the fit below as well, so the measured zoom
        // then allows for it.
        if (bearing < 0.0f) {
            mMap.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
        }

        val originalBearing = mMap.cameraPosition.bearing
        val originalTilt = mMap.cameraPosition.tilt
        val originalZoom = mMap.cameraPosition.zoom
        val originalLatLng = mMap.cameraPosition.target


        // Jumps to fit the bounds with 200 px padding only to read the resulting zoom;
        // newLatLngBounds carries no tilt or bearing of its own.
        mMap.moveCamera(
            CameraUpdateFactory.newLatLngBounds(LatLngBoundsConverter.toLatLngBounds(bounds), 200)
        )

        val track = mMap.cameraPosition.zoom

        val originalPositionUpdateBuilder = CameraPosition.Builder().bearing(originalBearing).target(originalLatLng).tilt(originalTilt).zoom(originalZoom).build()

        // Snaps back to the saved camera so the final move or animation starts from where the user
        // was.
        mMap.moveCamera(CameraUpdateFactory.newCameraPosition(originalPositionUpdateBuilder))

        // The final view combines the bounds centre, the measured zoom and the chosen tilt and
        // bearing.
        boundsCameraUpdateBuilder.target(LatLngBoundsConverter.toLatLngBounds(bounds).center)
        boundsCameraUpdateBuilder.zoom(track)

        if (animated) {
            mMap.animateCamera(
                CameraUpdateFactory.newCameraPosition(boundsCameraUpdateBuilder.build()),
                durationMs, null
            )
        } else {
            mMap.moveCamera(
                CameraUpdateFactory.newCameraPosition(boundsCameraUpdateBuilder.build())
            )
        }

        // Padding is applied after the move, whatever the bearing.
        mMap.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
    }

    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        // Captured before the async work so later completion order can be checked against it.
        val frame = ++vFrameCounter
        val value = valueAnimator.animatedValue as Float
        // Geometry is computed off the main thread; only adding the polyline returns to Main.
        CoroutineScope(Dispatchers.Default).launch {
            val polylineOptions = PolylineOptions()

            polylineOptions.width((vDensity * vLineWidthDp).toInt().toFloat())
            polylineOptions.jointType(2)
            polylineOptions.endCap(RoundCap())
            polylineOptions.startCap(RoundCap())
            polylineOptions.color(vHighlightColor)
            polylineOptions.geodesic(true)
            polylineOptions.zIndex(32001f)

            // Snapshot of the points, so a concurrent apply() replacing vPoints doesn't change the
            // list mid-computation.
            val points = ArrayList<MPPoint>(vPoints)

            var routeLength = 0.0

            var previous: MPPoint? = null

            for (point in points) {
                if (previous != null) {
                    routeLength += previous.distanceTo(point)
                }

                previous = point
            }

            // E.g. segments of 100 and 300 give length 400; at value 0.5 the section is 200, so
            // the first point and B are added, then the cut lands 100 along the second segment.
            val routeSection = value * routeLength

            var currentLength = 0.0

            for (i in points.indices) {
                val point = points[i]

                // At value 1.0 every point is added unchanged, so the highlight ends exactly on
                // the last point.
                if (i == 0 || value == 1.0f) {
                    polylineOptions.add(LatLng(point.lat, point.lng))
                } else {
                    val previousPoint = points[i - 1]

                    val newLength = currentLength + previousPoint.distanceTo(point)

                    // The cut point is interpolated with computeOffset, which treats the distance
                    // as metres and the angle as a heading from the previous point.
                    if (newLength > routeSection) {
                        polylineOptions.add(
                            SphericalUtil.computeOffset(
                                LatLng(previousPoint.lat, previousPoint.lng),
                                routeSection - currentLength, previousPoint.angleBetween(point)
                            )
                        )
                        break
                    }

                    currentLength = newLength
                    polylineOptions.add(LatLng(point.lat, point.lng))
                }
            }

            withContext(Dispatchers.Main) {
                // Draws only while a route line exists and if this frame is newer than the last
                // one shown, so a slow, older job can't overwrite a newer highlight.
                if (VRoutePolyLine?.id != null && frame > vShownFrame) {
                    vShownFrame = frame
                    // The new highlight is added before the old one is removed.
                    val newAnimatedPolyline = mMap.addPolyline(polylineOptions)
                    vHighlightRouteLine?.remove()
                    vHighlightRouteLine = newAnimatedPolyline
                }
            }
        }
    }

    /**
     * Holds the listener passed to setOnRouteMarkerClickedListener.
     */
    var onMarkerClickedListener: MPOnRouteMarkerClickedListener?
        get() = mPOnRouteMarkerClickedListener
        set(listener) {
            mPOnRouteMarkerClickedListener = listener
        }

    override fun setOnRouteMarkerClickedListener(listener: MPOnRouteMarkerClickedListener?) {
        this.onMarkerClickedListener = listener
    }
}
