/*
 * Marks a file field as uploaded. It stores the file description, sets a success state, clears the
 * field's error and rebuilds the fields.
 */
package com.teldelor.demo.meeting.ratings.edit

import com.teldelor.demo.meeting.ratings.edit.model.RatingForm
import com.teldelor.demo.tools.request.frontapi.FileValueDescription

fun fileUploadSuccess(
    form: RatingForm.File,
    fileDescription: FileValueDescription,
    viewModel: MeetingRatingViewModel,
) {
    form.value = fileDescription
    // A missing name or url becomes an empty string in the success state.
    form.uploadState = FileUploadState.Success(
        fileName = fileDescription.name.orEmpty(),
        url = fileDescription.url.orEmpty(),
        size = fileDescription.size,
        animated = true
    )
    viewModel.clearErrorStatus(form)
    // A new timestamp marks the file state as changed before the fields are rebuilt.
    viewModel.fileStateTimestamp = System.currentTimeMillis()
    viewModel.updateCustomFields()
}
