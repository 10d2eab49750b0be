/*
 * Wraps one MPViewModel and turns it into Google Maps objects: a marker whose bitmap is an icon, a
 * text label or both, polygons for the area geometry, and a ground overlay for a 2D model image.
 * Map objects start as option objects: the pending marker and overlay options and the polygon
 * option list. They are only created on the map by addMarker or by a queued update. Most changes
 * are not applied at once. updateViewModel and the show, hide and reset methods record closures in
 * pendingUpdates under an Updates key, and doUpdate later runs them against the map and clears
 * them. markerState decides what the marker draws, and the sizes cached by updateSizes give pixel
 * rectangles for an rtree.
 */
package com.quadarix.googlemaps

import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Point
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import com.google.android.gms.maps.model.LatLng
import com.quadarix.core.MPConstants
import com.quadarix.core.MPFastSphericalUtils
import com.quadarix.core.MPMultiPolygonGeometry
import com.quadarix.core.MPPoint
import com.quadarix.core.MPPolygonGeometry
import com.quadarix.core.MPViewModel
import com.quadarix.googlemaps.converters.LatLngConverter
import java.util.EnumMap
import kotlin.math.round
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.github.davidmoten.rtree.geometry.Geometries
import com.github.davidmoten.rtree.geometry.Rectangle
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.GroundOverlay
import com.google.android.gms.maps.model.GroundOverlayOptions
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polygon
import com.google.android.gms.maps.model.PolygonOptions

/**
 * A queued change that doUpdate runs with the current model and the map.
 */
internal typealias UpdateViewModelAction = (viewModel: MPViewModel, map: GoogleMap) -> Unit

/**
 * Wrapper class of MPViewModel that holds all the necessary components in order to be
 * renderable on the map. The main significance is that it completely separates UI components
 * from the model of the UI.
 */
internal class ViewState(viewModel: MPViewModel) {

    /**
     * Chooses what the marker shows. ICON_LABEL draws the icon with the label to its right. ICON
     * draws the bare image. LABEL draws a label centred on the point. LABEL_ONLY draws the label
     * where it would sit beside an icon, but without the icon. INVISIBLE draws nothing.
     */
    enum class MarkerState {
        ICON_LABEL, ICON, LABEL, LABEL_ONLY, INVISIBLE
    }

    /**
     * Keys for pendingUpdates. EnumMap iterates in declaration order, so within one doUpdate
     * ADD_MARKER runs before ICON_VISIBILITY, and the ADD_* keys run before the visibility and
     * style keys that act on the created objects.
     */
    enum class Updates {
        ADD_MARKER,
        ADD_POLYGON,
        ADD_GROUNDOVERLAY,
        UPDATE_ICON,
        ICON_VISIBILITY,
        AREA_VISIBILITY,
        OVERLAY_VISIBILITY,
        MARKER_ANCHOR,
        AREA_FILL_COLOR,
        AREA_STROKE_COLOR,
        AREA_STROKE_WIDTH
    }

    companion object Utils {

        /**
         * Renders the label text into a new ARGB bitmap, with the optional icon drawn at its left
         * edge. The width comes from the widest trimmed line plus 5 px padding plus the icon
         * width. For several lines the height is lineHeight times the line count plus one descent,
         * or the icon height if that is taller.
         */
        fun drawLabel(
            content: String,
            icon: Bitmap?,
            showHalo: Boolean,
            textSize: Int,
            textColor: String,
            typeface: Typeface
        ): Bitmap {
            val textPaint = Paint().also {
                it.alpha = 255
                // The textSize argument is passed through MapRenderer.getInPixels before it is
                // used as the paint size.
                it.textSize = MapRenderer.getInPixels(textSize).toFloat()
                it.color = Color.parseColor(textColor)
                it.isFakeBoldText = true
                it.isAntiAlias = true
                if (showHalo) {
                    // A radius of 5 with zero offsets spreads the white shadow evenly around each
                    // glyph, which gives the halo look.
                    it.setShadowLayer(
                        5.0f,
                        0.0f,
                        0.0f,
                        Color.WHITE
                    )
                }
                it.typeface = typeface
                // The colour is set again with opacity 1, which forces alpha to 255 whatever alpha
                // the string carried. For example "#80FF0000" is drawn fully opaque red.
                it.color = getColorInt(textColor, 1f)
            }
            val sb = StringBuilder()
            // Each line is trimmed of characters up to the space code (whitespace and control
            // characters) and the lines are joined again. For example " A \nB " becomes "A\nB".
            val lines: List<String> = content.split("\n")
            for (i in lines.indices) {
                sb.append(lines[i].trim { it <= ' ' })
                if (i != lines.size - 1) {
                    sb.append("\n")
                }
            }
            val formatedString = sb.toString()
            val splitted = formatedString.split("\n")
            // With several lines, the widest line's bounds are kept for the width. Their height
            // covers only that line, and bitmapHeight is replaced further down.
            val textBounds: Rect = if (splitted.size > 1) {
                var paddingBounds = Rect()
                for (line in splitted) {
                    val bounds = Rect()
                    textPaint.getTextBounds(line, 0, line.length, bounds)
                    if (bounds.width() > paddingBounds.width()) {
                        paddingBounds = bounds
                    }
                }
                paddingBounds
            } else {
                val bounds = Rect()
                textPaint.getTextBounds(formatedString, 0, formatedString.length, bounds)
                bounds
            }

            val padding = 5
            var bitmapWidth = textBounds.width() + padding
            var bitmapHeight = textBounds.height()

            // iconBounds is the box the text is centred in. Without an icon it is the whole
            // bitmap. With an icon it starts after icon width plus padding. Example: text 40 px
            // wide and a 24 px icon give bitmapWidth 45 + 24 = 69 and a text box from 29 to 69.
            var iconBounds = Rect(0, 0, bitmapWidth, bitmapHeight)
            if (icon != null) {
                bitmapWidth += icon.width
                bitmapHeight = icon.height.coerceAtLeast(bitmapHeight)
                iconBounds = Rect(padding + icon.width, 0, bitmapWidth, bitmapHeight)
            }

            // The baseline-to-baseline step used both for the multi-line height and for moving
            // each drawn line down.
            val lineHeight = (textPaint.descent() - textPaint.ascent()).toInt()
            // Example: lineHeight 20, three lines and descent 5 give a height of 65, or the icon
            // height if the icon is taller.
            if (splitted.size > 1) {
                if (icon != null) {
                    bitmapHeight = icon.height.coerceAtLeast(
                        lineHeight * splitted.size + textPaint.descent().toInt()
                    )
                } else {
                    bitmapHeight = lineHeight * splitted.size + textPaint.descent().toInt()
                }
            }

            val bitmap = Bitmap.createBitmap(
                bitmapWidth,
                bitmapHeight,
                Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(bitmap)
            // Subtracting the text bounds centre, which is relative to the baseline origin, from
            // the box centre puts the glyph box in the middle of iconBounds. For y this moves the
            // baseline down by about half the text height.
            val x = iconBounds.exactCenterX() - textBounds.exactCenterX()
            var y = iconBounds.exactCenterY() - textBounds.exactCenterY()
            // For several lines, the first baseline is centred in a band the height of the widest
            // line (or of the icon). Each later line is drawn lineHeight lower, so y ends below
            // the last line.
            if (splitted.size > 1) {
                for (line in splitted) {
                    canvas.drawText(
                        line,
                        x, y,
                        textPaint
                    )
                    y += lineHeight
                }
            } else {
                canvas.drawText(
                    formatedString,
                    iconBounds.exactCenterX() - textBounds.exactCenterX(),
                    iconBounds.exactCenterY() - textBounds.exactCenterY(),
                    textPaint
                )
            }
            // The icon goes at x 0. For a single line it sits at the top. For several lines its
            // top is (y_end - y_start) / 2. Example: start 14, three lines of 20 give an end of
            // 74, so the top is at (74 - 14) / 2 = 30.
            icon?.let {
                canvas.drawBitmap(
                    it, 0f,
                    if (splitted.size > 1) y / 2 - (iconBounds.exactCenterY() -
                            textBounds.exactCenterY()) else 0f, textPaint
                )
            }
            return bitmap
        }

        /**
         * Calculates anchor value
         * @param markerSize - width or height size of the label/icon
         * @param iconSize - width or height size of the icon
         * @param anchor - how much center of the rectangle you want to apply [0 - 1.0]
         * @param includeMargin - if 5px more space is needed
         */
        fun calculateMarkerAnchor(
            markerSize: Int,
            iconSize: Int,
            anchor: Float,
            includeMargin: Boolean = false
        ): Float {
            // Returns where the icon's centre falls as a fraction of the whole marker width.
            // Example: marker 100, icon 24, anchor 0.5 gives 12/100 = 0.12, or 17/100 = 0.17 with
            // the margin. The division is in Float, so a markerSize of 0 yields Infinity or NaN
            // instead of throwing.
            val margin = if (includeMargin) 5 else 0
            return (iconSize * anchor + margin) / markerSize
        }

        /**
         * Returns the larger of two values, the only non-null one, or 0 when both are null.
         */
        fun maxOrZero(left: Float?, right: Float?): Float =
            if (left != null && right != null) maxOf(left, right) else
                left ?: right ?: 0f

        /**
         * Returns the sum of two values, the only non-null one, or 0 when both are null.
         */
        fun plusCoerceValue(left: Float?, right: Float?): Float =
            if (left != null && right != null) left + right else
                left ?: right ?: 0f

        /**
         * Returns the current color with the specified [alpha] of type [Int] component.
         *
         * @param alpha the new alpha for the resulting color, from `0` to `255`.
         * @throws IllegalArgumentException if [alpha] is not in the range from `0` to `255`.
         */
        fun Int.setAlphaComponent(alpha: Int): Int {
            // The RGB bytes are kept and the top byte is replaced. Example: 0xFF336699 with alpha
            // 128 becomes 0x80336699.
            require(alpha in 0..255) { "alpha must be between 0 and 255." }
            return this and 0x00ffffff or (alpha shl 24)
        }

        fun getColorInt(color: String, opacity: Float): Int {
            // Opacity is scaled from 0..1 to 0..255 with half-up rounding, so 0.5 gives 128. An
            // opacity above 1 or below 0 fails the require in setAlphaComponent. A colour string
            // that Color.parseColor cannot read throws IllegalArgumentException.
            return Color.parseColor(color).setAlphaComponent((opacity * 255).roundToInt())
        }
    }

    /**
     * Holds the last applied model. updateViewModel diffs the incoming model against it and only
     * replaces it at the end.
     */
    var viewModel: MPViewModel = viewModel
    /**
     * Fixed from the first model. It is stored as the tag on the marker and on the ground overlay.
     */
    val id: String = viewModel.id
    /**
     * Stays null until addMarker or a queued ADD_MARKER creates it on the map.
     */
    var marker: Marker? = null
        private set
    var groundOverlay: GroundOverlay? = null
    /**
     * These lateinit sizes are filled by updateSizes, which init calls before any rectangle method
     * can read them. They are local pixel boxes with origin (0,0).
     */
    private lateinit var markerSize: RectF
    private lateinit var iconSize: RectF
    private lateinit var labelSize: RectF

    /**
     * Tracks until the marker is added to the map. Contains options of the marker
     * added to the map
     */
    private var pendingMarkerOptions: MarkerOptions? = null
    /**
     * Built by createGroundOverlayOptions and consumed by addMarker, which sets it back to null.
     */
    private var pendingGroundOverlayOptions: GroundOverlayOptions? = null
    /**
     * Bitmap pre-rendered by showLabel. updateIcon(true) uses it at most once and then clears it.
     */
    private var labelBitmap: Bitmap? = null
    /**
     * polygonOptions holds the descriptions built by createPolygonOptions. polygons holds the live
     * map objects made from them, and they are the ones that visibility and style updates change.
     */
    private val polygonOptions: ArrayList<PolygonOptions> = ArrayList()
    private val polygons: ArrayList<Polygon> = ArrayList()
    /**
     * Floor the polygons were last built for. It starts at Int.MAX_VALUE, so the first polygon
     * update rebuilds unless the anchor floor is itself Int.MAX_VALUE.
     */
    private var floorIndex: Int = Int.MAX_VALUE

    /**
     * Starts INVISIBLE. init and setMarkerState raise it only when the model has an icon or a
     * label.
     */
    private var markerState = MarkerState.INVISIBLE

    /**
     * Marker anchor, set when the bitmap is rendered in getRenderedBitmap()
     */
    private var anchor: Pair<Float, Float> = Pair(0.5f, 0.5f)

    /**
     * Holds at most one action per key. Assigning a key again replaces the earlier action, so only
     * the last request of each kind runs.
     */
    private val pendingUpdates = EnumMap<Updates, UpdateViewModelAction>(Updates::class.java)

    /**
     * One animator is reused for every move, so a new move always cancels or overwrites the
     * previous one.
     */
    private val moveAnimator = ValueAnimator()

    private fun changeGroundOverlayVisibility(visible: Boolean) {
        groundOverlay?.isVisible = visible
    }

    private fun changePolygonVisibility(visible: Boolean) {
        polygons.forEach { it.isVisible = visible }
    }

    /**
     * toSet is the previous anchor that updateViewModel captured, and viewModel is the new model.
     * If a move is still running, it is stopped and the marker's current position becomes the
     * start, so the marker does not snap back to the old anchor.
     */
    private fun setPosition(viewModel: MPViewModel, toSet: MPPoint) {
        val to = viewModel.anchor

        val current = if (moveAnimator.isRunning) {
            // The update listeners are removed first, so cancel and end cannot push the marker to
            // the old animation's target.
            moveAnimator.removeAllUpdateListeners()
            moveAnimator.cancel()
            moveAnimator.end()
            marker?.position?.let { currentPos: LatLng ->
                MPPoint(currentPos.latitude, currentPos.longitude)
            }
        } else {
            null
        }

        // On a floor change the marker jumps straight to the new point and its zIndex becomes the
        // bare floor index, with no animation.
        if (to.floorIndex != toSet.floorIndex) {
            marker?.let {
                it.position = LatLngConverter.toLatLng(to.latLng)
                it.zIndex = to.floorIndex.toFloat()
            }
        } else if (current != null) {
            animatePosition(LatLngConverter.toLatLng(to.latLng), LatLngConverter.toLatLng(current.latLng))
        } else {
            animatePosition(LatLngConverter.toLatLng(to.latLng), LatLngConverter.toLatLng(toSet.latLng))
        }
    }

    /**
     * These three methods restyle every live polygon from the model that doUpdate passes in, which
     * is the new one.
     */
    private fun updateFillColor(viewModel: MPViewModel) {
        polygons.forEach {
            val fillColor =
                Utils.getColorInt(viewModel.propertyData.fillColor, viewModel.propertyData.fillOpacity.toFloat())
            it.fillColor = fillColor
        }
    }

    private fun updateStrokeColor(viewModel: MPViewModel) {
        polygons.forEach {
            val strokeColor =
                Utils.getColorInt(viewModel.propertyData.strokeColor, viewModel.propertyData.strokeOpacity.toFloat())
            it.strokeColor = strokeColor
        }
    }

    private fun updateStrokeWidth(viewModel: MPViewModel) {
        polygons.forEach {
            it.strokeWidth = viewModel.propertyData.strokeWidth.toFloat()
        }
    }

    /**
     * The image is placed at the anchor with its size in metres and the model's bearing. Its
     * zIndex is one below the midpoint of the 2D-model range, plus the floor. For a range of 1000
     * to 2000 on floor 2, that gives 1499 + 2.
     */
    private fun createGroundOverlayOptions() {
        val groundOverlayOptions = GroundOverlayOptions()
            .bearing(viewModel.propertyData.model2DBearing.toFloat())
            .position(
                LatLng(viewModel.anchor.lat, viewModel.anchor.lng),
                viewModel.propertyData.model2DWidthMeters.toFloat(),
                viewModel.propertyData.model2DHeightMeters.toFloat()
            )
            .zIndex(
                MPConstants.ZINDEX_RANGE_FOR_2D_MODELS.let { ((it.lower + it.upper) / 2 - 1).toFloat() } +
                    viewModel.anchor.floorIndex
            )
            .image(BitmapDescriptorFactory.fromBitmap(viewModel.model2DImage))
            .clickable(true)

        pendingGroundOverlayOptions = groundOverlayOptions
    }

    /**
     * The marker is created hidden and is shown later by an ICON_VISIBILITY update. The icon
     * argument is evaluated before the anchor argument, so getRenderedBitmap has already set
     * anchor by the time it is read. The info window is anchored at the top edge above the icon
     * centre.
     */
    private fun createMarkerOptions() {
        val markerOptions = MarkerOptions()
            .visible(
                false
            )
            .icon(
                getRenderedBitmap()?.let { bmp ->
                    BitmapDescriptorFactory.fromBitmap(bmp)
                }
            )
            .position(LatLngConverter.toLatLng(viewModel.anchor.latLng))
            .zIndex(
                34000f + viewModel.anchor.floorIndex
            )
            .title(
                viewModel.propertyData.label
            )
            .anchor(anchor.first, anchor.second)
            .infoWindowAnchor(anchor.first, 0f)

        pendingMarkerOptions = markerOptions
    }

    /**
     * Rebuilds polygonOptions from this.viewModel. In each gmsPath the first ring is the outline
     * and later rings are holes. Every polygon starts hidden and not clickable, and waits for an
     * AREA_VISIBILITY update.
     */
    private fun createPolygonOptions() {
        polygonOptions.clear()
        val geometry: MPMultiPolygonGeometry? = viewModel.geometry as? MPMultiPolygonGeometry

        if (viewModel.geometry as? MPPolygonGeometry != null) {
            val polygonGeometry = viewModel.geometry as MPPolygonGeometry
            // A polygon with no rings produces no options at all.
            if (polygonGeometry.gmsPath.isEmpty()) {
                return
            }

            // The zIndex depends on the area. With a lower bound of 100 and an upper bound of
            // 1000, an area of 250 gives 750 % 100 + 100 = 150.
            val zIndex = MPConstants.ZINDEX_RANGE_FOR_POLYGON_OVERLAYS.run {
                round((upper - viewModel.geometry.area) % lower + lower)
            }

            val options = PolygonOptions()
                .visible(false)
                .addAll(LatLngConverter.convertListToGM(polygonGeometry.gmsPath[0]))
                .fillColor(
                    Utils.getColorInt(
                        viewModel.propertyData.fillColor,
                        viewModel.propertyData.fillOpacity.toFloat()
                    )
                )
                .strokeColor(
                    Utils.getColorInt(
                        viewModel.propertyData.strokeColor,
                        viewModel.propertyData.strokeOpacity.toFloat()
                    )
                )
                .strokeWidth(viewModel.propertyData.strokeWidth.toFloat())
                .zIndex(zIndex)
                .clickable(false)

            for (i in 1 until polygonGeometry.gmsPath.size) {
                options.addHole(LatLngConverter.convertListToGM(polygonGeometry.gmsPath[i]))
            }

            polygonOptions.add(options)
        }

        // A multipolygon gives one option set per part. All parts share one zIndex, because it
        // uses the area of the whole geometry.
        geometry?.let {
            for (polygonGeometry in geometry.toMPPolygonGeometries()) {
                // An empty part ends the whole method, so only the parts before it keep their
                // options.
                if (polygonGeometry.gmsPath.isEmpty()) {
                    return
                }

                val zIndex = MPConstants.ZINDEX_RANGE_FOR_POLYGON_OVERLAYS.run {
                    round((upper - viewModel.geometry.area) % lower + lower)
                }

                val options = PolygonOptions()
                    .visible(false)
                    .addAll(LatLngConverter.convertListToGM(polygonGeometry.gmsPath[0]))
                    .fillColor(
                        Utils.getColorInt(
                            viewModel.propertyData.fillColor,
                            viewModel.propertyData.fillOpacity.toFloat()
                        )
                    )
                    .strokeColor(
                        Utils.getColorInt(
                            viewModel.propertyData.strokeColor,
                            viewModel.propertyData.strokeOpacity.toFloat()
                        )
                    )
                    .strokeWidth(viewModel.propertyData.strokeWidth.toFloat())
                    .zIndex(zIndex)
                    .clickable(false)

                for (i in 1 until polygonGeometry.gmsPath.size) {
                    options.addHole(LatLngConverter.convertListToGM(polygonGeometry.gmsPath[i]))
                }

                polygonOptions.add(options)
            }
        }
    }

    /**
     * Turns the pending marker and overlay options into map objects and tags them with id. It sets
     * marker and groundOverlay from whatever is pending, so a call with nothing pending assigns
     * null to them.
     */
    fun addMarker(map: GoogleMap) {
        marker = pendingMarkerOptions?.let {
            map.addMarker(it)
        }
        marker?.tag = id
        pendingMarkerOptions = null

        groundOverlay = pendingGroundOverlayOptions?.let {
            map.addGroundOverlay(it)
        }
        groundOverlay?.tag = id
        pendingGroundOverlayOptions = null
    }

    fun changeMarkerVisibility(toVisible: Boolean) {
        marker?.isVisible = toVisible
    }

    /**
     * Removes the marker and polygons from the map and drops the polygon options. A later
     * updateViewModel sees marker == null and builds new marker options.
     */
    fun destroy() {
        marker?.remove()
        marker = null

        polygons.forEach {
            it.remove()
        }
        polygons.clear()
        polygonOptions.clear()
    }

    /**
     * Runs every queued action in Updates order and then clears the queue. The actions touch
     * Google Maps objects, so this belongs on the main thread.
     */
    fun doUpdate(map: GoogleMap) {
        if (pendingUpdates.isEmpty()) {
            return
        }
        pendingUpdates.values.forEach {
            it.invoke(viewModel, map)
        }
        pendingUpdates.clear()
    }

    /**
     * Acts at once instead of going through the queue.
     */
    fun hideGroundOverlayInstantly() {
        groundOverlay?.isVisible = false
    }

    /**
     * Switching to LABEL_ONLY falls back to INVISIBLE when the label is blank. The re-render skips
     * the cache because labelBitmap may belong to the old state.
     */
    fun hideIcon() {
        setMarkerState(MarkerState.LABEL_ONLY)
        pendingUpdates[Updates.UPDATE_ICON] = {
            _, _ ->
            updateIcon(false)
        }
    }

    fun hideMarker() {
        setMarkerState(MarkerState.INVISIBLE)
        pendingUpdates[Updates.ICON_VISIBILITY] = { _, _ ->
            changeMarkerVisibility(false)
        }
    }

    /**
     * Hides the marker immediately. setMarkerState(INVISIBLE) also queues a hide, and that hide
     * repeats the same change.
     */
    fun hideMarkerInstantly() {
        setMarkerState(MarkerState.INVISIBLE)
        marker?.isVisible = false
    }

    fun hidePolygonInstantly() {
        polygons.forEach { it.isVisible = false }
    }

    /**
     * Returns the icon box centred on the marker's screen point, only in ICON_LABEL and ICON. It
     * returns null for other states or a null point. Example: a 24x24 icon at (100,200) gives
     * (88,188,112,212).
     */
    fun iconMarkerToRectF(pos: Point?): RectF? {
        if (pos == null) {
            return null
        }
        var rect: RectF? = null
        when (markerState) {
            MarkerState.ICON_LABEL, MarkerState.ICON -> {
                rect = RectF(iconSize)
                rect.offset(-iconSize.width() * 0.5f, -iconSize.height() * 0.5f)
            }
            else -> { }
        }

        rect?.offset(pos.x.toFloat(), pos.y.toFloat())
        return rect
    }

    val isVisible get() = markerState != MarkerState.INVISIBLE

    /**
     * In ICON_LABEL and LABEL_ONLY the label box starts one icon width to the right of the point
     * and is centred vertically. In LABEL it is centred on the point. Other states or a null point
     * give null.
     */
    fun labelMarkerToRect(pos: Point?): RectF? {
        if (pos == null) {
            return null
        }
        var rect: RectF? = null
        when (markerState) {
            MarkerState.ICON_LABEL, MarkerState.LABEL_ONLY -> {
                rect = RectF(labelSize)
                rect.offset(iconSize.width(), -labelSize.height() * 0.5f)
            }
            MarkerState.LABEL -> {
                rect = RectF(labelSize)
                rect.offset(-labelSize.width() * 0.5f, -labelSize.height() * 0.5f)
            }
            else -> { }
        }

        rect?.offset(pos.x.toFloat(), pos.y.toFloat())
        return rect
    }

    /**
     * Returns the marker's whole screen footprint as an rtree rectangle. For ICON_LABEL the box
     * moves left by the icon centre fraction. Example: a 100x30 marker with a 24 px icon has
     * anchor 0.12 and is offset by (-12,-15), so at (200,300) it spans (188,285)-(288,315).
     * INVISIBLE gives a zero-size box at the point.
     */
    fun markerToRectangle(pos: Point): Rectangle {
        val rect: RectF = when (markerState) {
            MarkerState.ICON_LABEL -> {
                RectF(markerSize).also {
                    val anchor = Utils.calculateMarkerAnchor(
                        markerSize.width().toInt(),
                        iconSize.width().toInt(), 0.5f
                    )
                    it.offset(markerSize.width() * -anchor, -markerSize.height() * 0.5f)
                }
            }
            MarkerState.ICON -> {
                RectF(iconSize).also {
                    it.offset(-iconSize.width() * 0.5f, -iconSize.height() * 0.5f)
                }
            }
            MarkerState.LABEL -> {
                RectF(labelSize).also {
                    it.offset(-labelSize.width() * 0.5f, -labelSize.height() * 0.5f)
                }
            }
            MarkerState.INVISIBLE -> {
                RectF()
            }
            MarkerState.LABEL_ONLY -> {
                RectF(labelSize).also {
                    it.offset(iconSize.width(), -labelSize.height() * 0.5f)
                }
            }
        }

        rect.offset(pos.x.toFloat(), pos.y.toFloat())
        // sort() swaps edges so that left <= right and top <= bottom, which Geometries.rectangle
        // expects.
        rect.sort()

        return try {
            Geometries.rectangle(rect.left, rect.top, rect.right, rect.bottom)
        } catch (e: IllegalArgumentException) {
            throw IllegalArgumentException(
                "Failed to turn marker into rectangle with the following data:\n" +
                    "locId: ${this.id}, " +
                    "markerState: $markerState, " +
                    "pos: {x:${pos.x},y:${pos.y}}, \n" +
                    "rect: l/x1: ${markerSize.left}, " +
                    "r/x2: ${markerSize.right}, " +
                    "b/y1: ${markerSize.bottom}, " +
                    "t/y2: ${markerSize.top} \n" +
                    "final rect: l/x1: ${rect.left}, " +
                    "r/x2: ${rect.right}, " +
                    "b/y1: ${rect.bottom}, " +
                    "t/y2: ${rect.top}",
                e.cause
            )
        }
    }

    /**
     * Only models with a 2D image id queue this. The closure reads viewModel when doUpdate runs
     * it, not when it is queued.
     */
    fun resetGroundOverlay() {
        if (viewModel.propertyData.model2DImageId != null)
            pendingUpdates[Updates.OVERLAY_VISIBILITY] = { _, _ ->
                groundOverlay?.isVisible = viewModel.propertyData.isModel2DVisibility
            }
    }

    /**
     * Picks the richest state the data allows and queues the matching marker visibility. The label
     * checks require non-blank text.
     */
    fun resetMarker() {
        when {
            viewModel.propertyData.iconOpacity > 0 && !viewModel.propertyData.label.isNullOrBlank() -> {
                setMarkerState(MarkerState.ICON_LABEL)
                pendingUpdates[Updates.ICON_VISIBILITY] = { _, _ ->
                    changeMarkerVisibility(true)
                }
            }
            !viewModel.propertyData.label.isNullOrBlank() -> {
                setMarkerState(MarkerState.LABEL)
                pendingUpdates[Updates.ICON_VISIBILITY] = { _, _ ->
                    changeMarkerVisibility(true)
                }
            }
            viewModel.propertyData.iconOpacity > 0 -> {
                setMarkerState(MarkerState.ICON)
                pendingUpdates[Updates.ICON_VISIBILITY] = { _, _ ->
                    changeMarkerVisibility(true)
                }
            }
            else -> {
                setMarkerState(MarkerState.INVISIBLE)
                pendingUpdates[Updates.ICON_VISIBILITY] = { _, _ ->
                    changeMarkerVisibility(false)
                }
            }
        }
    }

    fun resetPolygon() {
        if (viewModel.propertyData.hasPolygon()) {
            pendingUpdates[Updates.AREA_VISIBILITY] = { _, _
                -> changePolygonVisibility(viewModel.propertyData.isPolygonVisible)
            }
        }
    }

    /**
     * Adds the label to, or removes it from, the current state. INVISIBLE and ICON gain a label
     * only if the text is non-blank. Removing it turns LABEL and LABEL_ONLY into INVISIBLE and
     * ICON_LABEL into ICON. The bitmap is rendered right away and cached, so updateIcon(true) can
     * reuse it.
     */
    fun showLabel(show: Boolean) {
        if (show) {
            if (markerState == MarkerState.INVISIBLE &&
                !viewModel.propertyData.label.isNullOrBlank()
            ) {
                setMarkerState(
                    MarkerState.LABEL
                )
            } else if (markerState == MarkerState.ICON &&
                !viewModel.propertyData.label.isNullOrBlank()
            ) {
                setMarkerState(
                    MarkerState.ICON_LABEL
                )
            }
        } else {
            when (markerState) {
                MarkerState.LABEL, MarkerState.LABEL_ONLY -> setMarkerState(
                    MarkerState.INVISIBLE
                )
                MarkerState.ICON_LABEL -> setMarkerState(
                    MarkerState.ICON
                )
                else -> { /* Don't update anything */ }
            }
        }

        labelBitmap = getRenderedBitmap()
        updateSizes(viewModel)
        pendingUpdates[Updates.UPDATE_ICON] = { _, _ -> updateIcon(true) }
    }

    /**
     * Renders on a background dispatcher and applies the result on the main thread. anchor is read
     * after getRenderedBitmap has set it. If nothing renders, for example in the INVISIBLE state,
     * the marker is hidden.
     */
    fun updateIcon(useRenderCache: Boolean) {
        CoroutineScope(Dispatchers.Default).launch {
            val rendered: Bitmap? = if (useRenderCache && labelBitmap != null) {
                labelBitmap
            } else {
                getRenderedBitmap()
            }
            labelBitmap = null

            if (rendered != null) {
                withContext(Dispatchers.Main) {
                    marker?.setIcon(BitmapDescriptorFactory.fromBitmap(rendered))
                    marker?.setAnchor(anchor.first, anchor.second)
                    marker?.setInfoWindowAnchor(anchor.first, 0f)
                }
            } else {
                withContext(Dispatchers.Main) {
                    marker?.isVisible = false
                }
            }
        }
    }

    /**
     * Based on the new viewmodel, update all the necessary irregularities internal to the ViewState Object
     */
    fun updateViewModel(viewModel: MPViewModel) {
        // Marker options are built only once per marker, while none exists. createMarkerOptions
        // reads this.viewModel, which at this point still holds the previous model.
        if (viewModel.propertyData.hasMarker()) {
            if (this.marker == null) {
                createMarkerOptions()
                pendingUpdates[Updates.ADD_MARKER] = { _, map ->
                    marker = pendingMarkerOptions?.let { map.addMarker(it) }
                    marker?.tag = id
                }
            }
        }

        // Polygons are rebuilt when the floor or the geometry changes. The old ones are removed in
        // a main-thread coroutine. The new options are built later in doUpdate, when
        // this.viewModel already holds the new model, and each polygon is added in its own
        // coroutine. polygons can therefore still be empty when doUpdate returns.
        if (viewModel.propertyData.hasPolygon()) {
            if (viewModel.anchor.floorIndex != floorIndex ||
                !viewModel.geometry.equals(this.viewModel.geometry)
            ) {
                CoroutineScope(Dispatchers.Main).launch {
                    polygons.forEach {
                        it.remove()
                    }
                    polygons.clear()
                }

                polygonOptions.clear()
                pendingUpdates[Updates.ADD_POLYGON] = { _, map ->
                    createPolygonOptions()
                    for (options in polygonOptions) {
                        CoroutineScope(Dispatchers.Main).launch {
                            polygons.add(map.addPolygon(options))
                        }
                    }
                }
                // Records the floor of the incoming model, so the next update compares against
                // the floor the polygons were rebuilt for.
                floorIndex = viewModel.anchor.floorIndex
            }
        }

        when {
            // A new non-null image that differs from the old one replaces the overlay. The old
            // overlay is removed on the main thread, and the new options are built from the model
            // current when doUpdate runs.
            viewModel.model2DImage != null && viewModel.model2DImage != this.viewModel.model2DImage -> { // CASE where OVERLAY IS ADDED
                CoroutineScope(Dispatchers.Main).launch {
                    groundOverlay?.let {
                        it.remove()
                    }
                }
                pendingUpdates[Updates.ADD_GROUNDOVERLAY] = { _, map ->
                    createGroundOverlayOptions()
                    pendingGroundOverlayOptions?.let {
                        CoroutineScope(Dispatchers.Main).launch {
                            groundOverlay = map.addGroundOverlay(it)
                            groundOverlay?.tag = id
                        }
                    }
                }
            }
            else -> {}
        }

        when {
            (viewModel.propertyData.isModel2DVisibility != this.viewModel.propertyData.isModel2DVisibility) -> { // CASE when VISIBILITY is changed
                // Queues showing or hiding the overlay, matching the new flag.
                when (viewModel.propertyData.isModel2DVisibility) {
                    true -> pendingUpdates[Updates.OVERLAY_VISIBILITY] = { _, _ ->
                        changeGroundOverlayVisibility(true)
                    }
                    false -> pendingUpdates[Updates.OVERLAY_VISIBILITY] = { _, _ ->
                        changeGroundOverlayVisibility(false)
                    }
                }
            }
            else -> {}
        }

        // An icon, opacity or label change recomputes sizes from the incoming model right away.
        // The bitmap is redrawn later without the cache.
        if (!viewModel.iconId.equals(this.viewModel.iconId) ||
            viewModel.propertyData.iconOpacity != this.viewModel.propertyData.iconOpacity ||
            viewModel.propertyData.label != this.viewModel.propertyData.label
        ) {
            updateSizes(viewModel)
            pendingUpdates[Updates.UPDATE_ICON] = { _, _ ->
                updateIcon(false)
            }
        }

        // A selected model queues a show on every update, even when its visibility flag did not
        // change.
        if (viewModel.propertyData.isVisible != this.viewModel.propertyData.isVisible ||
            viewModel.isSelected
        ) {
            if (viewModel.propertyData.isVisible || viewModel.isSelected) {
                pendingUpdates[Updates.ICON_VISIBILITY] = { _, _
                    -> changeMarkerVisibility(true)
                }
            } else {
                pendingUpdates[Updates.ICON_VISIBILITY] = { _, _ ->
                    changeMarkerVisibility(false)
                }
            }
        }

        // The old anchor is captured now, before the field is replaced, so setPosition can animate
        // from it to the anchor of the model passed by doUpdate.
        if (!viewModel.anchor.equals(this.viewModel.anchor)) {
            val toAnimate = this.viewModel.anchor
            pendingUpdates[Updates.MARKER_ANCHOR] = { vm, _ ->
                setPosition(vm, toAnimate)
            }
        }

        if (viewModel.propertyData.isPolygonVisible != this.viewModel.propertyData.isPolygonVisible) {
            when (viewModel.propertyData.isPolygonVisible) {
                true -> pendingUpdates[Updates.AREA_VISIBILITY] = { _, _ ->
                    changePolygonVisibility(true)
                }
                false -> pendingUpdates[Updates.AREA_VISIBILITY] = { _, _ ->
                    changePolygonVisibility(false)
                }
            }
        }

        // Style is only diffed while the polygon is visible. Colour and opacity share a key, so
        // changing either or both queues a single restyle.
        if (viewModel.propertyData.isPolygonVisible) {
            if (!viewModel.propertyData.fillColor.equals(this.viewModel.propertyData.fillColor)) {
                pendingUpdates[Updates.AREA_FILL_COLOR] = { vm, _ ->
                    updateFillColor(vm)
                }
            }
            if (viewModel.propertyData.fillOpacity != this.viewModel.propertyData.fillOpacity) {
                pendingUpdates[Updates.AREA_FILL_COLOR] = { vm, _ ->
                    updateFillColor(vm)
                }
            }
            if (!viewModel.propertyData.strokeColor.equals(this.viewModel.propertyData.strokeColor)) {
                pendingUpdates[Updates.AREA_STROKE_COLOR] = { vm, _ ->
                    updateStrokeColor(vm)
                }
            }
            if (viewModel.propertyData.strokeOpacity != this.viewModel.propertyData.strokeOpacity) {
                pendingUpdates[Updates.AREA_STROKE_COLOR] = { vm, _ ->
                    updateStrokeColor(vm)
                }
            }
            if (viewModel.propertyData.strokeWidth !=
                this.viewModel.propertyData.strokeWidth
            ) {
                pendingUpdates[Updates.AREA_STROKE_WIDTH] = { vm, _ ->
                    updateStrokeWidth(vm)
                }
            }
        }

        // After the new model is stored, ICON_LABEL is requested. setMarkerState drops it to what
        // the data allows. For example, opacity 0 with label "A" ends as LABEL, and opacity 0 with
        // a blank label ends as INVISIBLE and queues a hide.
        this.viewModel = viewModel
        setMarkerState(MarkerState.ICON_LABEL)
    }

    /**
     * The initial state here checks only that the label is non-null. setMarkerState still turns a
     * blank label into INVISIBLE. Option objects are built only for the parts the model has, and
     * sizes are computed last, so the lateinit fields are set before use.
     */
    init {
        if (viewModel.propertyData.iconOpacity > 0 &&
            viewModel.propertyData.label != null
        ) {
            setMarkerState(MarkerState.ICON_LABEL)
        } else if (viewModel.propertyData.iconOpacity > 0) {
            setMarkerState(MarkerState.ICON)
        } else if (viewModel.propertyData.label != null) {
            setMarkerState(MarkerState.LABEL)
        }

        if (viewModel.propertyData.hasMarker())
            createMarkerOptions()
        if (viewModel.propertyData.hasPolygon())
            createPolygonOptions()
        if (viewModel.model2DImage != null)
            createGroundOverlayOptions()

        updateSizes(viewModel)
    }

    /**
     * The icon box uses the image size unless the icon opacity is 0. The label box is measured by
     * actually drawing the label without an icon, and formattedLabel is preferred. markerSize adds
     * the widths and takes the taller height. Example: a 24x24 icon and a 60x18 label give 84x24.
     */
    private fun updateSizes(viewModel: MPViewModel) {
        iconSize = if (viewModel.image != null &&
            viewModel.propertyData.iconOpacity != 0.0
        ) {
            RectF(0f, 0f, viewModel.image?.width!!.toFloat(), viewModel.image?.height!!.toFloat())
        } else {
            RectF()
        }
        val label = viewModel.propertyData.formattedLabel ?: viewModel.propertyData.label
        labelSize = if (label.isNullOrBlank()) {
            RectF()
        } else {
            val bitmap = Utils.drawLabel(
                label,
                null,
                viewModel.isShowLabelHalo,
                viewModel.labelTextSize,
                viewModel.labelColor,
                viewModel.labelTypeface
            )
            RectF(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat())
        }

        markerSize = RectF(
            0f,
            0f,
            Utils.plusCoerceValue(iconSize.right, labelSize.right),
            Utils.maxOrZero(iconSize.bottom, labelSize.bottom)
        )
    }
    /**
     * Renders the bitmap according to the edges cases of ICON/LABEL
     */
    private fun getRenderedBitmap(): Bitmap? {
        // Also sets anchor to match the returned bitmap. A model without an image returns null in
        // every state, including the label states.
        val icon = viewModel.image ?: return null

        return when (markerState) {
            MarkerState.ICON -> {
                anchor = Pair(0.5f, 0.5f)
                icon
            }
            MarkerState.ICON_LABEL -> {
                // With no text at all, the state drops to ICON and the method renders again.
                val text = viewModel.propertyData.formattedLabel ?: viewModel.propertyData.label ?: run {
                    // Edge case when labels are shown on the map without any label text info from the server.
                    // Switch to only icon, there is no label text.
                    markerState = MarkerState.ICON
                    return getRenderedBitmap()
                }
                val bitmap = Utils.drawLabel(
                    text,
                    icon,
                    viewModel.isShowLabelHalo,
                    viewModel.labelTextSize,
                    viewModel.labelColor,
                    viewModel.labelTypeface
                )
                // The x anchor is the icon centre as a fraction of the bitmap width. For example
                // 0.12 for a 24 px icon in a 100 px bitmap, so the icon rather than the whole
                // bitmap sits on the map point.
                anchor = Pair(
                    Utils.calculateMarkerAnchor(bitmap.width, icon.width, 0.5f),
                    0.5f
                )
                bitmap
            }
            MarkerState.LABEL,
            MarkerState.LABEL_ONLY -> {
                val text = viewModel.propertyData.formattedLabel ?: viewModel.propertyData.label ?: run {
                    // Edge case when labels are shown on the map without any label text info from the server.
                    // Switch to INVISIBLE. There is no label text, also there is no icon in this case.
                    markerState = MarkerState.INVISIBLE
                    return getRenderedBitmap()
                }
                val bitmap = Utils.drawLabel(
                    text,
                    null,
                    viewModel.isShowLabelHalo,
                    viewModel.labelTextSize,
                    viewModel.labelColor,
                    viewModel.labelTypeface
                )
                // A negative x anchor moves the bitmap to the right of the point. For example,
                // -0.12 on a 100 px bitmap starts the label 12 px right of the point, where it
                // would start beside a 24 px icon.
                anchor = Pair(
                    if (markerState == MarkerState.LABEL_ONLY) {
                        // Special case for only label with anchor position = center of label_one_icon (0, 0)
                        // So we want the label to be right next to that point
                        -Utils.calculateMarkerAnchor(bitmap.width, icon.width, 0.5f)
                    } else {
                        0.5f
                    },
                    0.5f
                )
                bitmap
            }
            MarkerState.INVISIBLE -> {
                null
            }
        }
    }

    /**
     * Runs a one-second animation with a fraction from 0 to 1. The old listener is replaced first,
     * so only the latest move drives the marker.
     */
    private fun animatePosition(to: LatLng, from: LatLng) {
        moveAnimator.removeAllUpdateListeners()
        moveAnimator.addUpdateListener { animation ->
            interpolatePosition(
                startPosition = from,
                endPosition = to,
                animator = animation
            )
        }
        moveAnimator.setFloatValues(0f, 1f)
        moveAnimator.duration = 1000
        moveAnimator.start()
    }

    /**
     * Each frame moves the marker to the spherical interpolation between the two points at the
     * animator's current fraction.
     */
    private fun interpolatePosition(
        startPosition: LatLng,
        endPosition: LatLng,
        animator: ValueAnimator
    ) {
        val animated = animator.animatedFraction.toDouble()
        val position = MPFastSphericalUtils.interpolate(
            LatLngConverter.toMPLatLng(startPosition),
            LatLngConverter.toMPLatLng(endPosition),
            animated
        )
        marker?.setPosition(
            LatLngConverter.toLatLng(position)
        )
    }

    /**
     * Stores the requested state only if the model supports it, and otherwise falls back.
     * ICON_LABEL falls back to ICON or LABEL, and those fall back to INVISIBLE. Only INVISIBLE
     * queues a change, a hide. The other states queue nothing, so callers must queue the show
     * themselves.
     */
    private fun setMarkerState(markerState: MarkerState) {
        when (markerState) {
            MarkerState.ICON_LABEL -> {
                if (viewModel.propertyData.iconOpacity > 0 &&
                    !viewModel.propertyData.label.isNullOrBlank()
                ) {
                    this.markerState = MarkerState.ICON_LABEL
                } else {
                    setMarkerState(
                        if (viewModel.propertyData.iconOpacity > 0) {
                            MarkerState.ICON
                        } else {
                            MarkerState.LABEL
                        }
                    )
                }
            }
            MarkerState.ICON -> {
                if (viewModel.propertyData.iconOpacity > 0) {
                    this.markerState = MarkerState.ICON
                } else {
                    setMarkerState(MarkerState.INVISIBLE)
                }
            }
            MarkerState.LABEL -> {
                if (!viewModel.propertyData.label.isNullOrBlank()) {
                    this.markerState = MarkerState.LABEL
                } else {
                    setMarkerState(MarkerState.INVISIBLE)
                }
            }
            MarkerState.INVISIBLE -> {
                this.markerState = MarkerState.INVISIBLE
                pendingUpdates[Updates.ICON_VISIBILITY] = { _, _ ->
                    changeMarkerVisibility(false)
                }
            }
            MarkerState.LABEL_ONLY -> {
                if (!viewModel.propertyData.label.isNullOrBlank()) {
                    this.markerState = MarkerState.LABEL_ONLY
                } else {
                    setMarkerState(MarkerState.INVISIBLE)
                }
            }
        }
    }
}
