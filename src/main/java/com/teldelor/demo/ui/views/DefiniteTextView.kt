/*
 * A plain text view that takes the event's fonts once, when it is built, using the theme's text
 * view style.
 */
package com.teldelor.demo.ui.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class DefiniteTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        applyDefiniteFont()
    }
}
