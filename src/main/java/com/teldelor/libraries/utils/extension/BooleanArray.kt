/*
 * Returns the element at index, or null when index falls outside the array.
 */
package com.teldelor.libraries.utils.extension

fun BooleanArray.getOrNull(index: Int): Boolean? =
    if (index in indices) this[index]
    else null
