/*
 * Shows the content list or the briefcase and reacts to download progress. The factory builds the
 * view model from the fragment's arguments, and the adapter receives open as its tap handler.
 * While the view is at least STARTED, the fragment collects the download repository's state map,
 * pushes each map into the adapter and shows a toast when some id newly turns Failed. open chooses
 * what to do from the current state of the tapped content.
 */
package com.teldelor.demo.content

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.teldelor.demo.R
import com.teldelor.demo.content.pdf.PdfPreviewDialogFragment
import com.teldelor.demo.dialogs.DownloadConfirmDialog
import com.teldelor.demo.filterable.FilterableAdapter
import com.teldelor.demo.filterable.FilterableListFragment
import com.teldelor.demo.tools.db.entity.helpers.ContentDetail
import kotlinx.coroutines.launch

/**
 * The content files of the event, or my briefcase of favourite ones. A file is offered for download
 * first; once downloaded a PDF opens in the preview, another file in its viewer. A failed download
 * is reported.
 */
class ContentsListFragment : FilterableListFragment<ContentDetail>() {

    companion object {
        private val TAG = ContentsListFragment::class.java.simpleName
        /**
         * Read by the view model factory as a boolean fragment argument; if it is absent, the full
         * contents list is shown instead of the briefcase.
         */
        val TAG_ISFAVORITE = "$TAG.is.favorite"
        private val TAG_PDF = "$TAG.pdf"
        private val TAG_DOWNLOAD = "$TAG.download"
    }

    override val viewModel: ContentsListViewModel by viewModels {
        ContentsListViewModel.ViewModelFactory(this)
    }

    /**
     * Lazy, so it is read once on first use, which needs the view model and its arguments to be
     * available.
     */
    override val timingAnalyticName: String by lazy {
        if (viewModel.isFavorite) "briefcase" else "contents_list"
    }

    /**
     * A getter, so the repository is fetched on every use; getInstance returns the same object
     * after its first call.
     */
    private val downloads get() = DownloadRepository.getInstance()

    override fun createAdapter(callback: () -> Unit): FilterableAdapter<ContentDetail> =
        ContentsAdapter(null, ::open, callback)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and starts again on return,
            // taking a fresh baseline each time.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Baseline, so failures that were already present when collection began do not
                // show a toast again. The state flow's first emission equals last and shows none.
                // Example: last {5: InProgress} then {5: Failed} shows a toast; a later {5:
                // Failed, 6: InProgress} does not.
                var last = downloads.states.value
                downloads.states.collect { states ->
                    (adapter as? ContentsAdapter)?.updateDownloads(states)
                    if (states.any { (id, state) -> state == DownloadState.Failed && last[id] != DownloadState.Failed }) {
                        Toast.makeText(view.context, R.string.download_failed, Toast.LENGTH_LONG).show()
                    }
                    last = states
                }
            }
        }
    }

    private fun open(content: ContentDetail) {
        // Analytics are sent before any check, so a tap on a content without a URL is still
        // reported.
        viewModel.sendSearchAnalytics()
        content.content.url ?: return
        // Only the exact application/pdf type counts. A null media type takes the external-viewer
        // path once the file is downloaded.
        val isPdf = content.mediaType?.type() == "application" && content.mediaType?.subtype() == "pdf"
        // Anything other than Downloaded, including InProgress and Failed, asks for the download
        // again. A downloaded PDF opens in the preview dialog. Any other downloaded file is handed
        // to an external viewer through a content URI. That URI's authority is the package name
        // plus ".fileprovider", and the read-grant flag lets the viewer open the file.
        when {
            downloads.states.value[content.id] != DownloadState.Downloaded ->
                DownloadConfirmDialog.create(content, content.id, null).show(childFragmentManager, TAG_DOWNLOAD)
            // Passes the same file path that the download wrote to, with an empty title when there
            // is none.
            isPdf -> PdfPreviewDialogFragment.showPdfPreview(downloads.file(content).path, content.content.title.orEmpty())
                .show(childFragmentManager, TAG_PDF)
            else -> startActivity(Intent(Intent.ACTION_VIEW, FileProvider.getUriForFile(requireContext(), "${requireContext().packageName}.fileprovider", downloads.file(content)))
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION))
        }
    }
}
