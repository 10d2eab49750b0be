package com.quadarix.googlemaps

import com.quadarix.core.MPTileProvider
import com.quadarix.googlemaps.converters.TileConverter
import com.google.android.gms.maps.model.Tile

/**
 * Wrapper class for the Google Map Tile Provider
 * @constructor Wraps a MPTileProvider object
 */
class TileProvider(private val mpTileProvider: MPTileProvider) : com.google.android.gms.maps.model.TileProvider {
    /**
     * Method to retrieve a Tile.
     * @param x The x coordinate of the tile
     * @param y The y coordinate of the tile
     * @param zoom The zoom level of the tile
     * @return A Tile Representation
     */
    override fun getTile(x: Int, y: Int, zoom: Int): Tile {
        // x, y and zoom pass through unchanged; the result is converted to the map's tile type.
        val tile = mpTileProvider.getTile(x, y, zoom)
        return tile.let { TileConverter.toTile(it) }
    }
}
