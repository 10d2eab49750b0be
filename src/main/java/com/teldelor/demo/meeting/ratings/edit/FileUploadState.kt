/*
 * Describes where a single file upload stands as a closed set of states, so a when expression over
 * them can cover every case without an else branch.
 */
package com.teldelor.demo.meeting.ratings.edit

sealed class FileUploadState {
    object None : FileUploadState()
    data class Start(val name: String) : FileUploadState()
    data class Progress(val progress: Int) : FileUploadState()
    data class Success(
        val fileName: String,
        val url: String,
        val size: Long,
        val animated: Boolean
    ) : FileUploadState()
    data class Error(val message: String) : FileUploadState()
}
