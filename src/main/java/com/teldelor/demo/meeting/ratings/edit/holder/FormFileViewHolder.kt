/*
 * A file-upload rating field whose view follows the field's FileUploadState. None shows the upload
 * button. Start, Progress, Success and Error show the info block with the matching detail. Clicks
 * go to the adapter by position through callbacks set once in init. A payload carrying updateValue
 * redraws only the upload state without a full bind.
 */
package com.teldelor.demo.meeting.ratings.edit.holder

import android.text.format.Formatter
import androidx.core.view.isVisible
import com.teldelor.demo.databinding.MeetingRatingFieldFileBinding
import com.teldelor.demo.meeting.ratings.edit.FileUploadState
import com.teldelor.demo.meeting.ratings.edit.model.RatingForm
import com.teldelor.demo.meeting.ratings.edit.model.RatingItemContainer
import com.teldelor.demo.tools.ColorManager
import com.teldelor.demo.tools.extension.setHtml

/**
 * Shows a RatingForm.File item: the upload button while no file is chosen, then the upload's
 * progress, its result or its error. The icon cancels or removes the file.
 */
class FormFileViewHolder(
    private val binding: MeetingRatingFieldFileBinding,
    private val onSelectFile: (Int) -> Unit,
    private val onIconClick: (Int) -> Unit,
) : MeetingRatingViewHolder(binding.root) {

    init {
        // Set once per holder; the position is read at click time, so recycling needs no new
        // listeners.
        binding.uploadButton.setOnClickListener { onSelectFile(absoluteAdapterPosition) }
        binding.iconContainer.setOnClickListener { onIconClick(absoluteAdapterPosition) }
    }

    private var data: RatingForm.File? = null

    override fun bind(item: RatingItemContainer) {
        // Kept for handlePayload, which redraws from this field's current uploadState.
        data = item.item as? RatingForm.File
        binding.titleText.setHtml(data?.label)
        binding.hintText.text = data?.hint
        // A field with no state, or of another type, shows the upload button.
        showState(data?.uploadState ?: FileUploadState.None)
        updateColors()
        updateValidationError(data?.hasValidateError == true)
    }

    private fun showState(state: FileUploadState) {
        // The upload button and the info block are never visible together; for example, Progress
        // shows the info block with the progress bar and hides the error notice.
        binding.uploadContainer.isVisible = state is FileUploadState.None
        binding.uploadInfoContainer.isVisible = state !is FileUploadState.None
        binding.uploadProgress.isVisible = state is FileUploadState.Progress
        binding.errorNotice.isVisible = state is FileUploadState.Error
        when (state) {
            is FileUploadState.Start -> binding.fileName.text = state.name
            is FileUploadState.Progress -> binding.uploadProgress.setProgressCompat(state.progress, true)
            is FileUploadState.Success -> {
                binding.fileName.text = state.fileName
                // Formats the byte size with the locale's short file-size form.
                binding.fileSize.text = Formatter.formatShortFileSize(itemView.context, state.size)
            }
            is FileUploadState.Error -> binding.errorNotice.text = state.message
            // None needs no detail; its visibility is already set above.
            FileUploadState.None -> {}
        }
    }

    override fun handlePayload(payload: MeetingRatingCustomFieldsAdapter.Payload) {
        super.handlePayload(payload)
        // Only a payload with updateValue redraws the upload state; other payload handling is left
        // to the base class.
        payload.updateValue?.let { showState(data?.uploadState ?: FileUploadState.None) }
    }

    override fun updateColors() {
        binding.titleText.setTextColor(ColorManager.textPrimary)
        binding.fileName.setTextColor(ColorManager.textPrimary)
        binding.fileSize.setTextColor(ColorManager.textSecondary)
    }

    override fun updateValidationError(value: Boolean) {
        binding.errorMessage.text = if (value) errorText else null
        // The divider is shown only with an error.
        binding.divider.isVisible = value
    }
}
