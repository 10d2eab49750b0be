package com.teldelor.demo.meeting.wizard.container

import androidx.annotation.StringRes
import com.teldelor.demo.tools.db.entity.helpers.StandTitleHelper

/**
 * An entry of the wizard's location spinner. requestLocationParameter is the location text sent
 * with the meeting request.
 */
sealed class LocationSpinnerContainer {

    abstract val requestLocationParameter: String?

    /**
     * Somewhere else: the place is typed in or picked from the configured other locations.
     */
    data class Other(@StringRes val title: Int, var text: String? = null) : LocationSpinnerContainer() {
        override val requestLocationParameter: String?
            get() = text
    }

    data class Online(@StringRes val title: Int) : LocationSpinnerContainer() {
        override val requestLocationParameter: String?
            get() = null
    }

    /**
     * Header of the exhibitors' stands; the stands themselves follow as Stand entries.
     */
    data class ExhibitorStand(@StringRes val title: Int) : LocationSpinnerContainer() {
        override val requestLocationParameter: String?
            get() = null
    }

    data class Stand(val stand: StandTitleHelper) : LocationSpinnerContainer() {
        override val requestLocationParameter: String?
            get() = stand.title
    }

    /**
     * A meeting zone of table meetings.
     */
    data class Zone(val zoneId: Long, val title: String?) : LocationSpinnerContainer() {
        override val requestLocationParameter: String?
            get() = title
    }
}
