/*
 * Base for benefit list rows. Subclasses fill the row from a BenefitContainer and handle adapter
 * payloads one at a time.
 */
package com.teldelor.demo.benefits.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.teldelor.demo.benefits.BenefitAdapter
import com.teldelor.demo.benefits.third.BenefitContainer

abstract class BenefitViewHolder(
	view: View
) : RecyclerView.ViewHolder(view) {

	protected abstract fun handlePayload(payload: BenefitAdapter.Payload)

	fun handlePayloads(payloads: List<Any>) {
		// Any list entry that is not a BenefitAdapter.Payload is skipped without error.
		payloads.forEach { (it as? BenefitAdapter.Payload)?.let(this::handlePayload) }
	}

	abstract fun bind(container: BenefitContainer)
}
