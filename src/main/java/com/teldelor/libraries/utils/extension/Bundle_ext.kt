package com.teldelor.libraries.utils.extension

import android.os.Bundle
import java.util.Arrays

/**
 * A pair to put into a bundle. The value may be of any type a Bundle holds; null is stored as a
 * null value.
 */
infix fun String.bundleTo(value: Any?): BundlePair = BundlePair {
    putAll(androidx.core.os.bundleOf(this@bundleTo to value))
}

@JvmName("bundlePair")
fun bundleTo(key: String, value: Any?): BundlePair = key bundleTo value

fun bundleOf(vararg pairs: BundlePair): Bundle = Bundle(pairs.size).apply {
    pairs.forEach { it.apply(this) }
}

/**
 * True when both bundles hold the same keys with equal values. Nested bundles and arrays are
 * compared by content.
 */
@Suppress("DEPRECATION")
fun Bundle.equalBundle(other: Bundle): Boolean {
    if (keySet() != other.keySet()) return false
    return keySet().all { key ->
        val value = get(key)
        val otherValue = other.get(key)
        if (value is Bundle && otherValue is Bundle) value.equalBundle(otherValue)
        else Arrays.deepEquals(arrayOf(value), arrayOf(otherValue))
    }
}

/**
 * A hash code that agrees with equalBundle: equal bundles give equal hashes.
 */
@Suppress("DEPRECATION")
fun Bundle.getHash(): Int = keySet().sumOf { key ->
    val value = get(key)
    key.hashCode() xor (if (value is Bundle) value.getHash() else Arrays.deepHashCode(arrayOf(value)))
}

/**
 * The value under key, or null when the key is missing or holds another type.
 */
@Suppress("DEPRECATION")
fun Bundle.getIntOptional(key: String): Int? = get(key) as? Int

@Suppress("DEPRECATION")
fun Bundle.getLongOptional(key: String): Long? = get(key) as? Long
