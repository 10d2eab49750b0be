package com.teldelor.demo.meeting.wizard.container

/**
 * What the wizard has gathered so far for the request: duration in minutes, location, the text of
 * an other location, host and guest account ids, and the limits of the meeting configuration.
 */
data class MeetingParameter(
    val duration: Int = 0,
    val location: LocationSpinnerContainer? = null,
    val requestLocationId: String? = null,
    val hosts: List<Long>? = null,
    val guests: List<Long>? = null,
    val userMeetingLimit: Int = 0,
    val fixedTables: Boolean? = null,
    val fixedTimeTable: Boolean? = null,
    val fixedTimeUser: Boolean? = null,
    val fixedTimeLimit: Int? = null,
)
