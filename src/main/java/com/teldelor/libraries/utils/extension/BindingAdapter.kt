/*
 * Maps a flag or a count to VISIBLE or GONE; a count of zero or less hides the view.
 */
package com.teldelor.libraries.utils.extension

import android.view.View

fun convertBooleanToVisibility(isVisible: Boolean): Int = if (isVisible) View.VISIBLE else View.GONE

fun convertIntegerToVisibility(count: Int): Int = if (count > 0) View.VISIBLE else View.GONE
