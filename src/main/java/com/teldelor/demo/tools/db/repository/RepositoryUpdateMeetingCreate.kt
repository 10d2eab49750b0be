/*
 * Builds the server's create-meeting request from a local meeting entity and the id lists, and
 * returns the response wrapped in Resource.
 */
package com.teldelor.demo.tools.db.repository

import com.teldelor.demo.tools.db.entity.user.UserMeetingEntity
import com.teldelor.demo.tools.request.networking.ApiMeetingRepository
import com.teldelor.demo.tools.request.response.MeetingCreateResponse
import com.teldelor.libraries.utils.networking.Resource

internal suspend fun createMeeting(
    meeting: UserMeetingEntity,
    hosts: List<Long>,
    guests: List<Long>,
    products: List<Long>,
    images: List<Long>,
    medias: List<Long>,
): Resource<MeetingCreateResponse> {
    // A missing start is sent as 0 and a missing location as an empty string. Hosts and guests are
    // sent as comma-separated lists, so [3, 7] becomes "3,7".
    return ApiMeetingRepository().create(
        meeting.start?.toInstant()?.epochSecond ?: 0L,
        hosts.joinToString( separator = "," ),
        guests.joinToString( separator = "," ),
        meeting.subject,
        meeting.description,
        meeting.location ?: "",
        meeting.table,
        meeting.duration,
        products,
        images,
        medias
    )
}
