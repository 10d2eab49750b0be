/*
 * Builds Google TileOverlayOptions from the core MPTileOverlayOptions, copying fade-in,
 * visibility, transparency and z-index and wrapping the core tile provider.
 */
package com.quadarix.googlemaps.converters

import com.google.android.gms.maps.model.TileOverlayOptions
import com.quadarix.core.models.MPTileOverlayOptions
import com.quadarix.googlemaps.TileProvider

internal object TileOverlayOptionsConverter {

    @JvmStatic
    fun toTileOverlayOptions(mpTileOverlayOptions: MPTileOverlayOptions): TileOverlayOptions {
        return TileOverlayOptions().fadeIn(mpTileOverlayOptions.fadeIn)
            .visible(mpTileOverlayOptions.isVisible).tileProvider(
                TileProvider(
                    mpTileOverlayOptions.tileProvider
                )
            )
            .transparency(mpTileOverlayOptions.transparency).zIndex(mpTileOverlayOptions.zIndex)
    }
}
