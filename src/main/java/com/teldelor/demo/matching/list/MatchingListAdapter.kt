/*
 * Binds each matched person to a list row: photo, name, position, company, rank, speaker mark,
 * favourite star and an in-progress spinner. Taps on the row and on the star go to the onSelect
 * and onFavorite callbacks with the row's BMAccount. update swaps the whole list and redraws every
 * row.
 */
package com.teldelor.demo.matching.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teldelor.demo.databinding.MatchingListItemBinding
import com.teldelor.demo.tools.ColorManager
import com.teldelor.demo.tools.db.entity.helpers.BMAccount
import com.teldelor.demo.tools.extension.setHtml
import com.teldelor.libraries.utils.extension.setHidden

/**
 * My matches: photo, name, position, company and match rank of each person; a tap opens the
 * profile, the star marks the person favourite.
 */
class MatchingListAdapter(
    private var items: List<BMAccount>,
    private val showPlaceholders: Boolean,
    private val onSelect: (BMAccount) -> Unit,
    private val onFavorite: (BMAccount) -> Unit,
) : RecyclerView.Adapter<MatchingListAdapter.Holder>() {

    class Holder(val binding: MatchingListItemBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Replaces the list as given and rebinds all rows without diffing.
     */
    fun update(list: List<BMAccount>) {
        items = list
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(MatchingListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        val account = item.account
        with(holder.binding) {
            matchingLogo.setImageSource(account, showPlaceholders)
            matchingTitle.setHtml(account.title)
            matchingPosition.setHtml(account.account.position)
            // Position and company rows disappear when null or empty.
            matchingPosition.setHidden(account.account.position.isNullOrEmpty())
            matchingCompany.setHtml(account.account.company)
            matchingCompany.setHidden(account.account.company.isNullOrEmpty())
            // Rank shown as a percentage, e.g. a rank of 62 reads "62%".
            matchingRankText.text = "${item.bm.rank}%"
            speakerIconWrap.setHidden(!account.account.isSpeaker)
            // The activated state draws the star as a favourite.
            matchingStarIcon.isActivated = account.isFavorite
            // The spinner is visible while progressUpdate is true on the account.
            matchingProgressBar.setHidden(!account.progressUpdate)
            // The colour is read on each bind, so rows pick up a ColorManager change when they are
            // redrawn.
            matchingTitle.setTextColor(ColorManager.color4)
            // The listeners are reassigned on each bind, so recycled rows report the current item.
            starWrapper.setOnClickListener { onFavorite(item) }
            container.setOnClickListener { onSelect(item) }
        }
    }
}
