package com.teldelor.demo.ui.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.teldelor.demo.app.AppDelegate

/**
 * Shows icon glyphs: its text is drawn in the icon font.
 */
class IconTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        if (!isInEditMode) typeface = AppDelegate.getInstance().FontAwesomeTypeface
    }
}
