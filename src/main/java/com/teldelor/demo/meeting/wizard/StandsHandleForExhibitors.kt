package com.teldelor.demo.meeting.wizard

import com.teldelor.demo.meeting.MeetingType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Prepares the Location spinner data for the current meeting type and updates the selected location.
 * For regular meetings the stands of the given ids are loaded first.
 *
 * @param idList List of the Stands Ids
 * @param location The location passed on to the regular locations list.
 * */
internal suspend fun MeetingWizardViewModel.standsHandleForExhibitors(idList: List<Long>, location: String) {
    _locationSpinnerData.value = when (meetingType) {
        MeetingType.Regular -> {
            // An empty id list skips the IO load and passes null stands on.
            val stands = if (idList.isNotEmpty()) withContext(Dispatchers.IO) { loadStands(idList) } else null
            prepareRegularLocations(stands, location)
        }
        MeetingType.Table -> prepareTableLocations()
    }
    // Runs only after the spinner data has been replaced.
    updateLocation(placeIndex)
}
