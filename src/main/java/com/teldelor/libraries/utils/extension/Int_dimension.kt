/*
 * Int and Number helpers for colour blending and inversion, dp and sp to pixel conversion using
 * the system display metrics, and parity checks.
 */
package com.teldelor.libraries.utils.extension

import android.content.res.Resources
import android.graphics.Color
import androidx.core.graphics.ColorUtils
import kotlin.math.roundToInt

/**
 * Only positive values give true; zero and negatives are false.
 */
val Int.bool: Boolean get() = this > 0
val Boolean.int: Int get() = if (this) 1 else 0

val Int.lighten: Int
    get() {
        return ColorUtils.blendARGB(this, Color.WHITE, 0.33f)
    }

val Int.darken: Int
    get() {
        return ColorUtils.blendARGB(this, Color.BLACK, 0.2f)
    }

val Int.complementaryColor: Int
    get() {
        // Alpha bits are ignored and Color.rgb makes the result opaque, so 0x80FF0000 becomes
        // 0xFF00FFFF.
        val red = this shr 16 and 0xff
        val green = this shr 8 and 0xff
        val blue = this and 0xff

        return Color.rgb(255 - red, 255 - green, 255 - blue)
    }

val Number.pxToDp: Int
    get() {
        // At density 2.0, 45px gives 22.5, which roundToInt rounds to 23dp.
        return (toFloat() / Resources.getSystem().displayMetrics.density).roundToInt()
    }

val Number.dpToPx: Int
    get() {
        return dpToPxFloat.roundToInt()
    }


val Number.dpToPxFloat: Float
    get() = this.toFloat() * Resources.getSystem().displayMetrics.density

val Number.spToPx: Int
    get() {
        return spToPxFloat.roundToInt()
    }

val Number.spToPxFloat: Float
    get() = this.toFloat() * Resources.getSystem().displayMetrics.scaledDensity

val Int.isEven: Boolean
    get() = this % 2 == 0

val Int.isOdd: Boolean
    get() = this % 2 != 0

@JvmName("dpToPxOf")
fun Number.getDpToPx(): Int = dpToPx
