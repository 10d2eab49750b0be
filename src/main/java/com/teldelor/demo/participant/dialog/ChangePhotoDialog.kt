/*
 * Uploads a new profile photo. A tap opens the system content picker for images, and a picked Uri
 * goes to upload. upload reads the bytes on the IO dispatcher and sends them as multipart form
 * data along with the user id, the token and the "photo" type. The progress view shows and the
 * button is disabled from the start of the upload until the request returns. A success notifies
 * the parent fragment, or else the activity, and closes the dialog; a failure shows a toast.
 */
package com.teldelor.demo.participant.dialog

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.databinding.DialogChangePhotoLayoutBinding
import com.teldelor.demo.fragments.FixedDialogFragment
import com.teldelor.demo.tools.request.networking.ApiServiceRepository
import com.teldelor.libraries.utils.networking.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.IOException

/**
 * Sets my profile photo: an image picked from the device is uploaded to the event's server. The
 * host hears of the change once the upload succeeded.
 */
class ChangePhotoDialog : FixedDialogFragment() {

    interface OnChangePhotoListener {
        fun didChangedPhoto()
    }

    private lateinit var binding: DialogChangePhotoLayoutBinding

    /**
     * Registered as a field initializer because the launcher must exist before the fragment
     * starts. A cancelled pick gives a null Uri, which does nothing.
     */
    private val pickImage = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        uri?.let(::upload)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogChangePhotoLayoutBinding.inflate(inflater, container, false)
        binding.userProfilePhotoProgress.isVisible = false
        binding.uploadButtonWrap.setOnClickListener { pickImage.launch("image/*") }
        return binding.root
    }

    private fun upload(uri: Uri) {
        val app = AppDelegate.instance
        // Without an event id nothing happens, and the button stays enabled.
        val event = app.event?.id ?: return
        val resolver = requireContext().contentResolver
        binding.userProfilePhotoProgress.isVisible = true
        // The button is disabled so a second pick can't start another upload while one runs.
        binding.uploadButtonWrap.isEnabled = false
        viewLifecycleOwner.lifecycleScope.launch {
            // A picked file that can't be read, or a failed upload, is shown; other errors go on.
            val result = runCatching {
                withContext(Dispatchers.IO) {
                    val bytes = resolver.openInputStream(uri)?.use { it.readBytes() } ?: ByteArray(0)
                    val text = "text/plain".toMediaTypeOrNull()
                    // Every part is sent as text/plain except the file. The file's type is
                    // whatever the content resolver reports for the Uri, or none if it reports
                    // nothing.
                    ApiServiceRepository(event).uploadImage(
                        app.userId.toString().toRequestBody(text),
                        app.userToken.toRequestBody(text),
                        "photo".toRequestBody(text),
                        MultipartBody.Part.createFormData("file", "photo.jpg", bytes.toRequestBody(resolver.getType(uri)?.toMediaTypeOrNull()))
                    )
                }
            }.onFailure { if (it !is IOException && it !is SecurityException) throw it }
            // The progress view and button are restored before the result is read, so both
            // outcomes leave the dialog usable.
            binding.userProfilePhotoProgress.isVisible = false
            binding.uploadButtonWrap.isEnabled = true
            // A caught IOException or SecurityException shows its message here. A
            // CancellationException was rethrown above, since it is neither of those.
            val response = result.getOrElse {
                Toast.makeText(requireContext(), it.message.orEmpty(), Toast.LENGTH_LONG).show()
                return@launch
            }
            if (response.status == Resource.Status.Success) {
                ((parentFragment as? OnChangePhotoListener) ?: (activity as? OnChangePhotoListener))?.didChangedPhoto()
                dismiss()
            } else {
                // The toast shows the Error status's message if there is one, else response.error,
                // else an empty string.
                Toast.makeText(requireContext(), (response.status as? Resource.Status.Error)?.error?.message ?: response.error.orEmpty(), Toast.LENGTH_LONG).show()
            }
        }
    }
}
