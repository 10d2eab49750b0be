package com.teldelor.libraries.utils.extension

import android.view.View
import android.view.Window

/**
 * Layout flags match showSystemUI, so content keeps the same full-screen layout whether the bars
 * are hidden or shown.
 */
fun Window.hideSystemUI() {
    decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or // hide nav bar
            View.SYSTEM_UI_FLAG_FULLSCREEN or // hide status bar
            View.SYSTEM_UI_FLAG_IMMERSIVE or // keep hidden when apps try to call up navbar
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
}

/**
 * Drops only the hide flags and keeps the layout flags, so content does not shift when the bars
 * return.
 */
fun Window.showSystemUI() {
    decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
}
