/*
 * Shows sort options as rows and reports the tapped row. A tap flips that row's isAscending on the
 * shared model before calling listener, so the callback already sees the new direction. bind draws
 * checked rows with a background and an up or down arrow, and unchecked rows plain.
 */
package com.teldelor.demo.barcode.dialog.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teldelor.demo.R
import com.teldelor.demo.barcode.dialog.ScannedSortModel
import com.teldelor.demo.databinding.ItemDialogScannedSortBinding
import com.teldelor.libraries.utils.extension.setOnSingleClickListener

/**
 * The models in list are changed in place, so anyone holding the same objects sees the new flags.
 */
class SortByAdapter(
    private val list: List<ScannedSortModel>,
    private val listener: (ScannedSortModel) -> Unit,
) : RecyclerView.Adapter<SortByAdapter.SortViewHolder>() {

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: SortViewHolder, position: Int) {
        holder.bind(list[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SortViewHolder {
        return SortViewHolder(
            ItemDialogScannedSortBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        ) {
            // The direction flips on every tap, even on a row not yet checked. For example, a row
            // with isAscending false becomes true and is passed on that way.
            val item = list[it]
            item.isAscending = !item.isAscending
            listener.invoke(item)
        }
    }

    class SortViewHolder(
        private val binding: ItemDialogScannedSortBinding,
        private var listener: (Int) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {
        init {
            itemView.setOnSingleClickListener {
                // The position is read at click time rather than at bind, so it names the row's
                // current place in the adapter.
                listener.invoke(absoluteAdapterPosition)
            }
        }

        @SuppressLint("UseCompatLoadingForDrawables")
        fun bind(item: ScannedSortModel) {
            binding.setSortItem(item)
            with(binding) {
                if (item.isChecked) {
                    sortItemText.background =
                        root.context.getDrawable(R.drawable.bg_sorted_item)
                    val checkDrawable =
                        root.context.getDrawable(R.drawable.ic_arrow_sort_up)

                    // The arrow sits at the start edge: up for ascending, down otherwise.
                    sortItemText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        if (item.isAscending) checkDrawable else root.context.getDrawable(R.drawable.ic_arrow_sort_down),
                        null,
                        null,
                        null
                    )
                    val paddingPx: Int = 32
                    sortItemText.compoundDrawablePadding = paddingPx
                } else {
                    sortItemText.setBackgroundColor(Color.TRANSPARENT)

                    // Unchecked rows get a fixed left inset of 100 px where checked rows show the
                    // arrow.
                    sortItemText.setPadding(100, 0, 0, 0)
                }
            }
        }
    }

}
