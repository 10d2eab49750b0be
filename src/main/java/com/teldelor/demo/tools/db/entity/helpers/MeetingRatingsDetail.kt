package com.teldelor.demo.tools.db.entity.helpers

import com.teldelor.demo.tools.db.entity.user.UserMeetingEntity
import com.teldelor.demo.tools.db.entity.user.UserMeetingRatingCustomFieldEntity
import com.teldelor.demo.tools.db.entity.user.UserMeetingRatingEntity

/**
 * A meeting as its rating screen needs it: its hosts and guests, the stored ratings and the
 * stored answers of the rating form.
 */
data class MeetingRatingsDetail(
    val meeting: UserMeetingEntity,
    val hosts: List<Account>?,
    val guests: List<Account>?,
    val ratings: List<UserMeetingRatingEntity>?,
    val customFields: List<UserMeetingRatingCustomFieldEntity>?,
)
