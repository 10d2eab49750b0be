package com.quadarix.googlemaps

import com.quadarix.core.models.MPITileOverlay
import com.google.android.gms.maps.model.TileOverlay as GoogleTileOverlay

/**
 * Class that represents a tile overlay on a Google Map.
 *
 * @constructor Wraps the map's tile overlay object
 */
class TileOverlay(private val tileOverlay: GoogleTileOverlay) : MPITileOverlay {

    /**
     * Method to clear the tile cache.
     */
    override fun clearTileCache() {
        // Every method forwards to the wrapped tile overlay; this class holds no state of its own.
        tileOverlay.clearTileCache()
    }

    /**
     * Method to test if two TileOverlay objects are equal.
     * @param other: The object to compare to this one.
     * @return A boolean indicating if the two objects are equal.
     */
    override fun equals(other: Any?): Boolean {
        return other is TileOverlay && tileOverlay == other.tileOverlay
    }

    /**
     * Uses the wrapped object's hash, matching equals, which compares the wrapped objects.
     */
    override fun hashCode(): Int {
        return tileOverlay.hashCode()
    }

    /**
     * Method to test if the tile overlay is visible.
     * @return A boolean indicating if the Tile Overlay is visible.
     */
    override fun isVisible(): Boolean {
        return tileOverlay.isVisible
    }

    /**
     * Method to remove the TileOverlay from the map.
     */
    override fun remove() {
        tileOverlay.remove()
    }

    /**
     * Method to set the tiles to visible.
     * @param visible If set to false, the Tile Overlay will not be drawn.
     */
    override fun setVisible(visible: Boolean) {
        tileOverlay.isVisible = visible
    }
}
