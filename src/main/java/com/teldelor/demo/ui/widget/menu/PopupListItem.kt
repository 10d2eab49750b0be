package com.teldelor.demo.ui.widget.menu

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.annotation.StringRes

/**
 * A row of a PopupMenuWindow; an item with no text is a separator.
 */
data class PopupListItem(
    @IdRes val id: Int = 0,
    @StringRes val textResId: Int = 0,
    @DrawableRes val iconResId: Int = 0,
    @ColorRes val textColorResId: Int? = null
) {
    val isSeparator: Boolean
        get() = textResId == 0
}
