package com.quadarix.googlemaps

import com.quadarix.core.MPDisplayRule
import com.quadarix.core.MPIPositionPresenter
import com.quadarix.core.MPPositionResultInterface
import com.quadarix.googlemaps.converters.LatLngConverter
import y8.b_2
import y8.e_2
import y8.f_2
import y8.k_2
import y8.l_2

/**
 * A class that is responsible for rendering the position marker and accuracy circle on
 * a Google Map.
 */
class PositionPresenter(private val mMap: w8.c_2) : MPIPositionPresenter {

    /**
     * Reading this before the first setPosition throws; buildOverlays reads it and is only called
     * from setPosition after assignment.
     */
    lateinit var mCurrentPosition: MPPositionResultInterface

    private var marker: k_2? = null
    private var accuracyCircle: e_2? = null

    /**
     * Becomes true only once a position with a point reaches buildOverlays; until then every
     * setPosition tries to build again.
     */
    private var overlaysCreated: Boolean = false
    private var displayRule: MPDisplayRule? = null

    /** The property value is set using the setAccuracyCircleVisible method. */
    private var accuracyCircleVisible = true

    /**
     * Cleans-up the overlays created by this presenter
     */
    override fun destroy() {
        marker?.e()
        accuracyCircle?.e()
    }

    override fun isVisible(): Boolean {
        return marker?.d() ?: false
    }

    /**
     * @param visible if the accuracy circle around the position should be visible or not
     */
    override fun setAccuracyCircleVisible(visible: Boolean) {
        accuracyCircleVisible = visible
        // k is called only when d() differs from the request; with no circle yet, only the flag is
        // kept for setVisible and setPosition.
        if (accuracyCircle?.d() != visible) {
            accuracyCircle?.k(visible)
        }
    }

    override fun setMarkerOpacity(opacity: Float) {
        marker?.f(opacity)
    }

    override fun setPosition(newPosition: MPPositionResultInterface) {
        mCurrentPosition = newPosition
        if (!overlaysCreated) buildOverlays()
        newPosition.point?.latLng?.let { LatLngConverter.toLatLng(it) }?.let {
            marker?.j(it)
            accuracyCircle?.f(it)
        }
        // While the accuracy circle is switched off the radius is not updated, so it keeps its
        // last value.
        if (accuracyCircleVisible) {
            accuracyCircle?.h(newPosition.accuracy)
        }
        if (newPosition.hasBearing()) {
            marker?.k(newPosition.bearing)
        }
    }

    override fun setVisible(visible: Boolean) {
        marker?.m(visible)
        // When the accuracy circle is switched off, setVisible(true) leaves it untouched.
        if (accuracyCircleVisible)
            accuracyCircle?.k(visible)
    }

    override fun updateDisplayRule(displayRule: MPDisplayRule?) {
        // A null rule is ignored and the previous rule stays in effect.
        val displayRuleNonNull = displayRule ?: return
        this.displayRule = displayRuleNonNull
        // Before the overlays exist the rule is only stored; buildOverlays applies it.
        if (!overlaysCreated)
            return

        // A value equal to the circle's current one becomes null, meaning no call is made for it.
        val newStrokeWidth = displayRuleNonNull.polygonStrokeWidth?.let {
            if (accuracyCircle?.c() == it) null else it
        }

        val newStrokeColor = Utils.convertColorInt(displayRuleNonNull.polygonStrokeColor, displayRuleNonNull.polygonStrokeOpacity)?.let {
            if (accuracyCircle?.b() == it) null else it
        }

        val newFillColor = Utils.convertColorInt(displayRuleNonNull.polygonFillColor, displayRuleNonNull.polygonFillOpacity)?.let {
            if (accuracyCircle?.a() == it) null else it
        }

        // The circle style changes are applied only when the icon loads without error.
        displayRuleNonNull.getIconAsync { bitmap, error ->
            if (bitmap != null && error == null) {
                marker?.h(b_2.a(bitmap))
                newStrokeWidth?.let { accuracyCircle?.j(it) }
                newStrokeColor?.let { accuracyCircle?.i(it) }
                newFillColor?.let { accuracyCircle?.g(it) }
            }
        }
    }

    private fun buildOverlays() {
        mCurrentPosition.point?.latLng?.let { LatLngConverter.toLatLng(it) }?.let { latLng ->
            val markerOptions = l_2()
                .q2(latLng)
                .t2(40000.0f)
                .V(true)
                .s2(false)
                .L(0.5f, 0.5f)

            val circleOptions = f_2()
                .L(latLng)
                .j2(mCurrentPosition.accuracy)
                .n2(false)
                .o2(39000.0f)

            var markerDisplayRuleCustomized =
                false // true when the overlays are not added from the icon callback

            displayRule?.let { displayRule ->

                // Marker
                if (displayRule.isIconVisible == true) {
                    displayRule.getIconAsync { bitmap, _ ->
                        markerOptions.l2(bitmap?.let { b_2.a(it) })
                        // overlaysCreated is set at the end of buildOverlays, so a callback that
                        // runs before that adds nothing here.
                        if (overlaysCreated) { // only once the overlays have been set up
                            marker = mMap.c(markerOptions)
                            marker?.l("-<MIBD>-")

                            accuracyCircle = mMap.a(circleOptions)
                        }
                    }
                } else {
                    markerDisplayRuleCustomized = true
                }

                // Polygon
                displayRule.polygonStrokeWidth?.let {
                    circleOptions.m2(it)
                }

                val stroke = displayRule.polygonStrokeColor
                val strokeOpacity = displayRule.polygonStrokeOpacity
                // Stroke colour needs both colour and opacity, while fill accepts a null opacity
                // and becomes fully opaque.
                if (stroke != null && strokeOpacity != null) {
                    Utils.convertColorInt(stroke, strokeOpacity)?.let {
                        circleOptions.l2(it)
                    }
                }

                val fill = displayRule.polygonFillColor
                if (fill != null) {
                    Utils.convertColorInt(fill, displayRule.polygonFillOpacity)?.let {
                        circleOptions.V(it)
                    }
                }
            } ?: run {
                markerDisplayRuleCustomized = true
            }
            // With no rule or a hidden icon, the overlays are added here instead of from the
            // callback.
            if (markerDisplayRuleCustomized) {
                marker = mMap.c(markerOptions)
                marker?.l("-<MIBD>-")

                accuracyCircle = mMap.a(circleOptions)
            }

            // Set even while an icon callback is still pending, so buildOverlays never runs twice.
            overlaysCreated = true
        }
    }
}
