package com.teldelor.demo.app

import java.time.ZonedDateTime

/**
 * App-wide request to close the open screens: after the server refused the user's access, or
 * when this version is below the one the server requires.
 */
sealed class FinishActivitiesState {
    object None : FinishActivitiesState()
    object UnAuthorizedAccess : FinishActivitiesState()
    object CriticalUpdate : FinishActivitiesState()
}

/**
 * Request to the activities of the stack; MeetingCreated carries the created meeting's start.
 */
sealed class FinishStackActivityAction {
    object None : FinishStackActivityAction()
    class MeetingCreated(val date: ZonedDateTime?) : FinishStackActivityAction()
}

/**
 * The user of the previously chosen event, kept while the launch checks whether the session is
 * valid for the newly chosen event.
 */
data class UserLogoutCallbackContainer(
    val id: Long,
    val token: String,
    val event: Long,
)
