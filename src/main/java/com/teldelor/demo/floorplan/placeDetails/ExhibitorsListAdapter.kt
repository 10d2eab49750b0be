/*
 * Binds each AccountLight's exhibitor into an inflated row: the company name as HTML in the
 * primary text colour, and the logo loaded from its URL with its signature. The whole row
 * container takes the tap, and the callback receives only a position, which the caller maps back
 * into its own list.
 */
package com.teldelor.demo.floorplan.placeDetails

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teldelor.demo.databinding.ItemExhibitorTitleBinding
import com.teldelor.demo.floorplan.mapsindoor.AccountLight
import com.teldelor.demo.tools.ColorManager
import com.teldelor.demo.tools.extension.setHtml
import com.teldelor.libraries.utils.extension.setOnSingleClickListener

/**
 * The exhibitors at a stand, logo and name; a tap hands the row's position to onClick.
 */
class ExhibitorsListAdapter(
    private val list: List<AccountLight>,
    private val showPlaceholder: Boolean,
    private val onClick: (Int) -> Unit
) : RecyclerView.Adapter<ExhibitorsListAdapter.ViewHolder>() {

    class ViewHolder(val binding: ItemExhibitorTitleBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = list.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ItemExhibitorTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val exhibitor = list[position].exhibitor
        with(holder.binding) {
            tvExhibitorTitle.setHtml(exhibitor.company)
            tvExhibitorTitle.setTextColor(ColorManager.textPrimary)
            logoImage.showImageForUrl(url = exhibitor.logo, showPlaceholders = showPlaceholder, signature = exhibitor.signature)
            // The position is read when the tap happens, not at bind time, so a row shifted since
            // binding still reports where it sits now; it is NO_POSITION (-1) if the row is no
            // longer bound.
            container.setOnSingleClickListener { onClick(holder.absoluteAdapterPosition) }
        }
    }
}
