/*
 * Reports the activity's usable screen height and width in pixels. On Android R and newer, each
 * value subtracts the system-bar insets from the current window bounds. Older versions read the
 * default display's metrics instead.
 */
package com.teldelor.libraries.utils.extension

import android.app.Activity
import android.os.Build
import android.util.DisplayMetrics
import android.view.WindowInsets

@Suppress("DEPRECATION")
val Activity.screenHeight: Int
    get() {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics = windowManager.currentWindowMetrics
            val insets = windowMetrics.windowInsets
                .getInsets(WindowInsets.Type.systemBars())

            // Height subtracts only the bars that are currently visible, so a hidden status or
            // navigation bar leaves its space in the result.
            windowMetrics.bounds.height() - insets.bottom - insets.top
        } else {
            val displayMetrics = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(displayMetrics)
            displayMetrics.heightPixels
        }
    }

@Suppress("DEPRECATION")
val Activity.screenWidth: Int
    get() {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics = windowManager.currentWindowMetrics
            // Width ignores visibility, so the bars are subtracted even while hidden. For example,
            // 1080 bounds with a hidden 48 left bar gives 1032.
            val insets = windowMetrics.windowInsets
                .getInsetsIgnoringVisibility(WindowInsets.Type.systemBars())

            windowMetrics.bounds.width() - insets.left - insets.right
        } else {
            val displayMetrics = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(displayMetrics)
            displayMetrics.widthPixels
        }
    }
