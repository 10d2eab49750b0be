/*
 * Renders one exhibitor account as a card in a recommendations list and sends its button taps to
 * callbacks supplied by the adapter. The view overrides pass this layout's views to
 * AccountFilterableViewHolder, which also receives the detail and favorite callbacks. Message,
 * meeting and stand taps are handled here. The message and meeting listeners are set once in
 * onItemViewReady. The stand listener is replaced on every bind because it captures that item's
 * stand data.
 */
package com.teldelor.demo.recommendations.adapter

import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.teldelor.demo.R
import com.teldelor.demo.databinding.RecommendationExhibitorItemBinding
import com.teldelor.demo.exhibitor.list.ExhibitorsListViewHolder
import com.teldelor.demo.filterable.AccountFilterableViewHolder
import com.teldelor.demo.filterable.FilterableViewHolder
import com.teldelor.demo.tools.ColorManager
import com.teldelor.demo.tools.db.entity.helpers.Account
import com.teldelor.demo.tools.extension.setHtml
import com.teldelor.demo.ui.views.CacheableExternalImage
import com.teldelor.demo.ui.widget.StarProgressGroup
import com.teldelor.libraries.utils.extension.dpToPx
import com.teldelor.libraries.utils.extension.setOnSingleClickListener
import com.teldelor.libraries.utils.helpers.ColorStatesHelper
import com.google.android.material.card.MaterialCardView

class ExhibitorHolder(
    private val binding: RecommendationExhibitorItemBinding,
    onFavorite: (Int) -> Unit,
    onDetail: (Int, List<View>) -> Unit,
    private val onMessage: (Int) -> Unit,
    private val onMeeting: (Int) -> Unit,
    private val onStandSelect: (Int, hallId: Long, standCode: String?, standIDs: String, standId: Long) -> Unit,
) : AccountFilterableViewHolder<Account>(binding.root, onDetail, onFavorite) {
    override val favoriteIconWrapView: StarProgressGroup
        get() = binding.starButtonWrap
    override val favoriteContainerGroupView: View
        get() = binding.buttonsWrap
    override val clickableView: View
        get() = binding.wrapper
    override val imageView: CacheableExternalImage
        get() = binding.image
    /**
     * The same logo card serves as both imageViewContainer and logoContainer for the base class.
     */
    override val imageViewContainer: View
        get() = binding.imageLogoContainer
    override val logoContainer: MaterialCardView?
        get() = binding.imageLogoContainer
    override val messageButton: View?
        get() = binding.messageButton
    override val meetingButton: View?
        get() = binding.meetingButton

    override fun onDetailAction(list: Any?) = Unit

    override fun handlePayload(payload: FilterableViewHolder.Payload) {
        super.handlePayload(payload)
        (payload as? ExhibitorsListViewHolder.ExhibitorPayload)?.let {
            it.weight?.let {
                // The outline only shows for a non-negative weight; a negative weight removes it.
                // A null weight (unchanged in a diff) and payloads of other types leave the
                // stroke as it is.
                binding.wrapper.strokeWidth = if (it.toInt() < 0) 0 else strokeWidth
            }
        }
    }

    override fun onItemViewReady() {
        super.onItemViewReady()
        with(binding) {
            // The position is read when the tap happens, not when the listener is set, so it
            // follows the row if it moves. Taps while the holder has no adapter position
            // (NO_POSITION) are dropped.
            messageButton.setOnSingleClickListener { absoluteAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let(onMessage) }
            meetingButton.setOnSingleClickListener { absoluteAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let(onMeeting) }
        }
    }

    private val iconDisabledColor by lazy {
        ContextCompat.getColor(itemView.context, R.color.icon_dark_grey)
    }
    /**
     * A one-dp outline, converted to pixels once on first use and applied only by handlePayload.
     */
    private val strokeWidth by lazy {
        1.dpToPx
    }

    override fun updateColors() {
        super.updateColors()
        val textPrimary = ColorManager.textPrimary
        val textSecondary = ColorManager.textSecondary
        val color1 = ColorManager.color1
        // One state list is shared by the message icon, the meeting icon and the stand button
        // background, so all three change color together.
        val iconColorStates = ColorStatesHelper.Pressed(color1, color1, iconDisabledColor, color1).colorStateList
        with(binding) {
            name.setTextColor(textPrimary)
            location.setTextColor(textSecondary)
            messageButton.iconTint = iconColorStates
            meetingButton.iconTint = iconColorStates
            locationButton.backgroundTintList = iconColorStates
            wrapper.strokeColor = ColorManager.sponsorStrokeColor
        }
    }

    override fun bind(item: Account) {
        super.bind(item)
        with(binding) {
            name.setHtml(item.company)
            location.setHtml(item.location)
            // stand data
            var standId: Long = 0L
            var hallId: Long = 0L
            var buttonTitle: String? = null
            var standName: String? = null
            // Keys are visited in ascending order of their second part. buttonTitle is overwritten
            // on every pass, so it ends with the name from the last key. hallId, standId and
            // standName change only for keys whose list yields a name.
            item.standTitleMap.keys.sortedBy { it.second }.forEach { key ->
                val locationName = item.standTitleMap[key]?.map { x -> x.second ?: "" }?.firstOrNull()
                buttonTitle = locationName
                // Example: (5, 1) -> [(10, "A1")] and (7, 2) -> [(20, "B2")] are visited in that
                // order, leaving hallId 7, standId 20 and both titles "B2". If (7, 2) mapped to an
                // empty list instead, buttonTitle ends null and the button hides, while hallId
                // stays 5.
                if (locationName != null) {
                    hallId = key.first
                    standId = item.standTitleMap[key]?.map { x -> x.first }?.firstOrNull() ?: 0L
                    standName = locationName
                }
            }
            // With no stand keys at all, the button hides and both ids stay 0.
            locationButton.isVisible = buttonTitle != null
            locationButton.text = buttonTitle
            // The lambda reads these locals after the loop has finished. A rebind replaces the
            // listener, so a tap reports the stand of the latest bound item. buttonTitle is passed
            // as standCode, and standName (or an empty string) as standIDs.
            locationButton.setOnSingleClickListener { absoluteAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let { onStandSelect(it, hallId, buttonTitle, standName ?: "", standId) } }
        }
    }
}
