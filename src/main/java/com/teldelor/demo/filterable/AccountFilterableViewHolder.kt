/*
 * Base holder for items that can be favorited. Its payload type carries the state to apply to a
 * bound row: each nullable field is a value to set, and the wrapper constructor fills every field
 * from the item for a full refresh.
 */
package com.teldelor.demo.filterable

import android.view.View
import com.teldelor.demo.tools.db.entity.helpers.Favorite
import com.teldelor.demo.tools.db.entity.helpers.Imaginable

abstract class AccountFilterableViewHolder<T>(
        view: View,
        onDetail: (Int, List<View>) -> Any?,
        onFavoriteChange: (Int) -> Unit = {}
) : FilterableViewHolder<T>(view, onDetail, onFavoriteChange) where T : Favorite {


    open class AccountPayload : Payload {

        constructor(
                favorite: Boolean?,
                favoriteProgress: Boolean?,
                updateColors: Boolean,
                interaction: InteractionContainer?,
                imageInfo: ImageInfoHelper?) : super(
                favorite,
                favoriteProgress,
                updateColors,
                interaction,
                imageInfo) {
        }

        /**
         * Image info is set only for Imaginable items, and colors are always refreshed.
         */
        constructor(wrapper: FilterItemWrapper<out Favorite>) : this(
                favorite = wrapper.item.isFavorite,
                favoriteProgress = wrapper.item.progressUpdate,
                updateColors = true,
                interaction = wrapper.enableInteraction,
                imageInfo = (wrapper.item as? Imaginable)?.let { ImageInfoHelper(it, wrapper.showPlaceholder) }
        )

    }
}
