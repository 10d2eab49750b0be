/*
 * Base RecyclerView view holder for filterable list items: subclasses override the open view
 * properties with the views their layout has, `bind` sets the logo corner radius, and partial
 * updates arrive as `Payload` objects through `update`, which hands each one to `handlePayload`.
 * Click listeners are attached once the item view is ready, and they turn the adapter position
 * into calls to the `onDetail` and `onFavoriteChange` callbacks. For images, `handlePayload` takes
 * a source-type path or a URL path, then shows the image container once a drawable is delivered.
 */
package com.teldelor.demo.filterable

import android.graphics.Color
import android.view.View
import androidx.annotation.CallSuper
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.teldelor.demo.R
import com.teldelor.demo.tools.ColorManager
import com.teldelor.demo.tools.db.entity.helpers.FavoriteInterface
import com.teldelor.demo.tools.db.entity.helpers.Imaginable
import com.teldelor.demo.ui.views.CacheableExternalImage
import com.teldelor.demo.ui.widget.StarProgressGroup
import com.teldelor.libraries.utils.extension.getObjectScopeName
import com.teldelor.libraries.utils.extension.setOnSingleClickListener
import com.teldelor.libraries.utils.extension.visible
import com.google.android.material.card.MaterialCardView

abstract class FilterableViewHolder<T : FavoriteInterface>(
    view: View, private val onDetail: (Int, List<View>) -> Any?,
    private val onFavoriteChange: (Int) -> Unit = {  }
) : RecyclerView.ViewHolder(view), ImageGlideHolder {

    protected val thisTag = getObjectScopeName(this)
    private val strokeColor: Int
    // These open radii are read from resources at construction; `bind` picks one per item.
    protected open val notPersonRadius: Float = itemView.resources.getDimension(R.dimen.logo_exhibitor_radius_small)
    protected open val personRadius: Float = itemView.resources.getDimension(R.dimen.logo_list_radius)

    init {
        strokeColor = ContextCompat.getColor(itemView.context, R.color.logo_stroke)
        // Posting delays listener setup until after the constructor chain has finished, so
        // subclass overrides such as `clickableView` are initialized; reading them directly in
        // `init` would see null.
        itemView.post {
            onItemViewReady()
        }
    }

    // Each view defaults to null; every use goes through a safe call, so a layout without a given
    // view just skips that step.
    protected open val transitionsView: List<View>? = null
    protected open val imageViewContainer: View? = null
    override val imageView: CacheableExternalImage? = null
    protected open val favoriteContainerGroupView: View? = null
    protected open val favoriteIconWrapView: StarProgressGroup? = null
    protected open val messageButton: View? = null
    protected open val meetingButton: View? = null
    protected open val logoContainer: MaterialCardView? = null
    protected open val microphoneIconView: View? = null
    protected open val clickableView: View? = null


    // A null field means "leave unchanged"; for example, favorite = true with favoriteProgress =
    // null changes only the star state.
    open class Payload(
        val favorite: Boolean?,
        val favoriteProgress: Boolean?,
        val updateColors: Boolean,
        val enableInteraction: InteractionContainer? = null,
        val imageInfo: ImageInfoHelper? = null,
    ) {
        /**
         * Built from a wrapper, it always requests a color update; `imageInfo` is set only for
         * `Imaginable` items, so other items leave the image alone.
         */
        constructor(container: FilterItemWrapper<out FavoriteInterface>) : this(
            container.item.isFavorite,
            container.item.progressUpdate,
            true,
            container.enableInteraction,
            (container.item as? Imaginable)?.let { ImageInfoHelper(it, container.showPlaceholder) }
        )
    }

    open fun bind(item: T) {
        // Items that are not `Imaginable` get a radius of 0.
        logoContainer?.radius = (item as? Imaginable)?.run {
            if (isPerson) {
                personRadius
            } else {
                notPersonRadius
            }
        } ?: 0f
    }

    open fun onItemViewReady() {
        itemView.setOnSingleClickListener {
            // The position is `NO_POSITION` while the holder is being removed or is not yet bound,
            // and the click is then ignored; `onDetail`'s result is passed to `onDetailAction`.
            absoluteAdapterPosition
                .takeIf { it != RecyclerView.NO_POSITION }
                ?.let {
                    onDetailAction(onDetail(it, transitionsView.orEmpty()))
                }
        }
        clickableView?.setOnSingleClickListener {
            absoluteAdapterPosition
                .takeIf { it != RecyclerView.NO_POSITION }
                ?.let {
                    onDetailAction(onDetail(it, transitionsView.orEmpty()))
                }
        }
        favoriteIconWrapView?.starButton?.setOnSingleClickListener {
            absoluteAdapterPosition
                .takeIf { it != RecyclerView.NO_POSITION }
                ?.let {
                    onFavoriteChange(it)
                }
        }
    }

    abstract fun onDetailAction(detail: Any?)

    // Entries that are not `Payload` are skipped; payloads are applied in list order, so a later
    // one overrides an earlier one for the same view.
    fun update(payloads: List<Any>) {
        payloads.forEach { payload ->
            (payload as? Payload)?.let { handlePayload(it) }
        }
    }

    open fun handlePayload(payload: Payload) {
        if (payload.updateColors) {
            updateColors()
        }
        payload.favorite?.let {
            favoriteIconWrapView?.changeState(it, null)
        }
        payload.favoriteProgress?.let {
            favoriteIconWrapView?.changeState(null, it)
        }
        payload.enableInteraction?.let {
            // The container is hidden only when all three flags are false; with favorite = false,
            // message = true and meeting = false, the container and message button show and the
            // star is gone.
            favoriteContainerGroupView?.visibility = if (!it.favorite && !it.message && !it.meeting) {
                View.GONE
            } else {
                View.VISIBLE
            }
            favoriteIconWrapView?.visibility = if (it.favorite) {
                View.VISIBLE
            } else {
                View.GONE
            }
            messageButton?.visibility = if (it.message) {
                View.VISIBLE
            } else {
                View.GONE
            }
            meetingButton?.visibility = if (it.meeting) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
        payload.imageInfo?.let {
            microphoneIconView?.visibility = if (it.imageInfo.isSpeaker) {
                View.VISIBLE
            } else {
                View.GONE
            }
            imageView?.also { imageView ->
                logoContainer?.setStrokeColor(Color.TRANSPARENT)
                // Placeholder visibility is changed only while the image view has no tag.
                if (imageView.tag == null) {
                    imageViewContainer?.visibility = if (it.showPlaceholder) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                }
                when {
                    it.imageInfo.imageSourceType.isNotEmpty() -> {
                        imageView.setImageSource(it.imageInfo, it.showPlaceholder) { drawable ->
                            if (drawable != null) {
                                imageViewContainer?.visible()
                                logoContainer?.setStrokeColor(strokeColor)
                            }
                        }
                    }
                    else -> {
                        imageView.showImageForUrl(
                            it.imageInfo.imageUrl,
                            it.showPlaceholder,
                            it.imageInfo.signature
                        ) { drawable ->
                            if (drawable != null) {
                                imageViewContainer?.visible()
                            }
                        }
                    }
                }
            }
        }
    }


    // Overrides must call super so the star colors are still applied.
    @CallSuper
    open fun updateColors() {
        favoriteIconWrapView?.setColors(
            ColorManager.brand1, ColorManager.brand1, Color.WHITE, Color.WHITE,
            ColorManager.brand1, Color.LTGRAY
        )
    }

    companion object {
        private val TAG = FilterableViewHolder::class.java.simpleName
    }
}
