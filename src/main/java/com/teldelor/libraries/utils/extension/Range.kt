/*
 * LongRange helpers that order the bounds first. For the reversed range 9..2 they give min 2, max
 * 9 and size 7.
 */
package com.teldelor.libraries.utils.extension

import kotlin.math.max
import kotlin.math.min

val LongRange.min: Long get() = min(start, endInclusive)
val LongRange.max: Long get() = max(start, endInclusive)
val LongRange.size: Long get() = max - min

// true when both ranges overlap
operator fun LongRange.contains(other: LongRange): Boolean =
    this.min <= other.max && other.min <= this.max
