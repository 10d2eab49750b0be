/*
 * Shows a fixed list of benefit rows given at construction. Every row gets a
 * BenefitDocumentViewHolder, whatever its BenefitContainer kind. A non-empty payload list goes to
 * the holder's handlePayloads instead of a full bind.
 */
package com.teldelor.demo.benefits

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teldelor.demo.benefits.third.BenefitContainer
import com.teldelor.demo.benefits.viewholder.BenefitDocumentViewHolder
import com.teldelor.demo.benefits.viewholder.BenefitViewHolder
import com.teldelor.demo.databinding.BenefitDocumentItemBinding

/**
 * The documents of a benefit; a tap on one hands its position to onItemSelect.
 */
class BenefitAdapter(
    private var items: List<BenefitContainer>,
    private val onItemSelect: (Int) -> Unit,
) : RecyclerView.Adapter<BenefitViewHolder>() {

    /** A change of a row; documents have none. */
    class Payload(val isExpanded: Boolean? = null)

    override fun getItemCount(): Int = items.size

    /**
     * getItemViewType is not overridden, so there is only one view type and each row is created as
     * a document holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BenefitViewHolder =
        BenefitDocumentViewHolder(
            BenefitDocumentItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            onItemSelect
        )

    override fun onBindViewHolder(holder: BenefitViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onBindViewHolder(holder: BenefitViewHolder, position: Int, payloads: MutableList<Any>) {
        // An empty payload list means a full rebind of the row's container.
        if (payloads.isEmpty()) onBindViewHolder(holder, position) else holder.handlePayloads(payloads)
    }
}
