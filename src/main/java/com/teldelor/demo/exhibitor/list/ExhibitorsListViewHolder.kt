/*
 * Renders one exhibitor row in a RecyclerView list, with name, optional location, stand chips, tag
 * chips, a "new" ribbon and message and meeting buttons. bind fills every part from a full
 * Favorite item. handlePayload applies an ExhibitorPayload and changes only the views whose
 * payload field is non-null, so a row can be refreshed without a full rebind. Taps on message,
 * meeting and stand chips become callbacks carrying the holder's adapter position, read at the
 * moment of the tap. Colors come from ColorManager and are reapplied in updateColors, while
 * strokeWidth and imageSize are computed once per holder.
 */
package com.teldelor.demo.exhibitor.list

import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.databinding.ListItemExhibitorBinding
import com.teldelor.demo.filterable.AccountFilterableViewHolder
import com.teldelor.demo.filterable.FilterItemWrapper
import com.teldelor.demo.filterable.FilterableViewHolder
import com.teldelor.demo.filterable.ImageInfoHelper
import com.teldelor.demo.filterable.InteractionContainer
import com.teldelor.demo.tools.ColorManager
import com.teldelor.demo.tools.db.entity.common.TagEntity
import com.teldelor.demo.tools.db.entity.helpers.Account
import com.teldelor.demo.tools.db.entity.helpers.Favorite
import com.teldelor.demo.tools.db.entity.helpers.Imaginable
import com.teldelor.demo.tools.extension.setHtml
import com.teldelor.demo.ui.inflateExhibitorTags
import com.teldelor.demo.ui.inflateStands
import com.teldelor.demo.ui.updateStandsColors
import com.teldelor.demo.ui.views.CacheableExternalImage
import com.teldelor.demo.ui.widget.StarProgressGroup
import com.teldelor.libraries.utils.extension.dpToPx
import com.teldelor.libraries.utils.extension.gone
import com.teldelor.libraries.utils.extension.setHidden
import com.teldelor.libraries.utils.extension.setOnSingleClickListener
import com.teldelor.libraries.utils.extension.visible
import com.google.android.material.card.MaterialCardView

/**
 * onDetail and favoriteChange go only to the base class; showNew is a list-wide switch that bind
 * and handlePayload both check before showing the ribbon.
 */
internal class ExhibitorsListViewHolder(
    private val binding: ListItemExhibitorBinding,
    onDetail: (position: Int, views: List<View>) -> Unit,
    private val showNew: Boolean,
    private val onMessage: (Int) -> Unit,
    private val onMeeting: (Int) -> Unit,
    private val onStandSelect: (Int, Long, String?, String, Long) -> Unit,
    favoriteChange: (index: Int) -> Unit
) : AccountFilterableViewHolder<Favorite>(binding.root, onDetail, favoriteChange) {
    private val layoutInflater = LayoutInflater.from(itemView.context)
    override val clickableView: View = binding.wrapper
    override val imageViewContainer: View = binding.imageWrap
    override val imageView: CacheableExternalImage
        get() = binding.image
    override val logoContainer: MaterialCardView = binding.imageWrap
    /**
     * Pixel size of 24dp, passed as the last argument when tag chips are inflated.
     */
    private val imageSize = 24.dpToPx
    override val messageButton: View = binding.buttonsWrap.messageButton
    override val meetingButton: View = binding.buttonsWrap.meetingButton
    override val favoriteIconWrapView: StarProgressGroup
        get() = binding.buttonsWrap.starButtonWrap
    override val favoriteContainerGroupView: View
        get() = binding.buttonsWrapView

    /**
     * Border width of 1dp, used whenever the payload weight is zero or more.
     */
    private val strokeWidth by lazy {
        1.dpToPx
    }

    override fun onDetailAction(detail: Any?) = Unit

    /**
     * Each nullable field means "leave this view as it is" when null, since handlePayload skips
     * null fields.
     */
    class ExhibitorPayload(
        favorite: Boolean?,
        favoriteProgress: Boolean?,
        updateColors: Boolean,
        enableInteraction: InteractionContainer?,
        val title: String?,
        val location: String?,
        val stands: Map<Pair<Long, String>, Set<Pair<Long, String>>>?,
        val tags: List<TagEntity>?,
        val weight: Int?,
        val isNew: Boolean?,
        imageInfo: ImageInfoHelper?,
    ): AccountPayload(favorite, favoriteProgress, updateColors, enableInteraction, imageInfo) {

        /**
         * Builds a payload that refreshes everything at once: updateColors is always true and
         * weight comes from container.order. imageInfo is set only when the item implements
         * Imaginable and is null otherwise.
         */
        constructor(container: FilterItemWrapper<out Account>) : this(
            container.item.isFavorite,
            container.item.progressUpdate,
            true,
            container.enableInteraction,
            container.item.exhibitor?.title,
            container.item.exhibitor?.location,
            container.item.standTitleMap,
            container.item.exhibitor?.tags,
            container.order,
            container.item.exhibitor?.exhibitor?.isNew,
            (container.item as? Imaginable)?.let { ImageInfoHelper(it, container.showPlaceholder) }
        )
    }

    override fun handlePayload(payload: FilterableViewHolder.Payload) {
        super.handlePayload(payload)

        // The base call has already applied the shared account fields, so any other payload type
        // stops here.
        if(payload !is ExhibitorPayload) return

        payload.title?.let { title ->
            binding.name.setHtml(title)
        }
        // When the settings hide the location, the field is removed as soon as any location value
        // arrives, whatever that value is.
        payload.location?.let { location ->
            val hide = AppDelegate.instance.commonSettings.hide
            if (hide?.exhibitorList?.location == true)
                binding.secondField.gone()
            else
                binding.secondField.setHtml(location)
        }
        // The position is read when a chip is tapped, not when it is inflated, so a row that has
        // moved reports its current position.
        payload.stands?.let { stands ->
            binding.standsFlexBoxView.inflateStands(
                layoutInflater,
                stands,
                -1,
                ColorManager.brand1
            ) { standId, standTitle, standName, standNumber ->
                onStandSelect(
                    absoluteAdapterPosition,
                    standId,
                    standTitle,
                    standName,
                    standNumber
                )
            }
        }

        payload.tags?.let { tags ->
            binding.tagsFlexbox.inflateExhibitorTags(
                layoutInflater,
                tags,
                ColorManager.color4,
                13f,
                imageSize
            )
            // An empty list hides the tag container and a non-empty one shows it again, which
            // matters for recycled rows.
            binding.tagsFlexbox.setHidden(tags.isEmpty())
        }

        // For example, an order of -1 gives no border, while an order of 0 or 3 gives the 1dp
        // border.
        payload.weight?.let { weight ->
            binding.wrapper.strokeWidth = if (weight < 0) 0 else strokeWidth
        }

        // The ribbon shows only if this list enables it and the exhibitor is new.
        payload.isNew?.let { isNew ->
            binding.ribbonNew.isVisible = showNew && isNew
        }
    }

    override fun onItemViewReady() {
        super.onItemViewReady()
        // The third text field is never used by this row, so it is hidden once when the view is
        // set up.
        binding.thirdField.setHidden(true)

        binding.buttonsWrap.messageButton.setOnSingleClickListener {
            val position = absoluteAdapterPosition
            // NO_POSITION occurs while the row is being removed or has not been laid out yet, and
            // the tap is then ignored instead of passing -1 on.
            if (position == RecyclerView.NO_POSITION) return@setOnSingleClickListener
            onMessage(position)
        }
        binding.buttonsWrap.meetingButton.setOnSingleClickListener {
            val position = absoluteAdapterPosition
            if (position == RecyclerView.NO_POSITION) return@setOnSingleClickListener
            onMeeting(position)
        }
    }

    override fun updateColors() {
        super.updateColors()
        val textColor = ColorManager.textPrimary
        val brand = ColorManager.brand1

        binding.name.setTextColor(textColor)
        binding.secondField.setTextColor(textColor)
        binding.buttonsWrap.messageButton.setTextColor(brand)
        binding.buttonsWrap.meetingButton.setTextColor(brand)
        // Recolors stand chips that already exist, using the same -1 argument that inflateStands
        // receives.
        binding.standsFlexBoxView.updateStandsColors(-1, brand)

        binding.ribbonNew.setBackgroundColor(ColorManager.color2)
        binding.ribbonNew.setTextColor(brand)
        binding.wrapper.strokeColor = ColorManager.sponsorStrokeColor
    }

    override fun bind(item: Favorite) {
        super.bind(item)
        // Favorites that are not an Account get only the base class binding.
        if (item !is Account) return

        binding.name.setHtml(item.exhibitor?.title)
        val hide = AppDelegate.instance.commonSettings.hide
        if (hide?.exhibitorList?.location == true)
            binding.secondField.gone()
        else
            binding.secondField.setHtml(item.exhibitor?.location)
        binding.standsFlexBoxView.inflateStands(
            layoutInflater,
            item.standTitleMap,
            -1,
            ColorManager.brand1
        ) { standId, standTitle, standName, standNumber ->
            onStandSelect(
                absoluteAdapterPosition,
                standId,
                standTitle,
                standName,
                standNumber
            )
        }

        // Null or empty tags clear old chips before hiding, so a recycled row does not keep a
        // previous exhibitor's tags.
        if(item.exhibitor?.tags.isNullOrEmpty()) {
            binding.tagsFlexbox.removeAllViews()
            binding.tagsFlexbox.gone()
        } else {
            item.exhibitor?.tags?.let { tags ->
                binding.tagsFlexbox.inflateExhibitorTags(
                    layoutInflater,
                    tags,
                    ColorManager.color4,
                    13f,
                    imageSize
                )
            }
            binding.tagsFlexbox.visible()
        }

        // The elvis operator binds tighter than &&, so a null isNew counts as false and the ribbon
        // stays hidden.
        binding.ribbonNew.isVisible = showNew && item.exhibitor?.exhibitor?.isNew ?: false
    }
}
