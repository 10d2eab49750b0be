/*
 * Shows one benefit document as a list row. It sets the document name as HTML title text, shades
 * the title by row position, and reports clicks to the supplied callback as the row's adapter
 * position.
 */
package com.teldelor.demo.benefits.viewholder

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.teldelor.demo.R
import com.teldelor.demo.benefits.BenefitAdapter
import com.teldelor.demo.benefits.third.BenefitContainer
import com.teldelor.demo.databinding.BenefitDocumentItemBinding
import com.teldelor.demo.tools.extension.setHtml
import com.teldelor.libraries.utils.extension.setOnSingleClickListener

class BenefitDocumentViewHolder(
	private val binding: BenefitDocumentItemBinding,
	onItemSelect: (Int) -> Unit
) : BenefitViewHolder(binding.root) {

	/**
	 * This row does not react to partial-update payloads.
	 */
	override fun handlePayload(payload: BenefitAdapter.Payload) {}

	init {
		itemView.setOnSingleClickListener {
			val pos = absoluteAdapterPosition
			// A row that is being removed has NO_POSITION, so such clicks are dropped.
			if (pos != RecyclerView.NO_POSITION) onItemSelect.invoke(pos)
		}
	}

	override fun bind(container: BenefitContainer) {
		(container as? BenefitContainer.BenefitDocumentContainer)?.let {
			binding.documentTitle.setHtml(it.document.name)
			// Row backgrounds alternate: even positions use f5 and odd positions use grey_e4, so
			// position 3 gets grey_e4.
			val color = if (absoluteAdapterPosition % 2 == 0) R.color.f5 else R.color.grey_e4
			binding.documentTitle.setBackgroundColor(ContextCompat.getColor(binding.root.context, color))
		}
	}
}
