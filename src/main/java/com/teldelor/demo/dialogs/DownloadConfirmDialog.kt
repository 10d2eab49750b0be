package com.teldelor.demo.dialogs

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment

import com.teldelor.demo.R
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.content.DownloadRepository
import com.teldelor.demo.databinding.DialogDownloadConfirmBinding
import com.teldelor.demo.messages.dialogs.InteractionListener
import com.teldelor.demo.tools.ColorManager
import com.teldelor.demo.tools.analytics.AnalyticObjectType
import com.teldelor.demo.tools.analytics.AnalyticOperableData
import com.teldelor.demo.tools.analytics.ObjectTypes
import com.teldelor.demo.tools.db.entity.helpers.ContentDetail
import com.teldelor.demo.tools.extension.setHtml
import com.teldelor.libraries.utils.extension.bundleOf
import com.teldelor.libraries.utils.extension.bundleTo
import com.teldelor.libraries.utils.extension.getLongOptional
import com.teldelor.libraries.utils.extension.setOnSingleClickListener

/**
 * Asks for confirmation before downloading a content file and records an analytics event with the
 * owner when the download starts.
 */
class DownloadConfirmDialog : DialogFragment () {
    private var contentDetail: ContentDetail? = null
    private var ownerId: Long? = null
    private var ownerType: String? = null

    private lateinit var binding: DialogDownloadConfirmBinding
    private val urlFormat: String

    /**
     * The base URL is read once, when the fragment is constructed, from the event current at that
     * moment.
     */
    init {
        val event = AppDelegate.getInstance().event
        val base = (event?.apiUrl ?: "")
        urlFormat = "$base/app/image/?model=pdfThumbnail&id="
    }

    /**
     * Only a parent fragment is notified of dismissal, never the activity.
     */
    private fun getListener(): InteractionListener? = parentFragment as? InteractionListener

    private fun startDownload() {
        val analyticData = AnalyticOperableData(
                AnalyticObjectType.FileContent,
                contentDetail?.id.toString(),
                null,
                ownerId?.toString(),
                ObjectTypes(true),
                ownerType
            )

        // The download starts only when content was passed; the dialog closes either way.
        contentDetail?.let { content ->
            DownloadRepository.getInstance().startDownload(content, analyticData)
        }

        dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogDownloadConfirmBinding.inflate(inflater, container, false)
        binding.setLifecycleOwner(this)

        // A tap on the root view, outside the button, closes the dialog.
        binding.root.setOnSingleClickListener {
            dismiss()
        }

        // The arguments are read here so they are ready before onViewCreated uses them.
        contentDetail = arguments?.getParcelable<ContentDetail>(TAG_CONTENT)
        ownerId = arguments?.getLongOptional(TAG_OWNER_ID)
        ownerType = arguments?.getString(TAG_OWNER_TYPE)

        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        getListener()?.onDismiss(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Split the title into file name and extension at the last dot
        val fileNameAndFormat = contentDetail?.content?.title?.let { title ->
            val lastDotIndex = title.lastIndexOf(".")
            // For example, "report.final.pdf" gives ("report.final", "pdf"), and "README" gives
            // ("README", null).
            if (lastDotIndex == -1) {
                title to null
            } else {
                title.substring(0, lastDotIndex) to title.substring(lastDotIndex + 1)
            }
        }

        binding.fileName.setHtml(fileNameAndFormat?.first)
        // A trailing dot gives an empty extension, so "archive." also hides the format label.
        if (fileNameAndFormat?.second.isNullOrEmpty()) {
            binding.fileFormat.visibility = View.GONE
        } else {
            binding.fileFormat.text = getString(R.string.file_format, fileNameAndFormat?.second)
        }

        // A PDF gets a thumbnail from the API by content id. Other files use their own URL when it
        // is absolute ("http" also matches "https"); otherwise the URL is joined to the event's
        // web URL.
        var placeholderUrl = if (contentDetail?.mediaType?.type() == "application" && contentDetail?.mediaType?.subtype() == "pdf") {
            "$urlFormat${contentDetail?.id}"
        } else {
            contentDetail?.content?.url?.takeIf { it.startsWith("http") } ?: "${AppDelegate.getInstance().event?.webUrl}/${contentDetail?.content?.url}"
        }

        contentDetail?.content?.let {
            binding.logoImage.setImageUrl(placeholderUrl, ColorManager.color1, fileNameAndFormat?.second)
        }

        binding.fileName.setTextColor(ColorManager.color4)
        binding.fileFormat.setTextColor(ColorManager.color4)
        // The second colour is colour 1 with its saturation lowered by 0.2.
        binding.downloadButton.backgroundTintList = ColorManager.buttonColorStates(
            ColorManager.color1,
            ColorManager.changeColorSaturation(ColorManager.color1, -0.2f)
        )
        binding.downloadButton.setOnSingleClickListener { startDownload() }
    }

    companion object {
        private val TAG = DownloadConfirmDialog::class.java.simpleName
        /**
         * The keys carry the class name as a prefix so they do not clash with other bundle
         * entries.
         */
        private val TAG_CONTENT = "$TAG.content"
        private val TAG_OWNER_ID = "$TAG.owner.id"
        private val TAG_OWNER_TYPE = "$TAG.owner.type"

        fun create(content: ContentDetail?, ownerId: Long, ownerType: String?) =
            DownloadConfirmDialog().apply {
                arguments = bundleOf(
                    bundleTo(TAG_CONTENT, content),
                    bundleTo(TAG_OWNER_ID, ownerId),
                    bundleTo(TAG_OWNER_TYPE, ownerType)
                )
            }
    }
}
