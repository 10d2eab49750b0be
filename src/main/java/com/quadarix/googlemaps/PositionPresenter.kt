/*
 * Draws a device position on a GoogleMap as a flat, centered marker above an accuracy circle. The
 * first setPosition whose position has a point builds both overlays, hidden, and styles them from
 * any display rule stored earlier. setVisible(true) then shows them. Later positions move, resize
 * and rotate them, and later rules restyle them once the rule's icon loads. Until they exist,
 * setters touching marker or circle change nothing.
 */
package com.quadarix.googlemaps

import com.quadarix.core.MPDisplayRule
import com.quadarix.core.MPIPositionPresenter
import com.quadarix.core.MPPositionResultInterface
import com.quadarix.googlemaps.converters.LatLngConverter
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions

/**
 * A class that is responsible for rendering the position marker and accuracy circle on
 * a Google Map.
 */
class PositionPresenter(private val mMap: GoogleMap) : MPIPositionPresenter {

    /**
     * Set at the start of setPosition because buildOverlays reads it, and reading it earlier would
     * throw.
     */
    lateinit var mCurrentPosition: MPPositionResultInterface

    private var marker: Marker? = null
    private var accuracyCircle: Circle? = null

    /**
     * Turns true only after buildOverlays ran with a usable point, and nothing in this class
     * resets it.
     */
    private var overlaysCreated: Boolean = false
    private var displayRule: MPDisplayRule? = null

    /** The property value is set using the setAccuracyCircleVisible method. */
    private var accuracyCircleVisible = true

    /**
     * Cleans-up the overlays created by this presenter
     */
    override fun destroy() {
        marker?.remove()
        accuracyCircle?.remove()
    }

    override fun isVisible(): Boolean {
        return marker?.isVisible ?: false
    }

    /**
     * @param visible if the accuracy circle around the position should be visible or not
     */
    override fun setAccuracyCircleVisible(visible: Boolean) {
        accuracyCircleVisible = visible
        // The circle is only changed when its visibility differs from the request; with no circle yet, only the flag is
        // kept for setVisible and setPosition.
        if (accuracyCircle?.isVisible != visible) {
            accuracyCircle?.isVisible = visible
        }
    }

    override fun setMarkerOpacity(opacity: Float) {
        marker?.alpha = opacity
    }

    override fun setPosition(newPosition: MPPositionResultInterface) {
        mCurrentPosition = newPosition
        if (!overlaysCreated) buildOverlays()
        // Only a position with a point moves the overlays; otherwise they keep their previous
        // location.
        newPosition.point?.latLng?.let { LatLngConverter.toLatLng(it) }?.let {
            marker?.position = it
            accuracyCircle?.center = it
        }
        // While the circle is switched off its radius is not updated, keeping its last value.
        if (accuracyCircleVisible) {
            accuracyCircle?.radius = newPosition.accuracy.toDouble()
        }
        if (newPosition.hasBearing()) {
            marker?.rotation = newPosition.bearing
        }
    }

    override fun setVisible(visible: Boolean) {
        marker?.isVisible = visible
        // With the circle switched off it is left untouched, so showing the position does not show
        // the circle.
        if (accuracyCircleVisible)
            accuracyCircle?.isVisible = visible
    }

    override fun updateDisplayRule(displayRule: MPDisplayRule?) {
        // A null rule is ignored; before the overlays exist the rule is only stored for
        // buildOverlays.
        val displayRuleNonNull = displayRule ?: return
        this.displayRule = displayRuleNonNull
        if (!overlaysCreated)
            return

        // Each value becomes null when it already matches the circle, so only changed properties
        // are written later.
        val newStrokeWidth = displayRuleNonNull.polygonStrokeWidth?.let {
            if (accuracyCircle?.strokeWidth == it) null else it
        }

        val newStrokeColor = Utils.convertColorInt(displayRuleNonNull.polygonStrokeColor, displayRuleNonNull.polygonStrokeOpacity)?.let {
            if (accuracyCircle?.strokeColor == it) null else it
        }

        val newFillColor = Utils.convertColorInt(displayRuleNonNull.polygonFillColor, displayRuleNonNull.polygonFillOpacity)?.let {
            if (accuracyCircle?.fillColor == it) null else it
        }

        // Icon and circle style are applied together, only when the icon loads without error; a
        // failed icon leaves the circle as it was.
        displayRuleNonNull.getIconAsync { bitmap, error ->
            if (bitmap != null && error == null) {
                marker?.setIcon(BitmapDescriptorFactory.fromBitmap(bitmap))
                newStrokeWidth?.let { accuracyCircle?.strokeWidth = it }
                newStrokeColor?.let { accuracyCircle?.strokeColor = it }
                newFillColor?.let { accuracyCircle?.fillColor = it }
            }
        }
    }

    private fun buildOverlays() {
        // Without a point nothing is built and overlaysCreated stays false, so the next
        // setPosition tries again.
        mCurrentPosition.point?.latLng?.let { LatLngConverter.toLatLng(it) }?.let { latLng ->
            val markerOptions = MarkerOptions()
                .position(latLng)
                .zIndex(40000.0f)
                .flat(true)
                .visible(false)
                .anchor(0.5f, 0.5f)

            // Z-index 39000 puts the circle under the marker at 40000.
            val circleOptions = CircleOptions()
                .center(latLng)
                .radius(mCurrentPosition.accuracy.toDouble())
                .visible(false)
                .zIndex(39000.0f)

            var markerDisplayRuleCustomized =
                false // true when the overlays are not added from the icon callback

            displayRule?.let { displayRule ->

                // Marker
                if (displayRule.isIconVisible == true) {
                    // With a visible icon the overlays are added here, after the loaded icon is
                    // put into the marker options, instead of below.
                    displayRule.getIconAsync { bitmap, _ ->
                        markerOptions.icon(bitmap?.let { BitmapDescriptorFactory.fromBitmap(it) })
                        if (overlaysCreated) { // only once the overlays have been set up
                            marker = mMap.addMarker(markerOptions)
                            marker?.tag = "-<MIBD>-"

                            accuracyCircle = mMap.addCircle(circleOptions)
                        }
                    }
                } else {
                    markerDisplayRuleCustomized = true
                }

                // Polygon
                displayRule.polygonStrokeWidth?.let {
                    circleOptions.strokeWidth(it)
                }

                val stroke = displayRule.polygonStrokeColor
                val strokeOpacity = displayRule.polygonStrokeOpacity
                // Stroke color needs both values, while fill below accepts a null opacity, which
                // convertColorInt turns into full alpha.
                if (stroke != null && strokeOpacity != null) {
                    Utils.convertColorInt(stroke, strokeOpacity)?.let {
                        circleOptions.strokeColor(it)
                    }
                }

                val fill = displayRule.polygonFillColor
                if (fill != null) {
                    Utils.convertColorInt(fill, displayRule.polygonFillOpacity)?.let {
                        circleOptions.fillColor(it)
                    }
                }
            } ?: run {
                markerDisplayRuleCustomized = true
            }
            // Without a rule, or with its icon hidden, the overlays are added at once with the
            // options built so far.
            if (markerDisplayRuleCustomized) {
                marker = mMap.addMarker(markerOptions)
                marker?.tag = "-<MIBD>-"

                accuracyCircle = mMap.addCircle(circleOptions)
            }

            // Set even while an icon callback is pending; that callback checks this flag before
            // adding the overlays.
            overlaysCreated = true
        }
    }
}
