/*
 * Binds the proposed persons as swipe cards: photo, name, position, company, location, match rank
 * and a speaker mark. The whole list is replaced through update, and every card is redrawn.
 */
package com.teldelor.demo.matching

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teldelor.demo.databinding.MatchingProposedItemBinding
import com.teldelor.demo.tools.db.entity.helpers.BMAccount
import com.teldelor.demo.tools.extension.setHtml
import com.teldelor.libraries.utils.extension.setHidden

/**
 * The cards of the matchmaking swipe screen, one person each, best match first.
 */
class ProposedCardsAdapter(private val showPlaceholders: Boolean) : RecyclerView.Adapter<ProposedCardsAdapter.Holder>() {

    class Holder(val binding: MatchingProposedItemBinding) : RecyclerView.ViewHolder(binding.root)

    private var items: List<BMAccount> = emptyList()

    /**
     * Takes the new list as given; notifyDataSetChanged rebinds every card without diffing.
     */
    fun update(list: List<BMAccount>) {
        items = list
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(MatchingProposedItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        val account = item.account
        with(holder.binding) {
            proposedLogo.setImageSource(account, showPlaceholders)
            proposedPersonTitle.setHtml(account.title)
            proposedPersonPosition.setHtml(account.account.position)
            // Position, company and location are hidden when null or empty, so a card shows no
            // blank lines.
            proposedPersonPosition.setHidden(account.account.position.isNullOrEmpty())
            proposedPersonCompany.setHtml(account.account.company)
            proposedPersonCompany.setHidden(account.account.company.isNullOrEmpty())
            proposedPersonLocation.setHtml(account.location)
            proposedPersonLocation.setHidden(account.location.isNullOrEmpty())
            // The rank is shown as a percentage; a rank of 87 reads "87%".
            proposedProgressText.text = "${item.bm.rank}%"
            microphoneIcon.setHidden(!account.account.isSpeaker)
            // The categories block is hidden on every card.
            proposedCategoriesWrap.setHidden(true)
        }
    }
}
