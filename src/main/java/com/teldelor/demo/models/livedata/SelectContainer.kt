/*
 * Immutable wrapper pairing an item with its selected flag and colorTimestamp.
 */
package com.teldelor.demo.models.livedata

import androidx.annotation.Keep

@Keep
data class SelectContainer<T>(
    val item: T,
    val selected: Boolean,
    val colorTimestamp: Long
)
