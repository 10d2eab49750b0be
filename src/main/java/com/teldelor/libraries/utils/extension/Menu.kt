/*
 * Menu lookups that return null instead of failing: by item id through a linear scan, and by index
 * by catching IndexOutOfBoundsException.
 */
package com.teldelor.libraries.utils.extension

import android.view.Menu
import android.view.MenuItem

fun Menu.getItemById(id: Int): MenuItem? {
    for (i in 0 until size()) {
        val item = getItem(i)
        if (item.itemId == id) {
            return item
        }
    }
    return null
}

fun Menu.getItemOrNull(index: Int): MenuItem? {
    return try {
        getItem(index)
    } catch (ex: IndexOutOfBoundsException) {
        null
    }
}
