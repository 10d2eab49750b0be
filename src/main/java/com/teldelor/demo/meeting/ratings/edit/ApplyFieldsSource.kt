/*
 * Installs a loaded list of rating fields into the view model and ends the initialization phase,
 * whether or not a list arrived.
 */
package com.teldelor.demo.meeting.ratings.edit

import com.teldelor.demo.meeting.ratings.edit.model.RatingFormInterface

fun applyFieldsSource(
    viewModel: MeetingRatingViewModel,
    list: List<RatingFormInterface>?,
) {
    list?.let {
        viewModel.customFieldsSource = it
        // fieldsSource gets a separate list holding the same items, so adding to or removing from
        // it leaves customFieldsSource unchanged.
        viewModel.fieldsSource = mutableListOf<RatingFormInterface>().also { self ->
            self.addAll(it)
        }
        // Required fields left empty disable sending from the start.
        viewModel.validate()
    }
    // Runs for a null list too, so the progress flag clears and the job is dropped either way.
    viewModel.initializeJob?.cancel()
    viewModel.initializeJob = null
    viewModel._progress.value = false
}
