package com.teldelor.demo.content.pdf

import com.teldelor.demo.tools.ColorManager
import com.teldelor.libraries.utils.extension.dpToPx

/**
 * Thumbnails of the PDF pages; the selected page is outlined and a tap selects a page.
 */
class PdfPreviewAdapter(private val onSelect: (Int) -> Unit) : PdfPageAdapter(120.dpToPx) {

    private var selected = 0

    fun updateSelected(position: Int) {
        val previous = selected
        selected = position
        notifyItemChanged(previous)
        notifyItemChanged(position)
    }

    override fun onBindPage(holder: PageHolder, position: Int) {
        holder.binding.imageContainer.strokeColor =
            if (position == selected) ColorManager.color2 else android.graphics.Color.TRANSPARENT
        holder.binding.root.setOnClickListener { onSelect(holder.bindingAdapterPosition) }
    }
}
