package com.teldelor.libraries.utils.extension

import android.content.Intent
import android.os.Parcelable

/**
 * Pins the putExtra(String, Parcelable) overload for the value.
 */
fun Intent.putParcelableExtra(key: String, value: Parcelable) {
    putExtra(key, value)
}

/**
 * The extra under key, or null when it is missing or holds another type.
 */
@Suppress("DEPRECATION")
fun Intent.getBooleanOptional(key: String): Boolean? = extras?.get(key) as? Boolean

fun Intent.getIntOptional(key: String): Int? = extras?.getIntOptional(key)

fun Intent.getLongOptional(key: String): Long? = extras?.getLongOptional(key)

@Suppress("DEPRECATION")
fun Intent.getStringOptional(key: String): String? = extras?.get(key) as? String
