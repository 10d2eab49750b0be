/*
 * Shows indoor map tiles for one venue floor at a time on the map provider. It creates a tile
 * provider and a tile overlay per floor-and-venue key when needed and hides the previously shown
 * overlay. setVenue must be called before setFloor, which returns without effect while no venue is
 * set. setMapStyle, setFadeIn and reset tear down the cached overlays. The first two then rebuild
 * the current floor through setFloor. A style change also deletes the on-disk tile folder of the
 * replaced non-default style. The providers and overlays maps share the same keys.
 */
package com.quadarix.core;

import android.content.Context;
import android.util.Range;

import com.quadarix.core.models.MPIMapProvider;
import com.quadarix.core.models.MPITileOverlay;
import com.quadarix.core.models.MPMapStyle;
import com.quadarix.core.models.MPTileOverlayOptions;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

class TileOverlayManager {

    /**
     * currentFloor stays 0 until a floor is set. minZoom is passed to every tile provider created
     * here.
     */
    private int currentFloor, minZoom;
    private boolean isDefaultStyle, fadeIn;
    private MPMapStyle mapStyle;
    private final String baseDirectory;
    private MPVenue venue;
    private MPIMapProvider mapProvider;
    private WeakReference<Context> contextRef;
    private MPITileOverlay currentOverlay;
    private String previousStyleFolder;
    private final HashMap<String, MPTileProvider> providers = new HashMap<>();
    private final HashMap<String, MPITileOverlay> overlays = new HashMap<>();

    TileOverlayManager(WeakReference<Context> contextRef, String baseDirectory, MPIMapProvider mapProvider) {
        this.minZoom = 2;
        this.previousStyleFolder = null;
        this.fadeIn = true;
        this.mapProvider = mapProvider;
        this.baseDirectory = baseDirectory;
        this.contextRef = contextRef;
    }

    private String overlayKey(int floorIndex, MPVenue venue) {
        // Keys join the floor index and venue id with "+", so the same floor in two venues gets
        // separate overlays.
        return floorIndex + "+" + venue.getId();
    }

    MPMapStyle getMapStyle() {
        return this.mapStyle;
    }

    void setVenue(MPVenue venue) {
        this.venue = venue;
    }

    void setFloor(int floor) {
        MPITileOverlay previousOverlay = this.currentOverlay;
        // Same floor with an overlay already shown only makes it visible again. After a teardown
        // currentOverlay is null, so the floor is rebuilt.
        if (floor == this.currentFloor && previousOverlay != null) {
            previousOverlay.setVisible(true);
            return;
        }
        if (this.venue == null) {
            return;
        }
        // Recorded before the style check because setMapStyle ends by calling
        // setFloor(currentFloor).
        this.currentFloor = floor;
        if (this.mapStyle == null) {
            if (this.venue.getDefaultMapStyle() == null) {
                return;
            }
            // Picks the venue's default style. The nested setFloor call inside setMapStyle already
            // builds and shows this floor's overlay, so the lookup below finds it.
            this.setMapStyle(null);
        }
        MPITileOverlay overlay = this.overlays.get(this.overlayKey(floor, this.venue));

        if (overlay == null) {

            final String floorKey = overlayKey(floor, venue);

            // A provider is reused when one exists for the key; setFadeIn removes overlays but
            // keeps providers.
            if (providers.get(floorKey) == null) {
                String venuePath = venue.getTilesUrl();
                String stylePath = mapStyle.getFolder();

                MPTileProvider tileProvider = new MPTileProvider(contextRef, baseDirectory, venuePath, stylePath, floor, minZoom, isDefaultStyle);
                providers.put(floorKey, tileProvider);
            }

            MPTileProvider provider = providers.get(floorKey);

            Range<Integer> rangeZIndexesForLayers = MPConstants.ZINDEX_RANGE_FOR_QUADARIX_TILE_LAYERS;
            int lower = rangeZIndexesForLayers.getLower();
            int upper = rangeZIndexesForLayers.getUpper();

            // for positioning the tiles in middle zindex
            int miZIndexOffset = (upper + lower) / 2;

            MPTileOverlayOptions options = new MPTileOverlayOptions().setTileProvider(provider).setZIndex(miZIndexOffset + floor).setFadeIn(fadeIn);
            overlay = this.mapProvider.addTileOverlay(options);
            this.overlays.put(overlayKey(floor, this.venue), overlay);
        }

        // Only one floor overlay is visible at a time; earlier overlays stay cached and hidden.
        if (previousOverlay != null) {
            previousOverlay.setVisible(false);
        }

        overlay.setVisible(true);
        this.currentOverlay = overlay;

    }

    void setMapStyle(MPMapStyle mapStyle) {

        // Setting an equal style again does nothing, so no tiles are cleared.
        if (this.mapStyle != null && this.mapStyle.equals(mapStyle))
            return;

        // A null argument falls back to the venue default and marks it as default.
        // previousStyleFolder is not updated on this path.
        if (mapStyle == null) {
            if (venue != null && this.venue.getDefaultMapStyle() != null) {
                this.isDefaultStyle = true;
                this.mapStyle = this.venue.getDefaultMapStyle();
            }
        }

        // Only a style listed by the venue is accepted. The replaced style's folder is remembered
        // for deletion unless that style was unset or the venue default, so default tiles on disk
        // are kept.
        if (venue != null && mapStyle != null && venue.getMapStyles().contains(mapStyle)) {
            this.isDefaultStyle = mapStyle.equals(venue.getDefaultMapStyle());
            this.previousStyleFolder = (this.mapStyle == null || this.mapStyle.equals(this.venue.getDefaultMapStyle())) ? null : this.mapStyle.getFolder();
            this.mapStyle = mapStyle;
        }


        // Everything is torn down even when the requested style was rejected, so the current floor
        // is rebuilt with whatever style is now set.
        for (Map.Entry<String, MPITileOverlay> entry : this.overlays.entrySet()) {
            MPITileOverlay overlay = entry.getValue();
            overlay.clearTileCache();
            overlay.remove();
        }

        this.overlays.clear();
        this.providers.clear();

        this.currentOverlay = null;
        // the cache of previous style tiles should be cleared from disc and re-written with new styles tiles
        if (previousStyleFolder != null) {
            // Folder names are flattened with '/' turned into '_': a folder "a/b" maps to
            // baseDirectory/tiles/a_b.
            String path = baseDirectory + File.separator + "tiles" + File.separator + previousStyleFolder.replace('/', '_');
            FileStore.deleteDirectory(contextRef.get(), path);
        }

        // Rebuilds and shows the current floor under the new style.
        this.setFloor(currentFloor);
    }

    /**
     * Removes the overlays, so overlays built afterwards use the new fade setting.
     */
    void setFadeIn(boolean fadeIn) {
        this.fadeIn = fadeIn;
        boolean wasShown = this.currentOverlay != null;
        for (Map.Entry<String, MPITileOverlay> entry : this.overlays.entrySet()) {
            // Overlays are removed without clearing their tile cache, and providers are kept for
            // the rebuild.
            entry.getValue().remove();
        }
        this.overlays.clear();
        this.currentOverlay = null;
        // Rebuilds only if a floor was showing, so a manager that never displayed tiles stays
        // empty.
        if (wasShown) {
            this.setFloor(currentFloor);
        }
    }

    void reset() {
        this.providers.clear();
        for (Map.Entry<String, MPITileOverlay> entry : this.overlays.entrySet()) {
            MPITileOverlay overlay = entry.getValue();
            overlay.clearTileCache();
            overlay.remove();
        }
        this.overlays.clear();
        this.currentOverlay = null;
        // Clearing the style makes the next setFloor pick the venue default again. The venue,
        // current floor and disk tiles are left as they are.
        this.mapStyle = null;
    }
}
