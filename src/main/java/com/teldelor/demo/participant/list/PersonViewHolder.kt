/*
 * Draws one Account row and forwards message and meeting taps by adapter position. The base
 * AccountFilterableViewHolder takes the detail and favourite callbacks, and reaches the views it
 * manages through the overridden getters. bind lets the base class bind first, then sets this
 * row's texts and visibilities. updateColors applies colours from ColorManager.
 */
package com.teldelor.demo.participant.list

import android.view.View
import com.google.android.material.card.MaterialCardView
import com.teldelor.demo.databinding.PersonListItemBinding
import com.teldelor.demo.filterable.AccountFilterableViewHolder
import com.teldelor.demo.tools.ColorManager
import com.teldelor.demo.tools.db.entity.helpers.Account
import com.teldelor.demo.tools.extension.setHtml
import com.teldelor.demo.ui.views.CacheableExternalImage
import com.teldelor.demo.ui.widget.StarProgressGroup
import com.teldelor.libraries.utils.extension.setHidden

/**
 * A row of a persons list: photo, name, position and company, with the favourite, message and
 * meeting buttons.
 */
class PersonViewHolder(
    private val binding: PersonListItemBinding,
    onDetail: (Int, List<View?>) -> Any,
    onFavorite: (Int) -> Unit,
    onMessage: (Int) -> Unit,
    onMeeting: (Int) -> Unit,
) : AccountFilterableViewHolder<Account>(binding.root, onDetail, onFavorite) {

    init {
        binding.threeButtonsIncluded.messageButton.setOnClickListener {
            // bindingAdapterPosition is negative (NO_POSITION) while the row is being removed or
            // is not bound, so such taps are dropped.
            if (bindingAdapterPosition >= 0) onMessage(bindingAdapterPosition)
        }
        binding.threeButtonsIncluded.meetingButton.setOnClickListener {
            if (bindingAdapterPosition >= 0) onMeeting(bindingAdapterPosition)
        }
    }

    /**
     * These getters read from the binding on each access, so the base class always gets this row's
     * views.
     */
    override val clickableView: View get() = binding.wrapper
    override val imageViewContainer: View get() = binding.imageWrap
    override val imageView: CacheableExternalImage get() = binding.image
    override val logoContainer: MaterialCardView get() = binding.logoContainer
    override val messageButton: View get() = binding.threeButtonsIncluded.messageButton
    override val meetingButton: View get() = binding.threeButtonsIncluded.meetingButton
    override val favoriteIconWrapView: StarProgressGroup get() = binding.threeButtonsIncluded.starButtonWrap
    override val favoriteContainerGroupView: View get() = binding.buttonsWrapView
    override val microphoneIconView: View get() = binding.microphoneIcon

    /**
     * Detail actions are ignored in this row.
     */
    override fun onDetailAction(detail: Any?) {}

    override fun bind(item: Account) {
        super.bind(item)
        with(binding) {
            name.setHtml(item.title)
            secondField.setHtml(item.account.position)
            // The position and company lines are hidden when null or empty; an account with only a
            // company shows its name and company.
            secondField.setHidden(item.account.position.isNullOrEmpty())
            thirdField.setHtml(item.account.company)
            thirdField.setHidden(item.account.company.isNullOrEmpty())
            // Stands and the checked icon never show in this list; the microphone shows only for
            // speakers.
            standsFlexBoxView.setHidden(true)
            personCheckedIcon.setHidden(true)
            microphoneIcon.setHidden(!item.isSpeaker)
        }
    }

    override fun updateColors() {
        super.updateColors()
        binding.name.setTextColor(ColorManager.color4)
        binding.secondField.setTextColor(ColorManager.color5)
        binding.thirdField.setTextColor(ColorManager.color5)
    }
}
