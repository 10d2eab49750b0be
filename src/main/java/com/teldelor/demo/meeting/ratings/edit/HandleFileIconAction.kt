/*
 * Clears a file field from an error, an upload in progress or a finished upload. Each case returns
 * the field to no value and no upload state.
 */
package com.teldelor.demo.meeting.ratings.edit

import com.teldelor.demo.meeting.ratings.edit.model.RatingForm
import kotlinx.coroutines.cancelAndJoin

suspend fun handleFileIconAction(form: RatingForm.File, viewModel: MeetingRatingViewModel) {
    when (form.uploadState) {
        is FileUploadState.Error -> {
            form.value = null
            form.uploadState = FileUploadState.None
        }
        is FileUploadState.Progress -> {
            form.value = null
            form.uploadState = FileUploadState.None
            // Waits until the cancelled upload coroutine has finished before the job reference is
            // dropped.
            viewModel.uploadJob?.cancelAndJoin()
            viewModel.uploadJob = null
        }
        is FileUploadState.Success -> {
            form.value = null
            form.uploadState = FileUploadState.None
        }
        else -> {}
    }
    // Runs for every state, including None, so the fields are rebuilt even when nothing was
    // cleared.
    viewModel.fileStateTimestamp = System.currentTimeMillis()
    viewModel.updateCustomFields()
}
