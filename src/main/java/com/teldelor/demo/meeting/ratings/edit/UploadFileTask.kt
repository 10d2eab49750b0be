/*
 * Uploads a file chosen by URI for one file rating form and shows progress, success or failure in
 * the form and the view model. The URI is first read into a file; if that throws, the task only
 * logs and returns. Progress callbacks and the final error both set the form's upload state, stamp
 * fileStateTimestamp and call updateCustomFields. A successful response passes the first returned
 * item to fileUploadSuccess.
 */
package com.teldelor.demo.meeting.ratings.edit

import android.net.Uri
import android.util.Log
import com.teldelor.demo.app.EPApplication
import com.teldelor.demo.meeting.ratings.edit.model.RatingForm
import com.teldelor.demo.tools.utils.FileUtils
import com.teldelor.libraries.utils.networking.Resource
import okhttp3.MediaType

class UploadFileTask(
    private val uri: Uri,
    private val model: MeetingRatingViewModel,
    private val mediaType: MediaType?,
    private val form: RatingForm.File
) {
    suspend operator fun invoke() {
        val file = try {
            FileUtils.getFileUsingStream(EPApplication.epApp, uri)
        } catch (cause: Throwable) {
            Log.e("FileUploadTag", "uploadFile# error", cause)
            return
        }
        "uploadFile# file: $file".log()
        var error: String? = null
        // If frontApi is null, no request is made and no error is reported, so the form state
        // stays as it was.
        model.frontApi?.let { api ->
            val response = api.uploadFile(
                model.userToken,
                model.userAgent,
                file,
                mediaType = mediaType
            ) { progress, total ->
                "uploadFile# progress: $progress, total: $total".log()
                // The percent is computed before toInt, e.g. progress 512 of total 2048 gives
                // 51200 / 2048 = 25.
                form.uploadState = FileUploadState.Progress((progress * 100 / total).toInt())
                model.fileStateTimestamp = System.currentTimeMillis()
                model.updateCustomFields()
            }
            response?.let { res ->
                "response: $res".log()
                when (val status = res.status) {
                    is Resource.Status.Error -> {
                        error = status.error.message
                    }
                    Resource.Status.Loading -> {}
                    Resource.Status.Success -> {
                        val body = res.data
                        if (body != null) {
                            if (body.errors == null) {
                                val part = body.data
                                if (part != null) {
                                    // A success with no data or an empty list leaves the upload
                                    // state untouched.
                                    val first = part.list?.firstOrNull()
                                    if (first != null) {
                                        model.fileUploadSuccess(form, first)
                                    }
                                }

                            } else {
                                // All server error messages are joined with the default comma
                                // separator, and null messages become empty strings.
                                error = body.errors.joinToString { it.message ?: "" }
                            }
                        }
                    }
                }
            }
        }
        error?.let { message ->
            "uploadFile# progress: error: $message".log()
            form.uploadState = FileUploadState.Error(message)
            model.fileStateTimestamp = System.currentTimeMillis()
            model.updateCustomFields()
        }
    }
}

private fun String.log() = Log.d("FileUploadTag", this)
