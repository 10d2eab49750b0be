package com.teldelor.demo.meeting.ratings.edit

import com.teldelor.demo.databinding.ActivityMeetingRatingBinding
import com.teldelor.demo.meeting.ratings.edit.holder.MeetingRatingCustomFieldsAdapter
import com.teldelor.demo.meeting.wizard.container.MeetingActionContainer

/**
 * A change of the rating screen's state that the activity applies to its views.
 */
sealed interface MeetingRatingUpdate {
    fun updateView(binding: ActivityMeetingRatingBinding, viewModel: MeetingRatingViewModel, adapter: MeetingRatingCustomFieldsAdapter?)
}

/**
 * The screen's action changed: an error is shown (with Retry when it carries an action), a saved
 * rating closes the screen. The activity pushes the custom fields again after it.
 */
class UpdateOnAction(private val action: MeetingActionContainer) : MeetingRatingUpdate {
    override fun updateView(binding: ActivityMeetingRatingBinding, viewModel: MeetingRatingViewModel, adapter: MeetingRatingCustomFieldsAdapter?) {
        val activity = binding.root.context as? MeetingRatingActivity ?: return
        when (action) {
            is MeetingActionContainer.ErrorMessage -> activity.showError(action.message.orEmpty(), action.action != null)
            MeetingActionContainer.Finish -> activity.showFinishDialog()
            else -> {}
        }
    }
}
