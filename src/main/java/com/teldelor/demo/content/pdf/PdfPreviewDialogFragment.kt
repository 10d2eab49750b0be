/*
 * Shows a PDF in a full-screen translucent dialog that has a full-size page pager and a strip or
 * grid of page thumbnails, kept in step through the view model's current page. Thumbnail taps,
 * pager swipes and the left/right buttons all go to the view model's setCurrentItem. A coroutine
 * collecting currentPage then updates the buttons, the counter, the pager and the thumbnail
 * selection. That collection starts only after the view model publishes a renderer, which is first
 * handed to both adapters.
 */
package com.teldelor.demo.content.pdf

import android.content.res.Configuration
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.teldelor.demo.R
import com.teldelor.demo.databinding.PdfPreviewDialogLayoutBinding
import com.teldelor.demo.tools.ColorManager
import com.teldelor.demo.ui.EdgeSmoothScroller
import com.teldelor.demo.ui.helper.MarginItemDecoration
import com.teldelor.libraries.utils.extension.dpToPx
import com.teldelor.libraries.utils.extension.gone
import com.teldelor.libraries.utils.extension.invisible
import com.teldelor.libraries.utils.extension.setHidden
import com.teldelor.libraries.utils.extension.setOnSingleClickListener
import com.teldelor.libraries.utils.extension.visible
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class PdfPreviewDialogFragment : DialogFragment(), PdfPreviewDialogViewHandler {

    /**
     * The factory receives this fragment, so the view model is scoped to and built from this
     * dialog.
     */
    private val viewModel: PdfPreviewViewModel by viewModels { PdfPreviewViewModel.ViewModelFactory(this) }
    private lateinit var binding: PdfPreviewDialogLayoutBinding
    /**
     * Read once on first access. Because let runs even on null, a missing context gives null !=
     * LANDSCAPE, which counts as portrait.
     */
    private val isPortraitMode: Boolean by lazy {
        context?.resources?.configuration?.orientation.let { it != Configuration.ORIENTATION_LANDSCAPE }
    }
    /**
     * These getters re-cast on each access and yield null when no adapter or layout manager of
     * that type is set, so calls through them are then skipped.
     */
    private val fullImageAdapter get() = binding.fullImagePager.adapter as? PdfFullImageAdapter
    private val listAdapter get() = binding.previewList.adapter as? PdfPreviewAdapter
    private val previewLayoutManager get() = binding.previewList.layoutManager as? GridLayoutManager
    private lateinit var scroller: EdgeSmoothScroller
    /**
     * Held so that a newly observed renderer cancels the previous collection before starting its
     * own.
     */
    private var pageCollectorJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The translucent, title-less theme lets the window background set in onCreateView show
        // around the content.
        setStyle(STYLE_NORMAL, android.R.style.Theme_Translucent_NoTitleBar)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = PdfPreviewDialogLayoutBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.handler = this

        // The title is dropped and the window is given the black_overlay_40 colour as a dimmed
        // backdrop.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawable(
            ColorDrawable(
                ContextCompat.getColor(
                    binding.root.context,
                    R.color.black_overlay_40
                )
            )
        )

        return binding.root
    }

    /**
     * Called through the binding's handler. The button is hidden on the first page by the
     * collector, so it is normally not shown there.
     */
    override fun onLeft() {
        Log.d(TAG, "viewModel.currentPage.value: ${viewModel.currentPage.value}")
        viewModel.setCurrentItem(viewModel.currentPage.value - 1)
    }

    override fun onRight() {
        Log.d(TAG, "viewModel.currentPage.value: ${viewModel.currentPage.value}")
        viewModel.setCurrentItem(viewModel.currentPage.value + 1)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Shown until the first non-null renderer arrives and hides it.
        binding.progressBar.visible()
        scroller = EdgeSmoothScroller(binding.root.context)

        // Both arrows stay invisible until the collector decides their state from the position.
        binding.leftButton.invisible()
        binding.rightButton.invisible()

        binding.title.apply {
            setTextColor(ColorManager.color4)
        }
        binding.pageCounter.apply {
            setTextColor(ColorManager.color5)
        }
        binding.closeButton.setOnSingleClickListener {
            dismiss()
        }

        // For example "report.pdf" becomes "report". A missing argument leaves the title empty.
        binding.title.text = arguments?.getString(PDF_TITLE, null)?.removeSuffix(".pdf")

        binding.previewList.apply {
            // Portrait gives one horizontally scrolling row. Landscape gives two columns scrolling
            // vertically.
            layoutManager = GridLayoutManager(
                /* context = */ context,
                /* spanCount = */ if (isPortraitMode) 1 else 2,
                /* orientation = */ if (isPortraitMode) RecyclerView.HORIZONTAL else RecyclerView.VERTICAL,
                /* reverseLayout = */ false
            )
            // The second margin is 4dp only in landscape, where thumbnails sit side by side in two
            // columns.
            addItemDecoration(
                MarginItemDecoration(
                    4.dpToPx,
                    if (isPortraitMode) 0 else 4.dpToPx,
                    0,
                    0
                )
            )
            setHasFixedSize(true)

            // A thumbnail click reports its adapter position through the same path as pager
            // swipes.
            adapter = PdfPreviewAdapter {
                onListItemSelect(it)
            }
        }

        binding.fullImagePager.apply {
            // This also fires when the collector sets the pager's item, so the position is passed
            // back to the view model.
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    Log.d(TAG, "fullImagePager->onPageSelected($position)")
                    onListItemSelect(position)
                }
            })
            adapter = PdfFullImageAdapter()
        }

        // Null renderers are ignored, and the spinner then keeps showing.
        viewModel.pdfRendererCore.observe(viewLifecycleOwner) { pdfRendererCore ->
            Log.d(TAG, "viewModel.pdfRendererCore: $pdfRendererCore")
            pdfRendererCore?.let {
                binding.progressBar.gone()

                // With zero or one page there is nothing to step to, so both arrows stay hidden.
                if (it.pageCount <= 1) {
                    binding.leftButton.invisible()
                    binding.rightButton.invisible()
                }

                // Both adapters must hold the renderer before the collector moves the pager or the
                // list to a position.
                listAdapter?.setPdfRenderer(it)
                fullImageAdapter?.setPdfRenderer(it)
                // The first page change jumps without animation, later ones scroll smoothly
                var scrollAnimated = false
                // Collection runs only while the fragment's view is at least started and suspends
                // otherwise.
                pageCollectorJob?.cancel()
                // launchWhenStarted suspends collection while the view is below STARTED and
                // resumes it afterwards. The job dies with the view lifecycle.
                pageCollectorJob = viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                    viewModel.currentPage.onEach { position ->
                        Log.d(TAG, "viewModel.currentPage = $position")

                        val size = viewModel.pageCount
                        Log.d(TAG, "currentPage.onEach position=$position")
                        // With 5 pages at position 4, the left arrow shows and the right arrow
                        // hides. At position 0, the left arrow hides.
                        binding.leftButton.setHidden(position <= 0, false)
                        binding.rightButton.setHidden(position >= size - 1, false)

                        // The counter is 1-based: position 2 of 5 pages is formatted with 3 and 5.
                        binding.pageCounter.text = getString(R.string.pdf_page_counter).format(position + 1, viewModel.pageCount)

                        // Every emission after the first uses setCurrentItem's default smooth
                        // scroll, and the thumbnail highlight moves with it.
                        if (scrollAnimated) {
                            Log.d(TAG, "fullImagePager.currentItem = $position")
                            binding.fullImagePager.setCurrentItem(position)

                            listAdapter?.updateSelected(position)

                            // If the list has nothing fully visible, either bound is NO_POSITION
                            // and no scroll is started.
                            previewLayoutManager?.apply {
                                val visibleStart = findFirstCompletelyVisibleItemPosition()
                                val visibleEnd = findLastCompletelyVisibleItemPosition()
                                if (visibleStart != RecyclerView.NO_POSITION
                                    && visibleEnd != RecyclerView.NO_POSITION
                                ) {
                                    // This scrolls only when the page is off screen. For example,
                                    // with 2..5 fully visible, position 7 scrolls and position 4
                                    // does not.
                                    if (position < visibleStart || position > visibleEnd) {
                                        Log.d(TAG, "scroller.targetPosition =$position")
                                        scroller.targetPosition = position
                                        startSmoothScroll(scroller)
                                    }
                                }
                            }
                        }
                        else {
                            // Both jumps are posted so they run on a later main-thread pass, after
                            // the adapters just set have had a chance to lay out.
                            binding.previewList.post {
                                Log.d(TAG, "binding.previewList.scrollToPosition($position)")
                                binding.previewList.scrollToPosition(position)
                            }
                            binding.fullImagePager.post {
                                Log.d(TAG, "binding.fullImagePager.setCurrentItem($position, false)")
                                binding.fullImagePager.setCurrentItem(position, false)
                            }
                        }
                        // Set after the first emission, so every later page change animates.
                        scrollAnimated = true
                    }.launchIn(this)

                }
            }
        }
    }

    /**
     * This is the single path for thumbnail taps and pager page changes into the view model.
     */
    private fun onListItemSelect(position: Int) {
        Log.d(TAG, "onListItemSelect($position)")
        viewModel.setCurrentItem(position)
    }

    companion object {
        private val TAG: String = PdfPreviewDialogFragment::class.java.simpleName
        const val PDF_URL = "pdf.url"
        const val PDF_TITLE = "pdf.title"

        /**
         * The URL and title are stored in the arguments bundle under PDF_URL and PDF_TITLE. The
         * title is read back in onViewCreated.
         */
        fun showPdfPreview(url: String, title: String): PdfPreviewDialogFragment {
            return PdfPreviewDialogFragment().apply {
                arguments = bundleOf(
                    PDF_URL to url,
                    PDF_TITLE to title
                )
            }
        }
    }
}
