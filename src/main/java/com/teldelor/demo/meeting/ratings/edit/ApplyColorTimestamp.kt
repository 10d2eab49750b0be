/*
 * Records the colour timestamp on the view model, then rebuilds its custom fields.
 */
package com.teldelor.demo.meeting.ratings.edit

fun applyColorTimestamp(
    viewModel: MeetingRatingViewModel,
    timestamp: Long,
) {
    viewModel.colorTimeStamp = timestamp
    viewModel.updateCustomFields()
}
