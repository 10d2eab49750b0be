/*
 * Passes a loaded meeting detail to the view model for preparation and does nothing when the
 * detail is null.
 */
package com.teldelor.demo.meeting.ratings.edit

import com.teldelor.demo.tools.db.entity.helpers.MeetingRatingsDetail

suspend fun prepareDetail(
    viewModel: MeetingRatingViewModel,
    detail: MeetingRatingsDetail?,
) {
    detail?.also { viewModel.prepareMeeting(it) }
}
