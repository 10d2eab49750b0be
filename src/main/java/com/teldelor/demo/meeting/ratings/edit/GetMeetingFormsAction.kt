/*
 * Wraps the view model's form request as a no-argument function object, so it can be passed
 * wherever a callback is expected.
 */
package com.teldelor.demo.meeting.ratings.edit

class GetMeetingFormsAction(private val viewModel: MeetingRatingViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.getMeetingForms()
    }
}
