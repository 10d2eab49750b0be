/*
 * Holds the options of one directions request and produces them through a fluent Builder whose
 * setters each return the same builder for chaining. Defaults are walking, English, metric units,
 * best-guess traffic and no times. The secondary constructor overrides the travel mode and one of
 * the two times from an MPDirectionsConfig. build() checks that departure does not come after
 * arrival, then hands every field to the private constructor, so instances come only from the
 * builder.
 */
package com.quadarix.googlemaps.services.directions

import com.quadarix.core.MPDirectionsConfig
import com.quadarix.googlemaps.services.directions.enums.Avoid
import com.quadarix.googlemaps.services.directions.enums.TrafficModel
import com.quadarix.googlemaps.services.directions.enums.TransitMode
import com.quadarix.googlemaps.services.directions.enums.TransitRoutingPreference
import com.quadarix.googlemaps.services.directions.enums.TravelMode
import com.quadarix.googlemaps.services.directions.enums.Units
import java.util.Date

class DirectionsQuerySettings private constructor(
    val travelMode: TravelMode,
    val departure: Date?,
    val arrival: Date?,
    val language: String,
    val avoid: List<Avoid>,
    val trafficModel: TrafficModel?,
    val unit: Units,
    val transitModes: List<TransitMode>,
    val transitRoutingPreference: TransitRoutingPreference?
) {

    /**
     * The empty primary constructor supplies the defaults. The other constructor chains to it
     * first, so config values overwrite them.
     */
    class Builder() {
        private var travelMode: TravelMode = TravelMode.WALKING
        private var departure: Date? = null
        private var arrival: Date? = null
        private var language: String = "en"
        private val avoids: MutableList<Avoid> = mutableListOf()
        /**
         * This is non-null here and setTrafficModel takes only non-null values, so a built object
         * always carries a traffic model even though the property type allows null.
         */
        private var trafficModel: TrafficModel = TrafficModel.BEST_GUESS
        private var unit: Units = Units.METRIC
        private val transitModes: MutableList<TransitMode> = mutableListOf()
        private var transitRoutingPreference: TransitRoutingPreference? = null

        constructor(mpDirectionsConfig: MPDirectionsConfig) : this() {
            // The match is case-sensitive: any other string, including lowercase "transit", falls
            // back to walking.
            travelMode = when (mpDirectionsConfig.travelMode) {
                "TRANSIT" -> TravelMode.TRANSIT
                "DRIVING" -> TravelMode.DRIVING
                "BICYCLING" -> TravelMode.BICYCLING
                else -> TravelMode.WALKING
            }

            // Only one of the two times is set from the config, so build() cannot reject this
            // path. A null config time leaves both times unset.
            if (mpDirectionsConfig.isDeparture) {
                departure = mpDirectionsConfig.time
            }
            else {
                arrival = mpDirectionsConfig.time
            }
        }

        fun build(): DirectionsQuerySettings {
            // Equal times pass. For example, departure 5000 ms with arrival 4000 ms throws, while
            // 4000 and 5000 builds.
            if (departure != null && arrival != null && departure!!.time > arrival!!.time) {
                throw IllegalStateException("Directions query arrival time is before departure time!")
            }

            return DirectionsQuerySettings(
                travelMode,
                departure,
                arrival,
                language,
                avoids,
                trafficModel,
                unit,
                transitModes,
                transitRoutingPreference
            )
        }

        fun setArrival(arrival: Date): Builder {
            this.arrival = arrival
            return this
        }

        /**
         * This appends rather than replaces, so repeated calls accumulate entries, duplicates
         * included.
         */
        fun setAvoids(vararg avoid: Avoid): Builder {
            avoids.addAll(avoid)
            return this
        }

        fun setDeparture(departure: Date): Builder {
            this.departure = departure
            return this
        }

        fun setLanguage(language: String): Builder {
            this.language = language
            return this
        }

        fun setTrafficModel(model: TrafficModel): Builder {
            trafficModel = model
            return this
        }

        /**
         * Like setAvoids, this appends, so modes from earlier calls are kept.
         */
        fun setTransitModes(vararg modes: TransitMode): Builder {
            transitModes.addAll(modes)
            return this
        }

        fun setTransitModesPreference(preference: TransitRoutingPreference): Builder {
            transitRoutingPreference = preference
            return this
        }

        fun setTravelMode(mode: TravelMode): Builder {
            travelMode = mode
            return this
        }

        fun setUnit(unit: Units): Builder {
            this.unit = unit
            return this
        }
    }
}
