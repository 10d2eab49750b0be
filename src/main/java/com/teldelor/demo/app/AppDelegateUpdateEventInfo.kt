package com.teldelor.demo.app

import android.util.Log

import com.teldelor.demo.models.config.UpdateEventInfoStatus
import com.teldelor.demo.tools.request.networking.ApiSimpleRepository
import com.teldelor.libraries.utils.networking.Resource

/**
 * Update the loaded events to get the last version of the config object.
 * @param language - the language of the user
 * @return - an UpdateEventInfoStatus object that indicates the status of the update
 * @see UpdateEventInfoStatus
 */
internal suspend fun AppDelegate.updateEventInfoCheck(language: String): UpdateEventInfoStatus {

    // Read before the request, so the comparison uses the values held when the check started.
    val event = event
    val id = event?.id
    val isLocalServer = config?.isLocalServer
    val lastServerVersionTS = config?.lastServerVersionTS

    // Stays NoAction on error, on loading, or when nothing differs; a null stored value never
    // triggers a reset.
    var updatedEventInfoStatus: UpdateEventInfoStatus = UpdateEventInfoStatus.NoAction

    val apiRepository = ApiSimpleRepository()

    val response = apiRepository.eventsList(commonSettings.appId, language)

    when (val status = response.status) {
        Resource.Status.Success -> {
            // Without a current event id no entry matches, so the status stays NoAction, but the
            // list is still saved.
            response.data?.exhibitions?.let { events ->

                val eventDesc = events.firstOrNull { i -> id != null && i.id == id }

                // A local-server change outranks a version change: FullResetDb wins even when the
                // timestamp also differs.
                eventDesc?.let { actualEvent ->

                    if (isLocalServer != null && isLocalServer != actualEvent.config?.isLocalServer) {
                        updatedEventInfoStatus = UpdateEventInfoStatus.FullResetDb
                    } else if (lastServerVersionTS != null && lastServerVersionTS != actualEvent.config?.lastServerVersionTS) {
                        updatedEventInfoStatus = UpdateEventInfoStatus.ClearDb
                    }
                }

                // Update event in DB
                updateEvents(events)

            }
        }

        is Resource.Status.Error -> {
            Log.e("Synchronization", "AppDelegate. updateEventInfo-> error", status.error.exception)
        }

        Resource.Status.Loading -> {}

    }

    return updatedEventInfoStatus

}
