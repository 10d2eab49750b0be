/*
 * Parcelable wrapper around one Boolean, read and written by BooleanIntSerializer.
 */
package com.teldelor.libraries.utils.json

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BooleanInt(val value: Boolean): Parcelable
