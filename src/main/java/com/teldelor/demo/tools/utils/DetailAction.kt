/*
 * Models a detail action on a favorite item as a message, meeting or item-detail case, each
 * carrying its item.
 */
package com.teldelor.demo.tools.utils

import android.view.View
import androidx.annotation.Keep
import com.teldelor.demo.tools.db.entity.helpers.FavoriteInterface

@Keep
sealed class DetailAction<T: FavoriteInterface> {
    abstract val item: T

    data class Message<T: FavoriteInterface>(override val item: T): DetailAction<T>()
    data class Meeting<T: FavoriteInterface>(override val item: T): DetailAction<T>()
    /**
     * sharedElements defaults to null and may hold null views.
     */
    data class ItemDetail<T: FavoriteInterface>(override val item: T, val sharedElements: List<View?>? = null): DetailAction<T>()
}
