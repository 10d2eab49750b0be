/*
 * Copies an MPTile's width, height and data bytes into a Google Maps Tile.
 */
package com.quadarix.googlemaps.converters

import com.google.android.gms.maps.model.Tile
import com.quadarix.core.models.MPTile

internal object TileConverter {

    @JvmStatic
    fun toTile(mpTile: MPTile): Tile {
        return Tile(mpTile.width, mpTile.height,
            mpTile.data)
    }
}
