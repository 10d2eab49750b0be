/*
 * Replaces the selected options of one multi-select form, found by name, and pushes the change to
 * the view model.
 */
package com.teldelor.demo.meeting.ratings.edit

import com.teldelor.demo.meeting.ratings.edit.model.RatingForm
import com.teldelor.demo.meeting.ratings.edit.model.SelectedOptions
import java.util.concurrent.CopyOnWriteArrayList

/**
 * @see MeetingRatingViewModel.updateMultiselect
 * @see MeetingRatingViewModel.updateCustomFields
 */
class UpdateMultiselectTask(
    private val model: MeetingRatingViewModel,
    private val formName: String,
    private val value: List<SelectedOptions>
) {
    operator fun invoke() {
        val onceList = model.customFieldsSource ?: return
        // A copy is edited and then assigned back, so the list previously held by
        // customFieldsSource is not changed in place.
        val list = CopyOnWriteArrayList(onceList)
        val index = list.indexOfFirst { it.name == formName }
        if (index > -1) {
            val multiselect = list[index] as? RatingForm.SelectMulti
            // Nothing happens if no form has that name or if the match is not a SelectMulti.
            if (multiselect != null) {
                list[index] = multiselect.copy(selectedOptions = value)
                model.customFieldsSource = list
                model.updateCustomFields()
            }
        }
    }
}
