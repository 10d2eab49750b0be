/*
 * Base adapter for PDF page lists that differ only in page width and styling. The page count comes
 * from the renderer passed to setPdfRenderer, so the list is empty until one is set. Each bind
 * clears the image, shows progress and asks the renderer for that page at pageWidth. It then calls
 * onBindPage, which subclasses override to style or wire up the holder.
 */
package com.teldelor.demo.content.pdf

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teldelor.demo.databinding.PdfPreviewListItemBinding
import com.teldelor.libraries.utils.extension.gone
import com.teldelor.libraries.utils.extension.visible
import com.teldelor.libraries.utils.pdf.PdfRendererCore

/**
 * The pages of a PDF, each drawn by the renderer into a bitmap of the given width.
 */
abstract class PdfPageAdapter(private val pageWidth: Int) : RecyclerView.Adapter<PdfPageAdapter.PageHolder>() {

    class PageHolder(val binding: PdfPreviewListItemBinding) : RecyclerView.ViewHolder(binding.root)

    private var renderer: PdfRendererCore? = null

    @SuppressLint("NotifyDataSetChanged")
    fun setPdfRenderer(renderer: PdfRendererCore) {
        this.renderer = renderer
        // A new renderer can change every page and the page count, so the whole data set is
        // refreshed.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = renderer?.pageCount ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        PageHolder(PdfPreviewListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: PageHolder, position: Int) {
        val binding = holder.binding
        // Clears the previous bitmap so a recycled holder does not show an old page while the new
        // one renders.
        binding.imageLeft.setImageDrawable(null)
        binding.progressBar.visible()
        renderer?.renderPage(position, pageWidth) { page: Int, bitmap: Bitmap? ->
            // A recycled holder shows another page by the time this one is drawn.
            if (holder.bindingAdapterPosition == page) {
                binding.progressBar.gone()
                binding.imageLeft.setImageBitmap(bitmap)
            }
        }
        onBindPage(holder, position)
    }

    /**
     * By default pages have no outline; subclasses override this to change the stroke and add
     * behaviour.
     */
    open fun onBindPage(holder: PageHolder, position: Int) {
        holder.binding.imageContainer.strokeColor = Color.TRANSPARENT
    }
}
