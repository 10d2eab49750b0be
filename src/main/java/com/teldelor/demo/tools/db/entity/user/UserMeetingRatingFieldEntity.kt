package com.teldelor.demo.tools.db.entity.user

import com.teldelor.demo.meeting.ratings.edit.model.RatingFormHelper
import com.teldelor.demo.meeting.ratings.edit.model.RatingSelectOption

/**
 * A stored answer of the rating form as the form reads it back: apiName is the field's name.
 */
data class UserMeetingRatingFieldEntity(
    val apiName: String?,
    val meetingId: Long,
    val participantId: Long,
    val label: String?,
    val type: String?,
    val helper: RatingFormHelper?,
    val value: String?,
    val countries: List<RatingSelectOption>?,
)
