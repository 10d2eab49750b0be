package com.teldelor.libraries.utils.extension

import android.content.Intent
import android.os.Parcelable

/**
 * Pins the putExtra(String, Parcelable) overload for the value.
 */
fun Intent.putParcelableExtra(key: String, value: Parcelable) {
    putExtra(key, value)
}
