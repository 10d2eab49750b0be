/*
 * Turns a color string and optional opacity into an ARGB int, or null when the color is null.
 */
package com.quadarix.googlemaps

import android.graphics.Color
import kotlin.math.roundToInt

class Utils {
    companion object {
        fun convertColorInt(color: String?, opacity: Float?): Int? {
            return color?.let { c ->
                val a = opacity?.let { o -> (255 * o).roundToInt() } ?: 255
                val colorInt = Color.parseColor(c)
                // Keeps the parsed RGB bits and sets alpha from opacity, e.g. 0.5 gives 128.
                val converted = ((a shl 24) or (colorInt and 0x00ffffff))
                converted
            }
        }
    }
}
