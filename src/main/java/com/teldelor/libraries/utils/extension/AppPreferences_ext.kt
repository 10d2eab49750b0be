/*
 * Adapts AppPreferences. Reading a long returns a fallback when the key is absent, and index-set
 * syntax stores a value or, for null, removes the key.
 */
package com.teldelor.libraries.utils.extension

import net.grandcentrix.tray.AppPreferences
import net.grandcentrix.tray.core.ItemNotFoundException

fun AppPreferences.getLongOptional(key: String, value: Long? = null) = try {
    this.getLong(key)
} catch (ignored: ItemNotFoundException) {
    value
}

operator fun AppPreferences.set(key: String, value: String?) {
    if (value == null) {
        remove(key)
    } else {
        put(key, value)
    }
}

operator fun AppPreferences.set(key: String, value: Long?) {
    if (value == null) {
        remove(key)
    } else {
        put(key, value)
    }
}
