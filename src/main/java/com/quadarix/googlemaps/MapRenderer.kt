/*
 * Keeps Google Map markers, their collision-based hiding and a selection polygon in step with each
 * new list of location view models. renderLocations starts several coroutines on the Main and
 * Default dispatchers. They hide the previous markers, refresh view states, resolve overlaps
 * through an R-tree of screen rectangles, and create markers for new ids. It waits on two lock
 * conditions for their completion flags before and after doRender. View states are kept per
 * location id in viewStates, which the lock guards when entries are added, removed or cleared. The
 * flags are reset after each call.
 */
package com.quadarix.googlemaps

import android.graphics.Point
import android.graphics.RectF

import com.quadarix.core.MPClusterViewModel
import com.quadarix.core.MPCollisionHandling
import com.quadarix.core.MPLocationViewModel
import com.quadarix.core.MPMapRendererConfig
import com.quadarix.core.MPPolygonGeometry
import com.quadarix.core.MPViewModel
import com.quadarix.googlemaps.converters.LatLngConverter

import java.util.ArrayList
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.locks.ReentrantLock

import com.github.davidmoten.rtree.Entries
import com.github.davidmoten.rtree.Entry
import com.github.davidmoten.rtree.RTree
import com.github.davidmoten.rtree.geometry.Rectangle

import kotlin.concurrent.withLock

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.Projection
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.Polygon
import com.google.android.gms.maps.model.PolygonOptions

/**
 * The provider is read only in init, to store the screen density shared by every instance.
 */
internal class MapRenderer(private val mMap: GoogleMap, provider: MapProvider) {
    /**
     * Private and only ever set to true in this class, so once clear() runs every later
     * renderLocations call returns early.
     */
    private var cleared: Boolean = false
    /**
     * Rebuilt on each sortMarkerIcons pass and holds only the markers visible at that moment,
     * keyed by their screen rectangle.
     */
    private var rTree = RTree.create<MPViewModel, Rectangle>()
    /**
     * Models of the previous render; renderLocations hides them before showing the new list and
     * replaces them once the call ends.
     */
    private var locationViewModels = mutableListOf<MPViewModel>()
    private lateinit var projection: Projection
    private lateinit var currentLocationViewModels: MutableList<MPViewModel>
    internal var selectionOverlay: Polygon? = null
    private var selectedViewModel: MPViewModel? = null
    /**
     * One view state per location id; it outlives a render except for cluster entries, which
     * hideMarkers drops.
     */
    internal val viewStates = hashMapOf<String, ViewState>()
    /**
     * Screen positions cached by id during collision sorting; entries are overwritten, never
     * removed.
     */
    private val screenPoints = hashMapOf<String, Point>()
    /**
     * Guards the four completion flags and both conditions below, and every structural change to
     * viewStates.
     */
    internal val lock = ReentrantLock()
    /**
     * Signalled once updatesComputed and markersAdded are set; the render waits on it before
     * doRender.
     */
    private val updatesReady = lock.newCondition()
    /**
     * Signalled once rendered and markersHidden are set; the render waits on it after doRender.
     */
    internal val hidesReady = lock.newCondition()
    private val updatesComputed = AtomicBoolean(false)
    /**
     * Set when collision sorting finishes, or at once when overlap is allowed, not when markers
     * are created.
     */
    private val markersAdded = AtomicBoolean(false)
    /**
     * Set by addMarkers after new view states are published.
     */
    internal val rendered = AtomicBoolean(false)
    private val markersHidden = AtomicBoolean(false)
    private var rendererConfig: MPMapRendererConfig? = null

    /**
     * The flag is set before taking the lock, so a render that checks it after this point stops
     * even while view states are still being destroyed.
     */
    internal fun clear() {
        cleared = true
        lock.withLock {
            viewStates.forEach {
                it.value.destroy()
            }
        }
    }

    /**
     * Stored in the companion, so the most recently constructed renderer decides the density used
     * by getInPixels.
     */
    init {
        screenDensity = provider.screenDensity
    }

    internal fun getMarker(locationId: String): Marker? {
        return viewStates[locationId]?.marker
    }

    /**
     * Renders the given location view models.
     * Several methods are run in independent coroutines launched in different dispatchers.
     * This method runs in a Default dispatcher coroutine.
     * @param locationViewModels The model to render.
     */
    internal suspend fun renderLocations(locationViewModels: MutableList<MPViewModel>, c: MPMapRendererConfig) = withContext(Dispatchers.Default) {
        rendererConfig = c
        // The config is stored even for a cleared renderer, so selectLocation still sees the
        // latest one.
        if (cleared) return@withContext

        // Throws a ClassCastException if the config carries any projection type other than
        // MPProjection.
        projection = (c.projection as MPProjection).projection

        currentLocationViewModels = ArrayList(locationViewModels)

        // Plain list concatenation keeps duplicates: previous [A, B] and new [B, C] give [A, B, B,
        // C], so ids in both lists are hidden too and shown again later by resetMarkerVisibility
        // and doRender.
        val allVmToHide = this@MapRenderer.locationViewModels + locationViewModels.toSet()
        // hide the markers for the prev viewModel
        CoroutineScope(Dispatchers.Main).launch {
            hideMarkers(allVmToHide)
        }

        val selected = locationViewModels.firstOrNull {
            it.isSelected
        }

        // Suspends while switching to Main, which is why the cleared flag is checked again right
        // after.
        updateSelection(selected, c)

        if (cleared) return@withContext

        // Undoes the collision hiding of the last pass so every marker and label starts visible
        // before this pass decides again.
        resetMarkerVisibility(locationViewModels)

        // update the view states accordingly
        CoroutineScope(Dispatchers.Default).launch {
            computeUpdates(locationViewModels)
        }
        // sort and hide certain icons/labels based on their priority
        // or mark the collision handling as done when overlapping is allowed
        if (!c.collisionHandling.ofType(MPCollisionHandling.ALLOW_OVERLAP)) {
            CoroutineScope(Dispatchers.Default).launch {
                sortMarkerIcons(locationViewModels, c.collisionHandling)
            }
        } else {
            markersAdded.set(true)
        }
        // add new markers to the map
        CoroutineScope(Dispatchers.Main).launch {
            addMarkers(locationViewModels)
        }

        // Blocks the Default thread until both the view-model refresh and the collision pass have
        // finished; an interrupt ends the render without drawing.
        lock.withLock {
            while (!updatesComputed.get() || !markersAdded.get()) {
                try {
                    updatesReady.await()
                } catch (ex: InterruptedException) {
                    return@withContext
                }
            }
        }

        // this is a check to see if the renderer has been cleared before the render
        if (cleared) return@withContext

        // doRender runs on Main; it applies doUpdate only to view states already in the map at
        // this point.
        withContext(Dispatchers.Main) {
            doRender(locationViewModels)
        }

        // wait until the new markers are published and the old ones are hidden
        lock.withLock {
            // Waits for addMarkers to publish new view states and for hideMarkers to finish, so
            // the next call cannot start while these are pending.
            while (!rendered.get() || !markersHidden.get()) {
                try {
                    hidesReady.await()
                } catch (ex: InterruptedException) {
                    return@withContext
                }
            }
        }
    }.also {
        // Runs after every exit of the block above, early returns included, so each call starts
        // with all four flags false.
        updatesComputed.set(false)
        markersAdded.set(false)
        rendered.set(false)
        markersHidden.set(false)
        // A cleared renderer drops its models and view states so nothing is kept; otherwise this
        // list becomes the one hidden at the start of the next call.
        if (cleared) {
            this.locationViewModels.clear()
            lock.withLock { viewStates.clear() }
        } else {
            this.locationViewModels = locationViewModels
        }
        if (::currentLocationViewModels.isInitialized) currentLocationViewModels.clear()
    }

    /**
     * Compares with equals against the last selection: null removes any overlay, a new model
     * redraws it, the same model leaves it unchanged.
     */
    private suspend fun updateSelection(
        selected: MPViewModel?,
        c: MPMapRendererConfig
    ) {
        if (selected == null) {
            if (selectionOverlay != null) {
                withContext(Dispatchers.Main) {
                    selectionOverlay?.remove()
                }
                selectionOverlay = null
                selectedViewModel = null
            }
        } else if (selected != selectedViewModel) {
            withContext(Dispatchers.Main) {
                selectionOverlay?.remove()
            }
            drawSelection(selected, c)
            selectedViewModel = selected
        }
    }

    // Updates the view state of the given location, shows its marker and selects it
    suspend fun selectLocation(
        locationId: String,
        locationViewModel: MPLocationViewModel
    ) {
        // Does nothing when the id has no view state yet; the icon is refreshed before the marker
        // is shown on Main.
        viewStates[locationId]?.let { vs ->
            vs.updateViewModel(locationViewModel)
            vs.updateIcon(false)
            withContext(Dispatchers.Main) {
                vs.changeMarkerVisibility(true)

                if (rendererConfig != null) {
                    updateSelection(vs.viewModel, rendererConfig!!)
                }
            }
        }
    }

    /**
     * Refreshes only ids that already have view states; new ids get theirs from addMarkers.
     */
    private fun computeUpdates(locationViewModels: List<MPViewModel>) {
        locationViewModels.forEach { vm ->
            viewStates[vm.id]?.updateViewModel(vm)
        }

        lock.withLock {
            updatesComputed.set(true)
            updatesReady.signalAll()
        }
    }

    /**
     * Models are processed in priority order, so the selected one and then the smallest areas act
     * first and hide what they overlap. Markers hidden by an earlier model are skipped as sources
     * and targets.
     */
    private fun sortMarkerIcons(
        locationViewModels: List<MPViewModel>,
        collisionHandling: MPCollisionHandling
    ) {
        val allEntries = arrayListOf<Entry<MPViewModel, Rectangle>>()
        // Place the visible markers into the R-tree
        locationViewModels.forEach { vm ->
            val anchor = vm.anchor ?: return@forEach
            // Projection maps the anchor's coordinates to screen pixels; models without an anchor
            // are skipped and get no new screen point.
            val screenPoint = projection.toScreenLocation(LatLngConverter.toLatLng(anchor.latLng))
            screenPoints[vm.id] = screenPoint
            val vs = viewStates[vm.id]
            // Only markers visible now enter the tree, so hidden ones are never found by later
            // queries.
            if (vs != null && vs.isVisible) {
                allEntries.add(Entries.entry(vm, vs.markerToRectangle(screenPoint)))
            }
        }
        rTree = RTree.create(allEntries)

        // Sort the locations: the selected one first, then according to area size
        val sorted = locationViewModels.sortedWith { a, b -> comparePriority(a, b) }

        sorted.forEach { vm ->
            val screenPoint = screenPoints[vm.id]
            val vs = viewStates[vm.id]
            if (screenPoint == null || vs == null) return@forEach
            when (collisionHandling) {
                MPCollisionHandling.REMOVE_LABEL_FIRST -> { // Remove labels first
                    val rectangle = vs.markerToRectangle(screenPoint)
                    val overlappingVMs = queryVisibleLocations(rectangle)

                    // The query also returns the model itself, so one result means nothing else
                    // overlaps.
                    if (overlappingVMs.size <= 1) return@forEach

                    val sourceVS = viewStates[vm.id]
                    if (sourceVS?.isVisible == false) return@forEach

                    val sourceIconRect =
                        sourceVS?.iconMarkerToRectF(screenPoint)
                    val sourceLabelRect =
                        sourceVS?.labelMarkerToRect(screenPoint)
                    overlappingVMs
                        .forEach second@{ otherVM ->
                            if (otherVM == vm) return@second
                            val targetVS = viewStates[otherVM.id] ?: return@second
                            if (!targetVS.isVisible) return@second
                            val targetScreenPoint = screenPoints[otherVM.id]
                            val targetIconRect =
                                targetVS.iconMarkerToRectF(targetScreenPoint)
                            val targetLabelRect =
                                targetVS.labelMarkerToRect(targetScreenPoint)

                            // The first matching branch wins, so each pair gets at most one
                            // action. Icon overlaps count only when the relevant icon opacity is
                            // not 0.0; a label overlap never hides a whole marker in this mode.
                            when {
                                sourceIconRect != null
                                        && targetIconRect != null
                                        && RectF.intersects(
                                            sourceIconRect,
                                            targetIconRect
                                        )
                                        && vm.propertyData.iconOpacity != 0.0 -> {
                                    // If icons collide and the source icon's opacity is not 0.0
                                    // - hide the target entirely
                                    targetVS.hideMarker()
                                }

                                targetIconRect != null
                                        && sourceLabelRect != null
                                        && RectF.intersects(
                                            targetIconRect,
                                            sourceLabelRect
                                        )
                                        && otherVM.propertyData.iconOpacity != 0.0 -> {
                                    // If target icon collides with source label
                                    // - hide source label, or the target if vm is selected
                                    if (vm == selectedViewModel) targetVS.hideMarker()
                                    else sourceVS?.showLabel(false)
                                }

                                sourceLabelRect != null
                                        && targetLabelRect != null
                                        && RectF.intersects(
                                            sourceLabelRect,
                                            targetLabelRect
                                        ) -> {
                                    // If labels collide - hide one
                                    targetVS.showLabel(false)
                                }

                                sourceIconRect != null
                                        && targetLabelRect != null
                                        && RectF.intersects(
                                            sourceIconRect,
                                            targetLabelRect
                                        )
                                        && vm.propertyData.iconOpacity != 0.0 -> {
                                    // If source icon collides with target label
                                    // - hide the source label
                                    sourceVS?.showLabel(false)
                                }
                            }
                        }
                }

                // Here overlapping labels hide the target marker entirely, while icon overlaps
                // hide only icons, except that a selected source hides the target.
                MPCollisionHandling.REMOVE_ICON_FIRST -> // Remove icons first
                {
                    val rectangle = vs.markerToRectangle(screenPoint)
                    val overlappingVMs = queryVisibleLocations(rectangle)

                    if (overlappingVMs.size <= 1) return@forEach

                    val sourceVS = viewStates[vm.id]
                    if (sourceVS?.isVisible == false) return@forEach

                    val sourceIconRect =
                        sourceVS?.iconMarkerToRectF(screenPoint)
                    val sourceLabelRect =
                        sourceVS?.labelMarkerToRect(screenPoint)
                    overlappingVMs.forEach second@{ otherVM ->
                        if (otherVM == vm) return@second
                        val targetVS = viewStates[otherVM.id] ?: return@second
                        if (!targetVS.isVisible) return@second
                        val targetScreenPoint = screenPoints[otherVM.id]
                        val targetIconRect =
                            targetVS.iconMarkerToRectF(targetScreenPoint)
                        val targetLabelRect =
                            targetVS.labelMarkerToRect(targetScreenPoint)
                        when {
                            // Label collisions are checked first, so two markers whose labels and
                            // icons both overlap lose the target entirely rather than just an
                            // icon.
                            sourceLabelRect != null
                                    && targetLabelRect != null
                                    && RectF.intersects(sourceLabelRect, targetLabelRect) -> {
                                // If labels collide - hide one
                                targetVS.hideMarker()// hide entirely
                            }

                            targetLabelRect != null
                                    && sourceIconRect != null
                                    && RectF.intersects(targetLabelRect, sourceIconRect)
                                    && vm.propertyData.iconOpacity != 0.0 -> {
                                // If source icon collides with target label - hide source icon,
                                // or the target if vm is selected
                                if (vm == selectedViewModel) {
                                    targetVS.hideMarker()
                                } else {
                                    sourceVS?.hideIcon()
                                }
                            }

                            sourceIconRect != null
                                    && targetIconRect != null
                                    && RectF.intersects(sourceIconRect, targetIconRect)
                                    && vm.propertyData.iconOpacity != 0.0 -> {
                                // If source icon collides with target icon - hide target icon
                                targetVS.hideIcon()
                            }

                            sourceLabelRect != null
                                    && targetIconRect != null
                                    && RectF.intersects(sourceLabelRect, targetIconRect)
                                    && vm.propertyData.iconOpacity != 0.0 -> {
                                // If source label collides with target icon - hide target icon
                                targetVS.hideIcon()
                            }
                        }
                    }
                }

                // No one-result shortcut here: the loop simply skips the model itself and hides
                // every other visible overlapping marker, icon and label alike.
                MPCollisionHandling.REMOVE_ICON_AND_LABEL -> // Remove icon and label
                {
                    val rectangle = vs.markerToRectangle(screenPoint)
                    val overlappingVMs = queryVisibleLocations(rectangle)

                    val sourceVS = viewStates[vm.id]
                    if (sourceVS?.isVisible == false) return@forEach

                    overlappingVMs
                        .forEach second@{ otherVM ->
                            if (otherVM == vm) return@second
                            val targetVS = viewStates[otherVM.id] ?: return@second
                            if (!targetVS.isVisible) return@second
                            targetVS.hideMarker()// hide entirely
                        }
                }

                else -> Unit
            }
        }

        // Signals the render coroutine; this is the only place the flag is set when overlap
        // handling is active.
        lock.withLock {
            markersAdded.set(true)
            updatesReady.signalAll()
        }
    }

    /**
     * Renders the selection area.
     * @param selected The view model selected.
     */
    private suspend fun drawSelection(
        selected: MPViewModel,
        c: MPMapRendererConfig
    ) {
        // Only polygon geometry produces an overlay; any other geometry leaves polyOptions null,
        // so the old overlay is removed and none is drawn.
        val geometry = selected.geometry
        var polyOptions: PolygonOptions? = null
        if (geometry is MPPolygonGeometry) {
            val path = geometry.gmsPath
            // An empty path returns before touching the map, leaving any existing overlay in
            // place.
            if (path.isEmpty()) return

            val displayRule = c.selectionDisplayRule

            // Every display rule value and converted color is force-unwrapped, so a missing one
            // throws. The z-index of 20000 places the polygon above overlays with a lower index.
            polyOptions = PolygonOptions().visible(true)
                .addAll(LatLngConverter.convertListToGM(path[0]))
                .fillColor(
                    Utils.convertColorInt(
                        displayRule.polygonFillColor!!,
                        displayRule.polygonFillOpacity!!
                    )!!
                )
                .strokeColor(
                    Utils.convertColorInt(
                        displayRule.polygonStrokeColor!!,
                        displayRule.polygonStrokeOpacity!!
                    )!!
                )
                .strokeWidth(displayRule.polygonStrokeWidth!!)
                .zIndex(20000.0f).clickable(false)
            // The first ring is the outline, every following ring a hole.
            path.drop(1).forEach {
                polyOptions.addHole(LatLngConverter.convertListToGM(it))
            }
        }
        // Map objects must be changed on Main; the previous overlay is removed here too in case
        // updateSelection did not.
        withContext(Dispatchers.Main) {
            selectionOverlay?.remove()
            selectionOverlay = polyOptions?.let { p -> mMap.addPolygon(p) }
        }
    }

    /**
     * Called from a Main coroutine, so the map markers are added on Main while the id checks run
     * on Default.
     */
    private suspend fun addMarkers(locationViewModels: List<MPViewModel>) {
        val markersToAdd = hashMapOf<String, ViewState>()

        // create view states for the locations that have none yet
        withContext(Dispatchers.Default) {
            // Keyed by id, so duplicate ids in the list create only one view state.
            locationViewModels.forEach { vm ->
                if (viewStates[vm.id] == null) {
                    markersToAdd[vm.id] = ViewState(vm)
                }
            }
        }

        // Markers are created before the states are published, so other readers never see a view
        // state without its marker.
        markersToAdd.values.forEach { viewState ->
            viewState.addMarker(mMap)
        }

        // publish the new view states and tell the render coroutine that they are added
        withContext(Dispatchers.Default) {
            // putAll and the flag change happen under the lock that the render coroutine waits on,
            // so its wake-up sees the new states.
            lock.withLock {
                viewStates.putAll(markersToAdd)
                rendered.set(true)
                hidesReady.signalAll()
            }
        }
    }

    /**
     * Runs on Main; view states are looked up by id, and a repeated id finds nothing after its
     * cluster entry was removed.
     */
    private fun hideMarkers(vmList: List<MPViewModel>) {
        vmList.forEach { vm ->
            val vs = viewStates[vm.id]
            when (vm) {
                is MPClusterViewModel -> {
                    // Cluster states are removed from the map at once, but their map objects are
                    // destroyed in a later Main coroutine.
                    lock.withLock { viewStates.remove(vm.id) } // Cluster Markers do not persist
                    CoroutineScope(Dispatchers.Main)
                        .launch {
                            vs?.destroy()
                        }
                }
                else -> {
                    // Non-cluster states stay in viewStates and are only hidden, so their markers
                    // can be reused by later renders.
                    vs?.hideMarkerInstantly()
                    vs?.hidePolygonInstantly()
                    vs?.hideGroundOverlayInstantly()
                }
            }
        }

        // Set even if the list was empty, so the final wait in renderLocations can finish.
        lock.withLock {
            markersHidden.set(true)
            hidesReady.signalAll()
        }
    }

    /**
     * Models without a view state are ignored; new ones start in their default state when
     * addMarkers creates them.
     */
    private fun resetMarkerVisibility(locationViewModels: List<MPViewModel>) {
        locationViewModels.forEach { vm ->
            val vs = viewStates[vm.id]
            vs?.resetMarker()
            vs?.resetPolygon()
            vs?.showLabel(true)
            vs?.resetGroundOverlay()
        }
    }

    /**
     * Renders the view model that is awaiting.
     */
    private fun doRender(locationViewModels: List<MPViewModel>) {
        // Models whose view state is missing are skipped silently.
        locationViewModels.forEach { vm ->
            viewStates[vm.id]?.doUpdate(mMap)
        }
    }

    /**
     * Initial capacity 100 only presizes the list; more results still fit.
     */
    private fun queryVisibleLocations(rectangle: Rectangle): List<MPViewModel> {
        val result = ArrayList<MPViewModel>(100)
        // Returns entries whose rectangles lie within distance 0.1 of the query rectangle, so
        // touching and nearly touching markers also count.
        rTree.search(rectangle, 0.1).forEach { entry ->
            result.add(entry.value())
        }
        return result
    }

    /**
     * The selected model always sorts first; otherwise smaller areas come first, e.g. areas 10 and
     * 50 give -1, so the 10 goes ahead.
     */
    private fun comparePriority(a: MPViewModel, b: MPViewModel): Int {
        val idA = a.id
        val idB = b.id
        // If both ids match the selection, a is treated as first.
        return if (idA == selectedViewModel?.id) -1
        else if (idB == selectedViewModel?.id) 1
        else {
            val areaA = a.geometry.area
            val areaB = b.geometry.area
            when {
                areaA > areaB -> 1
                areaA < areaB -> -1
                else -> 0
            }
        }
    }

    companion object {
        private var screenDensity: Float? = null

        /**
         * Converts dp to whole pixels by truncation: density 2.75 and 10 dp give 27.5, returned as
         * 27. Throws if no renderer has been constructed yet.
         */
        internal fun getInPixels(uiValueInDp: Int): Int {
            return (screenDensity!! * uiValueInDp).toInt()
        }
    }
}
