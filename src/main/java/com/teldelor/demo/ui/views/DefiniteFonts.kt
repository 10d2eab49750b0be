package com.teldelor.demo.ui.views

import android.graphics.Typeface
import android.widget.TextView
import com.teldelor.demo.app.AppDelegate

/**
 * Gives a text view the event's fonts: the title font to bold text, the text font to the rest,
 * each falling back to the app's standard font while the event names none.
 */
internal fun TextView.applyDefiniteFont() {
    if (isInEditMode) return
    val app = AppDelegate.getInstance()
    val style = typeface?.style ?: Typeface.NORMAL
    val font = if (style and Typeface.BOLD != 0) {
        app.titleTypeFace.value ?: app.standardTitleTypeFace
    } else {
        app.textTypeFace.value ?: app.standardTextTypeFace
    }
    setTypeface(font, style)
}
