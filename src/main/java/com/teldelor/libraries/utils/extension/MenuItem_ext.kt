/*
 * Tints a menu item's icon through DrawableCompat and assigns it back; an item without an icon is
 * left unchanged.
 */
package com.teldelor.libraries.utils.extension

import android.view.MenuItem
import androidx.annotation.ColorInt
import androidx.core.graphics.drawable.DrawableCompat

fun MenuItem.tintIconColor(@ColorInt newColor: Int) {
    icon = icon?.also { DrawableCompat.setTint(DrawableCompat.wrap(it), newColor) }
}
