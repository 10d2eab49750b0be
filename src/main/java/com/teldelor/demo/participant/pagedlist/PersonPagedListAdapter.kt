/*
 * Shows paged AccountPagedModel rows of the participants list. DiffCallback lets the base adapter
 * match rows by account id and redraw a row when its wrapper changed. Rows report taps by
 * position, and itemAt resolves each position against the loaded pages at tap time; a position
 * with no loaded item sends nothing. updateFavorites rebinds the affected rows after favourite ids
 * change, without loading a new page.
 */
package com.teldelor.demo.participant.pagedlist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.bumptech.glide.RequestBuilder
import com.google.android.material.card.MaterialCardView
import com.teldelor.demo.databinding.PersonListItemBinding
import com.teldelor.demo.filterable.AccountFilterableViewHolder
import com.teldelor.demo.filterable.FilterItemWrapper
import com.teldelor.demo.filterable.FilterableViewHolder
import com.teldelor.demo.filterable.paged.PagedListAdapter
import com.teldelor.demo.tools.ColorManager
import com.teldelor.demo.tools.db.entity.helpers.AccountPagedModel
import com.teldelor.demo.tools.db.entity.helpers.Imaginable
import com.teldelor.demo.tools.db.repository.RepositoryUpdate
import com.teldelor.demo.tools.extension.setHtml
import com.teldelor.demo.tools.utils.DetailAction
import com.teldelor.demo.ui.views.CacheableExternalImage
import com.teldelor.demo.ui.widget.StarProgressGroup
import com.teldelor.libraries.utils.extension.setHidden

/**
 * The pages of the participants list; taps on a row, its message and its meeting button go to
 * handler. Rows of persons whose favourite state changed are redrawn through updateFavorites.
 */
class PersonPagedListAdapter(
    updateRepository: RepositoryUpdate?,
    glideRequest: (Imaginable) -> RequestBuilder<*>?,
    private val handler: (DetailAction<AccountPagedModel>) -> Unit,
) : PagedListAdapter<AccountPagedModel>(updateRepository, glideRequest, DiffCallback) {

    /**
     * Two wrappers are the same row when their item ids match. The row is rebound only when the
     * wrappers are not equal, e.g. the same id with a changed company.
     */
    object DiffCallback : DiffUtil.ItemCallback<FilterItemWrapper<out AccountPagedModel>>() {
        override fun areItemsTheSame(oldItem: FilterItemWrapper<out AccountPagedModel>, newItem: FilterItemWrapper<out AccountPagedModel>) =
            oldItem.item.id == newItem.item.id

        override fun areContentsTheSame(oldItem: FilterItemWrapper<out AccountPagedModel>, newItem: FilterItemWrapper<out AccountPagedModel>) =
            oldItem == newItem
    }

    /** Redraws the loaded rows of the persons in favorites. */
    fun updateFavorites(favorites: List<Long>) {
        // Indices in the snapshot's items are used as adapter positions, and each loaded row whose
        // id is in favorites is rebound. Example: favorites [12, 40] with loaded ids [5, 12, 40]
        // rebinds positions 1 and 2. Each check scans the favorites list.
        snapshot().items.forEachIndexed { position, wrapper ->
            if (wrapper.item.id in favorites) notifyItemChanged(position)
        }
    }

    /**
     * Null when getItem has no item at that position; the tap handlers below then do nothing.
     */
    private fun itemAt(position: Int) = getItem(position)?.item

    /**
     * onDetail must return Any, so its lambda ends with Unit after the optional call.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterableViewHolder<in AccountPagedModel> =
        PersonPagedViewHolder(
            PersonListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            onDetail = { position, views -> itemAt(position)?.let { handler(DetailAction.ItemDetail(it, views)) }; Unit },
            onFavorite = onFavorite,
            onMessage = { position -> itemAt(position)?.let { handler(DetailAction.Message(it)) } },
            onMeeting = { position -> itemAt(position)?.let { handler(DetailAction.Meeting(it)) } },
        )

    /**
     * A row of the participants list: photo, name, position and company, with the favourite,
     * message and meeting buttons.
     */
    class PersonPagedViewHolder(
        private val binding: PersonListItemBinding,
        onDetail: (Int, List<View?>) -> Any,
        onFavorite: (Int) -> Unit,
        onMessage: (Int) -> Unit,
        onMeeting: (Int) -> Unit,
    ) : AccountFilterableViewHolder<AccountPagedModel>(binding.root, onDetail, onFavorite) {

        // A negative bindingAdapterPosition means the row is being removed or is not bound, so
        // such taps are dropped.
        init {
            binding.threeButtonsIncluded.messageButton.setOnClickListener {
                if (bindingAdapterPosition >= 0) onMessage(bindingAdapterPosition)
            }
            binding.threeButtonsIncluded.meetingButton.setOnClickListener {
                if (bindingAdapterPosition >= 0) onMeeting(bindingAdapterPosition)
            }
        }

        override val clickableView: View get() = binding.wrapper
        override val imageViewContainer: View get() = binding.imageWrap
        override val imageView: CacheableExternalImage get() = binding.image
        override val logoContainer: MaterialCardView get() = binding.logoContainer
        override val messageButton: View get() = binding.threeButtonsIncluded.messageButton
        override val meetingButton: View get() = binding.threeButtonsIncluded.meetingButton
        override val favoriteIconWrapView: StarProgressGroup get() = binding.threeButtonsIncluded.starButtonWrap
        override val favoriteContainerGroupView: View get() = binding.buttonsWrapView
        override val microphoneIconView: View get() = binding.microphoneIcon

        // Detail actions are ignored in this row.
        override fun onDetailAction(detail: Any?) {}

        // The name comes from the nested account's title. The microphone, stands and checked icon
        // are always hidden in this list.
        override fun bind(item: AccountPagedModel) {
            super.bind(item)
            with(binding) {
                name.setHtml(item.account.title)
                secondField.setHtml(item.account.position)
                secondField.setHidden(item.account.position.isNullOrEmpty())
                thirdField.setHtml(item.account.company)
                thirdField.setHidden(item.account.company.isNullOrEmpty())
                standsFlexBoxView.setHidden(true)
                personCheckedIcon.setHidden(true)
                microphoneIcon.setHidden(true)
            }
        }

        // Uses the same colours as the non-paged person row.
        override fun updateColors() {
            super.updateColors()
            binding.name.setTextColor(ColorManager.color4)
            binding.secondField.setTextColor(ColorManager.color5)
            binding.thirdField.setTextColor(ColorManager.color5)
        }
    }
}
