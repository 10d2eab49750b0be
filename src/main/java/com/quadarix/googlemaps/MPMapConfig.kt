/*
 * Builds the Google Maps form of the core map configuration. An MPMapConfig can only come from its
 * Builder, which creates the MapProvider as soon as it is constructed. The inherited setters then
 * adjust the remaining options before build hands a fresh instance to the superclass's iBuild.
 */
package com.quadarix.googlemaps

import android.app.Activity
import android.graphics.Typeface
import android.view.View
import com.quadarix.core.MPClusterIconAdapter
import com.quadarix.core.MPFloorSelectorInterface
import com.quadarix.core.MPIMapConfig
import com.quadarix.core.models.IInfoWindowAdapter
import com.quadarix.core.models.MPIMapProvider
import com.google.android.gms.maps.GoogleMap

/**
 * The private constructor leaves Builder.build as the only way to obtain an instance.
 */
open class MPMapConfig private constructor() : MPIMapConfig() {
    class Builder(

        context: Activity,
        private val googleMap: GoogleMap,
        private val googleAPIKey: String,
        mapView: View,
        private val useDefaultQuadaRixStyle: Boolean = true,
    ) : MPIMapConfig.Builder(context, mapView) {

        /**
         * The provider is built during construction, so googleMap, googleAPIKey and
         * useDefaultQuadaRixStyle are fixed before any setter runs. mContext must already be
         * set by the superclass constructor.
         */
        init {
            mMap = buildProvider()
        }

        /**
         * Takes the context from the superclass field mContext rather than from the constructor
         * parameter, together with this builder's map, key and style flag.
         */
        override fun buildProvider(): MPIMapProvider {
            return MapProvider(
                googleMap,
                googleAPIKey,
                mContext,
                useDefaultQuadaRixStyle
            )
        }

        /**
         * iBuild fills the given MPMapConfig, and its result is cast back so that callers receive
         * the concrete type.
         */
        override fun build(): MPMapConfig {
            return iBuild(MPMapConfig()) as MPMapConfig
        }

        /**
         * Each setter delegates to the superclass and casts the result to Builder, so a chain of
         * calls keeps this subclass's type and ends in the build that returns MPMapConfig.
         */
        override fun setClusterIconAdapter(imageAdapter: MPClusterIconAdapter): Builder {
            return super.setClusterIconAdapter(imageAdapter) as Builder
        }

        override fun setFloorSelector(customFloorSelector: MPFloorSelectorInterface): Builder {
            return super.setFloorSelector(customFloorSelector) as Builder
        }

        override fun setInfoWindowAdapter(adapter: IInfoWindowAdapter): Builder {
            return super.setInfoWindowAdapter(adapter) as Builder
        }

        override fun setMapLabelFont(
            typeface: Typeface,
            color: String,
            showHalo: Boolean,
        ): Builder {
            return super.setMapLabelFont(typeface, color, showHalo) as Builder
        }

        override fun setMapLabelTextSize(textSize: Int): Builder {
            return super.setMapLabelTextSize(textSize) as Builder
        }

        override fun setShowFloorSelector(show: Boolean): Builder {
            return super.setShowFloorSelector(show) as Builder
        }

        override fun setShowInfoWindowOnLocationClicked(show: Boolean): Builder {
            return super.setShowInfoWindowOnLocationClicked(show) as Builder
        }

        override fun setShowUserPosition(show: Boolean): Builder {
            return super.setShowUserPosition(show) as Builder
        }

        override fun setTileFadeInEnabled(enableFadeIn: Boolean): Builder {
            return super.setTileFadeInEnabled(enableFadeIn) as Builder
        }
    }
}
