package com.teldelor.demo.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * Dims the screen behind a popup menu. It is shown while the menu is open.
 */
class MenuOverlayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    fun show() {
        visibility = VISIBLE
    }

    fun hide() {
        visibility = GONE
    }
}
